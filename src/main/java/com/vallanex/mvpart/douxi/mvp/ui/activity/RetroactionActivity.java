/*
 * Collects a free-text feedback message and hands it to RetroactionPresenter. initView supplies
 * the layout, and initData sets the title and wires the click listeners. onClick checks the text,
 * then calls suggestion with a Message aimed at this activity. The presenter's reply comes back
 * through handleMessage, which closes the screen on success. showLoading and hideLoading drive the
 * shared LoadingDialogUtil dialog while a request is in flight.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.presenter.RetroactionPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class RetroactionActivity extends BaseActivity<RetroactionPresenter> implements IView , View.OnClickListener{


    /**
     * These fields are assigned by RetroactionActivity_ViewBinding, so they must be bound before
     * initData or onClick uses them.
     */
    @BindView(R.id.back_img) ImageView back_img;
    @BindView(R.id.main_title_tv) TextView main_title_tv;
    @BindView(R.id.content_edt) EditText content_edt;
    @BindView(R.id.submit_tv) TextView submit_tv;



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_retroaction;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("用户反馈");
        // Listeners are attached here, after the layout's views exist, rather than in field
        // initializers.
        initlIstener();
    }



    private void initlIstener(){
        back_img.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // One listener serves both the back image and the submit text, so the view id picks the
        // action.
        switch (v.getId()){
            case R.id.back_img:finish();break;
            case R.id.submit_tv:{
                String content = content_edt.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so input made only of
                // spaces still passes and is sent.
                if (TextUtils.isEmpty(content)){
                    ToastUtil.TextToast(this,"请留下您的建议吧～");
                    return;
                }
                // The limit counts UTF-16 units from String.length: 120 characters are accepted
                // and 121 are rejected with a toast.
                if (content.length() > 120){
                    ToastUtil.TextToast(this,"内容不能超过120字");
                    return;
                }
                // Message.obtain(this, ...) targets this IView, so the presenter's answer arrives
                // in handleMessage below; the user id comes from the stored login info.
                mPresenter.suggestion(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),content);
         }
            break;
        }
    }


    @Override
    public RetroactionPresenter obtainPresenter() {
        // The presenter is built from the application component, which is looked up from this
        // context.
        return new RetroactionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(Message message) {

        // Only what == 0 is handled, with a confirmation toast and finish(); any other code leaves
        // the screen open with no feedback.
        switch (message.what){
            case 0:
                ToastUtil.TextToast(this,"感谢您的反馈！");
                finish();
                break;
        }


    }


}
