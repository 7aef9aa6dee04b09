// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView): picks one item from a
// list, or an item and one of its sub-items (the second wheel follows the first). The wheels are
// options1 and options2 of the app's layout; returnData() reports their current indexes to the
// listener. Only the members the app calls; title and button colours belong to the library's default
// layout, which the app never uses, so they are accepted and not applied.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int textSize = 18;
        private int dividerColor;
        private int textColorCenter;
        private int bgColor = 0xFFFFFFFF;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> options2Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.bgColor, builder.outSideCancelable,
                builder.textSize, builder.dividerColor, builder.textColorCenter);
        this.listener = builder.listener;
        wheel1 = findWheel("options1");
        wheel2 = findWheel("options2");
        wheel3 = findWheel("options3");
        if (wheel1 != null) {
            wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fillSecond(index);
                }
            });
        }
        callCustomListener(builder.customListener);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two levels: options2Items.get(i) are the sub-items of optionsItems.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        if (wheel1 != null) {
            wheel1.setItems(texts(options1Items));
            wheel1.setCurrentItem(0);
        }
        if (wheel2 != null) {
            wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        }
        // The third wheel is always hidden and 0 is always reported for it, whereas the library
        // also has a three-list setPicker that fills a third linked wheel.
        if (wheel3 != null) {
            wheel3.setVisibility(View.GONE);
        }
        fillSecond(0);
    }

    private void fillSecond(int index1) {
        if (wheel2 == null || options2Items == null) {
            return;
        }
        List<T> sub = index1 >= 0 && index1 < options2Items.size() ? options2Items.get(index1) : null;
        wheel2.setItems(texts(sub));
        wheel2.setCurrentItem(0);
    }

    /** Reports the current indexes (0 for a level not shown) to the select listener. */
    public void returnData() {
        if (listener == null) {
            return;
        }
        int o1 = wheel1 == null ? 0 : wheel1.getCurrentItem();
        int o2 = wheel2 == null || options2Items == null ? 0 : wheel2.getCurrentItem();
        listener.onOptionsSelect(o1, o2, 0, customView);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }
}
