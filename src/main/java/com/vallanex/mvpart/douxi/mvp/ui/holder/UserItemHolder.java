package com.vallanex.mvpart.douxi.mvp.ui.holder;

import android.view.View;

import com.vallanex.mvpart.douxi.mvp.model.entity.User;

import me.jessyan.art.base.BaseHolder;

/**
 * Row of the template's UserAdapter (recycle_list).
 */
public class UserItemHolder extends BaseHolder<User> {

    public UserItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(User data, int position) {
        // User carries no fields, so the row has nothing to fill in.
    }
}
