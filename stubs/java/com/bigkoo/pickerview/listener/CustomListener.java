// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.listener.CustomListener): hands the app
// its own picker layout once inflated, so it can wire the title and the finish/cancel buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
