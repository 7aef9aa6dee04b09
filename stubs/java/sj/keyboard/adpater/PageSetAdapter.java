// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.adpater.PageSetAdapter): the pages of the emoticon
// panel, the sets added one after the other.
package sj.keyboard.adpater;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.PageSetEntity;

public class PageSetAdapter extends PagerAdapter {

    private final List<PageSetEntity> pageSetEntityList = new ArrayList<>();

    public void add(PageSetEntity pageSetEntity) {
        pageSetEntityList.add(pageSetEntity);
        notifyDataSetChanged();
    }

    public List<PageSetEntity> getPageSetEntityList() {
        return pageSetEntityList;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : pageSetEntityList) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = null;
        for (PageSetEntity set : pageSetEntityList) {
            if (position < set.getPageCount()) {
                page = set.instantiatePage(container, position);
                break;
            }
            position -= set.getPageCount();
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
