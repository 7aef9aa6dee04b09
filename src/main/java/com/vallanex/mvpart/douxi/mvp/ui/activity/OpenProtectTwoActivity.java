/*
 * Collects the protection password twice and asks the presenter to switch minors' protection off.
 * initData chains each row of four boxes, so typing moves focus forward and deleting moves it
 * back. next_img reads the first row into old_pasword and reveals ok_pasword_ll. next_img2 reads
 * the second row and compares it with old_pasword, and only then calls userProtect. The reply
 * arrives as what 0: handleMessage posts the "关闭保护成功" tag so that OpenProtectOKActivity closes
 * too, then finishes this page.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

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
import com.vallanex.mvpart.douxi.mvp.presenter.OpenProtectTwoPresenter;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * Describe：关闭保护页面. The same two rows of four one-digit boxes as OpenProtectActivity: the
 * protection password, then the same password again; both must match before userProtect with
 * opType "2" switches the protection off.
 */
public class OpenProtectTwoActivity extends BaseActivity<OpenProtectTwoPresenter> implements IView {

    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.ok_pasword_ll)
    LinearLayout ok_pasword_ll;

    @BindView(R.id.one_edt)
    EditText one_edt;
    @BindView(R.id.two_edt)
    EditText two_edt;
    @BindView(R.id.three_edt)
    EditText three_edt;
    @BindView(R.id.fro_edt)
    EditText fro_edt;

    @BindView(R.id.one_new_edt)
    EditText one_new_edt;
    @BindView(R.id.two_new_edt)
    EditText two_new_edt;
    @BindView(R.id.three_new_edt)
    EditText three_new_edt;
    @BindView(R.id.for_new_edt)
    EditText for_new_edt;

    /**
     * The first row as read at the last next_img press, compared with the second row by
     * next_img2.
     */
    private String old_pasword;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_open_protect_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each row is chained separately, so focus never jumps from fro_edt to one_new_edt.
        chain(one_edt, two_edt, three_edt, fro_edt);
        chain(one_new_edt, two_new_edt, three_new_edt, for_new_edt);
    }

    /**
     * As in OpenProtectActivity: a box moves focus to the next one once it holds one character,
     * and back to the previous one once it is emptied.
     */
    private void chain(final EditText... boxes) {
        for (int i = 0; i < boxes.length; i++) {
            // The first box has no previous and the last box has no next, so emptying one_edt or
            // filling fro_edt leaves focus where it is.
            final EditText previous = i > 0 ? boxes[i - 1] : null;
            final EditText next = i < boxes.length - 1 ? boxes[i + 1] : null;
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // For example, typing "5" into an empty two_edt gives length 1, so focus moves
                    // to three_edt. A length other than 0 or 1 moves nothing.
                    if (s.length() == 1 && next != null) {
                        next.requestFocus();
                        // The cursor goes to the end of any text already in the box, so more
                        // typing is appended after it.
                        next.setSelection(next.getText().length());
                    }
                    if (s.length() == 0 && previous != null) {
                        previous.requestFocus();
                        previous.setSelection(previous.getText().length());
                    }
                }
            });
        }
    }

    /** The four boxes joined in order, or null when one is empty. */
    private String read(EditText... boxes) {
        StringBuilder password = new StringBuilder();
        for (EditText box : boxes) {
            String part = box.getText().toString();
            // An empty box aborts the whole read, so a half-filled row is never compared. Boxes
            // "1", "2", "3", "4" give "1234". Nothing here checks that each part is a single
            // digit.
            if (TextUtils.isEmpty(part)) {
                return null;
            }
            password.append(part);
        }
        return password.toString();
    }

    @OnClick({R.id.back_img, R.id.back_img2, R.id.next_img, R.id.next_img2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.back_img2://返回
                // Hiding the second row leaves its boxes and old_pasword unchanged.
                ok_pasword_ll.setVisibility(View.GONE);
                break;
            case R.id.next_img://下一步
                // This is overwritten on every press, with null when a box is empty. After that,
                // next_img2 treats the rows as a mismatch until next_img succeeds again.
                old_pasword = read(one_edt, two_edt, three_edt, fro_edt);
                if (old_pasword == null) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                ok_pasword_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.next_img2://关闭保护
                String new_pasword = read(one_new_edt, two_new_edt, three_new_edt, for_new_edt);
                if (new_pasword == null) {
                    ToastUtil.TextToast(this, "请输入密码");
                    return;
                }
                // new_pasword is non-null here, so a null old_pasword simply counts as a mismatch.
                if (!new_pasword.equals(old_pasword)) {
                    ToastUtil.TextToast(this, "两次密码输入不一致");
                    return;
                }
                //关闭用户保护
                mPresenter.userProtect(Message.obtain(this, "msg"), "2", new_pasword, "");
                break;
        }
    }

    @Override
    public OpenProtectTwoPresenter obtainPresenter() {
        return new OpenProtectTwoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0://关闭保护成功
                // Only what 0 is handled; any other value does nothing.
                ToastUtil.TextToast(this, "已关闭未成年人保护");
                // OpenProtectOKActivity, which opened this page, closes on this tag.
                EventBus.getDefault().post("", "关闭保护成功");
                // Finishing here, together with the posted tag, returns the user to the page that
                // opened OpenProtectOKActivity.
                finish();
                break;
        }
    }
}
