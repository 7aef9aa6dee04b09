/*
 * Binds a list of User items to rows inflated from R.layout.recycle_list, each wrapped in a
 * UserItemHolder; the DefaultAdapter base does the rest, and this subclass only picks the layout
 * and the holder, the same for every view type.
 */
package com.vallanex.mvpart.douxi.mvp.ui.adapter;

import android.view.View;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.model.entity.User;
import com.vallanex.mvpart.douxi.mvp.ui.holder.UserItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class UserAdapter extends DefaultAdapter<User> {
    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
