/*
 * Screen that shows the event planning layout and closes when its back image is tapped. When it is
 * destroyed, it posts an event with the tag "STAR_CHI" on the default EventBus, so other
 * components that listen for that tag can react to the screen closing.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.presenter.EventPlanningActivityPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class EventPlanningActivityActivity extends BaseActivity<EventPlanningActivityPresenter> implements IView {
    @BindView(R.id.back_img)
    ImageView back_img;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // LoadingDialogUtil.cancel is called here even though showLoading does nothing in this
        // class.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_event_planning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding class only injects back_img and adds no click handling, so the listener that
        // finishes the screen must be attached here, after binding.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public EventPlanningActivityPresenter obtainPresenter() {
        return new EventPlanningActivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }


    @Override
    protected void onDestroy() {
        // In org.simple.eventbus, subscribers are matched by tag and by parameter type, so only
        // receivers registered for "STAR_CHI" with a String parameter get this post.
        super.onDestroy();
        EventBus.getDefault().post("", "STAR_CHI");
    }
}
