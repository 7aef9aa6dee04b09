// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.widget.EmoticonsFuncView): the emoticon panel, a
// ViewPager paging through the pages of a PageSetAdapter. It needs a fixed height in the layout.
package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import sj.keyboard.adpater.PageSetAdapter;

public class EmoticonsFuncView extends ViewPager {

    public EmoticonsFuncView(Context context) {
        super(context);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
    }
}
