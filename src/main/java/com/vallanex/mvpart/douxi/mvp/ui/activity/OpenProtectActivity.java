/*
 * Screen where the user types a four-box password twice, one character per EditText, to turn on
 * protection. next_img checks the first row and then shows the confirmation panel ok_pasword_ll.
 * next_img2 checks the second row, joins both rows and compares them. If they match, it sends the
 * joined text to the presenter's userProtect. Text watchers move focus forward when a box gets one
 * character and back when it is emptied. A reply with what 0 posts an EventBus event, opens
 * OpenProtectOKActivity and closes this screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.presenter.OpenProtectPresenter;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * Describe：开启保护页面
 */

public class OpenProtectActivity extends BaseActivity<OpenProtectPresenter> implements IView {
    @BindView(R.id.back_img)
    ImageView back_img;

    /**
     * Confirmation panel: shown once the first row passes its checks, and hidden again by
     * back_img2.
     */
    @BindView(R.id.ok_pasword_ll)
    LinearLayout ok_pasword_ll;

    /**
     * First-entry boxes, read in the order one, two, three, fro.
     */
    @BindView(R.id.one_edt)
    EditText one_edt;
    @BindView(R.id.two_edt)
    EditText two_edt;
    @BindView(R.id.three_edt)
    EditText three_edt;
    @BindView(R.id.fro_edt)
    EditText fro_edt;

    /**
     * Confirmation boxes, compared with the first entry when next_img2 is tapped.
     */
    @BindView(R.id.one_new_edt)
    EditText one_new_edt;
    @BindView(R.id.two_new_edt)
    EditText two_new_edt;
    @BindView(R.id.three_new_edt)
    EditText three_new_edt;
    @BindView(R.id.for_new_edt)
    EditText for_new_edt;


    /**
     * Filled from the first row each time next_img is tapped, before its checks run; next_img2
     * joins them for the comparison.
     */
    private String one;
    private String two;
    private String three;
    private String fro;
    /**
     * Filled from the confirmation row on each next_img2 tap.
     */
    private String one_new;
    private String two_new;
    private String three_new;
    private String for_new;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_open_protect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only focus handling is set up here; clicks are bound through @OnClick.
        initListenter();
    }

    /**
     * Chains each row of four boxes. The first box only moves forward, the middle two move both
     * ways, and the last box only moves back.
     */
    private void initListenter() {
        one_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                // A length of 1 means this box is filled. Example: typing "5" into one_edt gives
                // length 1 and moves focus to two_edt.
                if(content.length()==1){
                    two_edt.requestFocus();
                    // Puts the cursor after any text already in the next box, so typing continues
                    // at its end.
                    two_edt.setSelection(two_edt.getText().length());
                }
            }
        });
        two_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                if(content.length()==1){
                    three_edt.requestFocus();
                    three_edt.setSelection(three_edt.getText().length());
                }
                // Emptying this box, for example with backspace, sends focus back to the previous
                // box, so repeated deletes walk left.
                if(content.length()==0){
                    one_edt.requestFocus();
                    one_edt.setSelection(one_edt.getText().length());
                }
            }
        });
        three_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                if(content.length()==1){
                    fro_edt.requestFocus();
                    fro_edt.setSelection(fro_edt.getText().length());
                }
                if(content.length()==0){
                    two_edt.requestFocus();
                    two_edt.setSelection(two_edt.getText().length());
                }
            }
        });
        fro_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                // The last box has no forward jump: filling it keeps focus here, and emptying it
                // steps back to three_edt.
                if(content.length()==0){
                    three_edt.requestFocus();
                    three_edt.setSelection(three_edt.getText().length());
                }

            }
        });

        // The confirmation row repeats the same forward and backward focus chain as the first row.
        one_new_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                if(content.length()==1){
                    two_new_edt.requestFocus();
                    two_new_edt.setSelection(two_new_edt.getText().length());
                }
            }
        });
        two_new_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                if(content.length()==1){
                    three_new_edt.requestFocus();
                    three_new_edt.setSelection(three_new_edt.getText().length());
                }
                if(content.length()==0){
                    one_new_edt.requestFocus();
                    one_new_edt.setSelection(one_new_edt.getText().length());
                }
            }
        });
        three_new_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                if(content.length()==1){
                    for_new_edt.requestFocus();
                    for_new_edt.setSelection(for_new_edt.getText().length());
                }
                if(content.length()==0){
                    two_new_edt.requestFocus();
                    two_new_edt.setSelection(two_new_edt.getText().length());
                }
            }
        });
        // Filling for_new_edt keeps focus here; emptying it steps back to three_new_edt.
        for_new_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content=s.toString();
                if(content.length()==0){
                    three_new_edt.requestFocus();
                    three_new_edt.setSelection(three_new_edt.getText().length());
                }

            }
        });
    }

    /**
     * One handler serves four views; back_img leaves the screen, while back_img2 only steps back
     * from the confirmation panel.
     */
    @OnClick({R.id.back_img, R.id.back_img2, R.id.next_img, R.id.next_img2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.back_img2://返回
                // Hides only the confirmation panel; the first row keeps its text and can be
                // edited again.
                ok_pasword_ll.setVisibility(View.GONE);
                break;
            case R.id.next_img://下一步
                one=one_edt.getText().toString();
                two=two_edt.getText().toString();
                three=three_edt.getText().toString();
                fro=fro_edt.getText().toString();
                // The checks run box by box, so the toast is shown for the first empty box and the
                // boxes after it are not checked.
                if (TextUtils.isEmpty(one)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(two)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(three)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(fro)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                ok_pasword_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.next_img2://开启保护
                one_new=one_new_edt.getText().toString();
                two_new=two_new_edt.getText().toString();
                three_new=three_new_edt.getText().toString();
                for_new=for_new_edt.getText().toString();
                if (TextUtils.isEmpty(one_new)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(two_new)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(three_new)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(for_new)) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                // Joins the boxes in order. Example: rows 1,2,3,4 and 1,2,3,4 both give "1234" and
                // match; a second row of 1,2,4,3 gives "1243" and shows the mismatch toast.
                String old_pasword = one + two + three + fro;
                String new_pasword = one_new + two_new + three_new + for_new;

                if (!old_pasword.equals(new_pasword)) {
                    ToastUtil.TextToast(this, "两次密码输入不一致");
                    return;
                }

                //开启用户保护
                mPresenter.userProtect(Message.obtain(this, "msg"), "1", new_pasword, "");

                break;
        }
    }

    @Override
    public OpenProtectPresenter obtainPresenter() {
        // The presenter is built from the app component taken from this context.
        return new OpenProtectPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // This screen opens the dialog whenever the presenter calls showLoading, unlike the list
        // screen, which leaves showLoading empty.
        LoadingDialogUtil.show(this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as a snackbar.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://开启保护成功
                // Posts an empty string under this tag; only EventBus subscribers registered with
                // the exact same tag receive it.
                EventBus.getDefault().post("", "开启保护成功");
                // Opens the success screen and finishes this one, so Back does not return to the
                // password boxes.
                startActivity(new Intent(this,OpenProtectOKActivity.class));
                finish();
                break;
        }
    }
}
