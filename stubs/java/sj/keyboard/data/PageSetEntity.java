// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.data.PageSetEntity): one set of pages in the emoticon
// panel; the number of pages it takes and how one page is drawn.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

public abstract class PageSetEntity {

    public abstract int getPageCount();

    /** The view of page pageIndex (0-based within this set). */
    public abstract View instantiatePage(ViewGroup container, int pageIndex);
}
