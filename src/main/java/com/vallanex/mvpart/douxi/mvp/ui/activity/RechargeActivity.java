/*
 * Shows a ticket recharge screen where the user picks one of five preset amounts or types a custom
 * number, chooses WeChat or Alipay, and confirms. initData asks the presenter for the ticket scale
 * and the balance, and handleMessage receives them as what 0 and what 1. The scale becomes the
 * preset labels and the default ticket count held in XiPiaonumber. onClick moves the tile
 * highlight and updates XiPiaonumber; confirming with Alipay passes that count to the presenter's
 * aliPay. A what 2 message carrying a PaymentBean starts Alipay's PayTask on a background thread,
 * whose result comes back through mHandler on the main thread as a success dialog or failure
 * toasts.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.dialogs.SucceedDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.AuthResult;
import com.vallanex.mvpart.douxi.mvp.model.entity.PayResult;
import com.vallanex.mvpart.douxi.mvp.model.entity.PaymentBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.RechargeBean;
import com.vallanex.mvpart.douxi.mvp.presenter.RechargePresenter;
import com.vallanex.mvpart.douxi.mvp.util.StringUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity<RechargePresenter> implements IView {

    /**
     * Current balance, written only by the what 1 branch of handleMessage after formatting through
     * StringUtil.cutDoubleNumber.
     */
    @BindView(R.id.money_tv)
    TextView money_tv;
    /**
     * Ticket label of the first preset tile. handleMessage what 0 sets it to the scale times 10,
     * and the first tile's click uses the same multiplier, so the two places must change together.
     */
    @BindView(R.id.one_xipiao_tv)
    TextView one_xipiao_tv;
    /**
     * Price label of the first preset tile; this class only switches its colour between white and
     * out_app.
     */
    @BindView(R.id.one_money_tv)
    TextView one_money_tv;
    @BindView(R.id.two_xipiao_tv)
    TextView two_xipiao_tv;
    @BindView(R.id.two_money_tv)
    TextView two_money_tv;
    @BindView(R.id.three_xipiao_tv)
    TextView three_xipiao_tv;
    @BindView(R.id.three_money_tv)
    TextView three_money_tv;
    @BindView(R.id.for_xipiao_tv)
    TextView for_xipiao_tv;
    @BindView(R.id.for_money_tv)
    TextView for_money_tv;
    @BindView(R.id.five_xipiao_tv)
    TextView five_xipiao_tv;
    @BindView(R.id.five_money_tv)
    TextView five_money_tv;
    /**
     * Label of the sixth tile, shown while a preset is selected and hidden in favour of six_xipiao
     * when the custom tile is chosen.
     */
    @BindView(R.id.six_xipiao_tv)
    TextView six_xipiao_tv;
    /**
     * Custom amount box; the watcher in initListener previews it, and confirm parses it as an int
     * when isInXiPiao is true.
     */
    @BindView(R.id.six_xipiao_edt)
    EditText six_xipiao_edt;
    /**
     * Preview of how many tickets the custom amount buys; blank when the box is empty, unparsable
     * or the scale has not arrived.
     */
    @BindView(R.id.six_xipiao_in_tv)
    TextView six_xipiao_in_tv;
    /**
     * Preview price of the custom amount, reset to 0元 when the box is cleared.
     */
    @BindView(R.id.six_money_tv)
    TextView six_money_tv;

    /**
     * Clickable containers of the six tiles; the selected one gets recharge_check_bg and the
     * others recharge_not_bg.
     */
    @BindView(R.id.one_xipiao_ll)
    LinearLayout one_xipiao_ll;
    @BindView(R.id.two_xipiao_ll)
    LinearLayout two_xipiao_ll;
    @BindView(R.id.three_xipiao_ll)
    LinearLayout three_xipiao_ll;
    @BindView(R.id.for_xipiao_ll)
    LinearLayout for_xipiao_ll;
    @BindView(R.id.five_xipiao_ll)
    LinearLayout five_xipiao_ll;
    @BindView(R.id.six_xipiao_ll)
    LinearLayout six_xipiao_ll;
    /**
     * Container of the custom amount box, visible only while the sixth tile is selected.
     */
    @BindView(R.id.six_xipiao)
    LinearLayout six_xipiao;

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    /**
     * Payment method choice; its listener keeps isWeiXin in step with the checked button.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.weixin_btn)
    RadioButton weixin_btn;

    /**
     * The activity itself, used as the Context for colours and the input method service.
     */
    private Activity mContent = this;
    /**
     * Ticket count sent to the presenter's aliPay on confirm. It starts as "0" and becomes the
     * scale times 10 when the scale arrives. Each preset click replaces it once the scale is
     * loaded, and confirm recomputes it from the box in custom mode. A preset click before the
     * scale arrives leaves it unchanged.
     */
    private String XiPiaonumber = "0";
    /**
     * True while WeChat is the chosen method.
     */
    private boolean isWeiXin = true;
    /**
     * True while the custom tile is selected; decides whether confirm reads the typed number or
     * uses the preset count already in XiPiaonumber.
     */
    private boolean isInXiPiao = false;

    /**
     * Scale bean from the what 0 message, null until then; the watcher, the preset clicks and
     * confirm check for null before using it.
     */
    private RechargeBean rechargeBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource this screen is built from.
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Results of the two presenter requests below are consumed by handleMessage; until they
        // arrive, the preset labels keep their layout text and rechargeBean stays null.
        main_title_tv.setText("充值戏票");
        // Checked before initListener installs the group listener, so the listener never sees this
        // first check; isWeiXin's initial true is what keeps the flag matching the button.
        weixin_btn.setChecked(true);
        initListener();
        mPresenter.dxScale(me.jessyan.art.mvp.Message.obtain(this, "msg"));
        mPresenter.userMoney(me.jessyan.art.mvp.Message.obtain(this, "msg"));
    }

    /**
     * Installs the live preview for the custom amount and the tracker for the payment method;
     * called once from initData.
     */
    private void initListener() {
        six_xipiao_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets both previews instead of trying to parse an empty
                // string.
                if (TextUtils.isEmpty(s.toString())){
                    six_money_tv.setText("0元");
                    six_xipiao_in_tv.setText("");
                    return;
                }

                // The typed number is shown directly as the yuan price, and the ticket label shows
                // it times the scale.
                six_money_tv.setText(s.toString() + "元");
                try {
                    // The text is parsed as a double here; a decimal entry still gets a preview,
                    // but confirm rejects it because that path parses with Integer.valueOf. For
                    // example, 3 with a scale of 10 previews cutDoubleNumber of 30.0 followed by
                    // 戏票.
                    six_xipiao_in_tv.setText(rechargeBean == null ? "" : StringUtil.cutDoubleNumber(Double.valueOf(s.toString()) * rechargeBean.getScale(), "0") + "戏票");
                } catch (NumberFormatException e) {
                    six_xipiao_in_tv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves isWeiXin unchanged.
                switch (checkedId) {
                    case R.id.weixin_btn:
                        isWeiXin = true;
                        break;
                    case R.id.zhifubao_btn:
                        isWeiXin = false;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ok_tv, R.id.one_xipiao_ll, R.id.two_xipiao_ll, R.id.three_xipiao_ll, R.id.for_xipiao_ll, R.id.five_xipiao_ll, R.id.six_xipiao_ll, R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ok_tv:
                // A WeChat selection stops here with a notice; only the Alipay branch reaches the
                // presenter.
                if (isWeiXin) {
                    ToastUtil.TextToast(this, "微信暂不可用");
                } else {
                    // In custom mode the typed number is checked in this order: empty, scale not
                    // loaded, not an int, not positive. Each failure shows a toast and returns
                    // without paying.
                    if (isInXiPiao) {
                        String numer = six_xipiao_edt.getText().toString();
                        if (TextUtils.isEmpty(numer)) {
                            ToastUtil.TextToast(this, "请输入充值数量！");
                            return;
                        }
                        if (rechargeBean == null) {
                            ToastUtil.TextToast(this, "请稍后重试");
                            return;
                        }
                        int n;
                        try {
                            // Decimals and values outside int range also throw here and land in
                            // the catch below.
                            n = Integer.valueOf(numer);
                        } catch (NumberFormatException e) {
                            ToastUtil.TextToast(this, "请输入正确的充值数量！");
                            return;
                        }
                        if (n <= 0) {
                            ToastUtil.TextToast(this, "请输入正确的充值数量！");
                            return;
                        }
                        // The typed number is a price and becomes a ticket count here: 5 with a
                        // scale of 10 gives 5 × 10 = 50, concatenated onto an empty string.
                        XiPiaonumber = "" + n * rechargeBean.getScale();
                    }
                    // In preset mode the count comes from the last tile click or from the what 0
                    // default.
                    mPresenter.aliPay(me.jessyan.art.mvp.Message.obtain(this, "msg"),XiPiaonumber);
                }
                break;
            case R.id.one_xipiao_ll:
                // Hides any open keyboard, for example one left from custom mode, using the
                // clicked tile's window token. This is skipped while the window has no decor view.
                if (mContent.getWindow().peekDecorView() != null) {
                    InputMethodManager inputmgr = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                one_xipiao_ll.setBackgroundResource(R.drawable.recharge_check_bg);
                two_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                three_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                for_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                five_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                six_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);

                // Preset tiles swap the sixth tile back from the input box to its plain label.
                six_xipiao_tv.setVisibility(View.VISIBLE);
                six_xipiao.setVisibility(View.GONE);

                // The selected tile's texts turn white and the other four presets' texts turn
                // out_app; the sixth tile's labels are not recoloured here.
                one_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
                one_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));

                two_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                two_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                three_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                three_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                for_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                for_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                five_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                five_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                // Leaving custom mode makes the box unfocusable. setFocusable(false) also clears
                // focusable-in-touch-mode, which is why the custom case restores both.
                isInXiPiao = false;
                six_xipiao_edt.setFocusable(isInXiPiao);
                // Count for 10 × scale, so a scale of 10 yields cutDoubleNumber of 100. Without a
                // scale, XiPiaonumber keeps whatever it held.
                if (rechargeBean != null) XiPiaonumber = StringUtil.cutDoubleNumber(10 * rechargeBean.getScale(), "0");
                break;
            case R.id.two_xipiao_ll:
                if (mContent.getWindow().peekDecorView() != null) {
                    InputMethodManager inputmgr = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                one_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                two_xipiao_ll.setBackgroundResource(R.drawable.recharge_check_bg);
                three_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                for_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                five_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                six_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);

                six_xipiao_tv.setVisibility(View.VISIBLE);
                six_xipiao.setVisibility(View.GONE);

                one_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                one_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                two_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
                two_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));

                three_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                three_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                for_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                for_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                five_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                five_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                isInXiPiao = false;
                six_xipiao_edt.setFocusable(isInXiPiao);
                // Same steps as the first tile with a multiplier of 20, matching two_xipiao_tv's
                // label.
                if (rechargeBean != null) XiPiaonumber = StringUtil.cutDoubleNumber(20 * rechargeBean.getScale(), "0");
                break;
            case R.id.three_xipiao_ll:
                if (mContent.getWindow().peekDecorView() != null) {
                    InputMethodManager inputmgr = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                one_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                two_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                three_xipiao_ll.setBackgroundResource(R.drawable.recharge_check_bg);
                for_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                five_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                six_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);

                six_xipiao_tv.setVisibility(View.VISIBLE);
                six_xipiao.setVisibility(View.GONE);

                one_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                one_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                two_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                two_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                three_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
                three_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));

                for_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                for_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                five_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                five_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                isInXiPiao = false;
                six_xipiao_edt.setFocusable(isInXiPiao);
                // Multiplier 50, matching three_xipiao_tv's label.
                if (rechargeBean != null) XiPiaonumber = StringUtil.cutDoubleNumber(50 * rechargeBean.getScale(), "0");
                break;
            case R.id.for_xipiao_ll:
                if (mContent.getWindow().peekDecorView() != null) {
                    InputMethodManager inputmgr = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                one_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                two_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                three_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                for_xipiao_ll.setBackgroundResource(R.drawable.recharge_check_bg);
                five_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                six_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);

                six_xipiao_tv.setVisibility(View.VISIBLE);
                six_xipiao.setVisibility(View.GONE);

                one_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                one_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                two_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                two_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                three_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                three_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                for_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
                for_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));

                five_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                five_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                isInXiPiao = false;
                six_xipiao_edt.setFocusable(isInXiPiao);
                // Multiplier 100, matching for_xipiao_tv's label.
                if (rechargeBean != null) XiPiaonumber = StringUtil.cutDoubleNumber(100 * rechargeBean.getScale(), "0");
                break;
            case R.id.five_xipiao_ll:
                if (mContent.getWindow().peekDecorView() != null) {
                    InputMethodManager inputmgr = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                one_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                two_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                three_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                for_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                five_xipiao_ll.setBackgroundResource(R.drawable.recharge_check_bg);
                six_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);

                six_xipiao_tv.setVisibility(View.VISIBLE);
                six_xipiao.setVisibility(View.GONE);

                one_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                one_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                two_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                two_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                three_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                three_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                for_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                for_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                five_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
                five_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));

                isInXiPiao = false;
                six_xipiao_edt.setFocusable(isInXiPiao);
                // Multiplier 500, matching five_xipiao_tv's label.
                if (rechargeBean != null) XiPiaonumber = StringUtil.cutDoubleNumber(500 * rechargeBean.getScale(), "0");
                break;
            case R.id.six_xipiao_ll:
                one_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                two_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                three_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                for_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                five_xipiao_ll.setBackgroundResource(R.drawable.recharge_not_bg);
                six_xipiao_ll.setBackgroundResource(R.drawable.recharge_check_bg);

                // The custom tile hides its label and shows the input box. XiPiaonumber is not
                // touched because confirm derives it from the box.
                six_xipiao_tv.setVisibility(View.GONE);
                six_xipiao.setVisibility(View.VISIBLE);

                one_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                one_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                two_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                two_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                three_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                three_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                for_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                for_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                five_xipiao_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));
                five_money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.out_app));

                // Focus has to be granted again before requestFocus, since a preset click left the
                // box unable to take focus.
                isInXiPiao = true;
                six_xipiao_edt.setFocusable(isInXiPiao);
                six_xipiao_edt.setFocusableInTouchMode(isInXiPiao);
                six_xipiao_edt.requestFocus();
                /*自动弹出键盘*/
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so it opens the keyboard when it is
                // closed; the requestFocus above makes the box receive the typing.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog with an empty message; hideLoading cancels it.
        LoadingDialogUtil.show(this, "");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter appear as a snackbar rather than a toast.
        ArtUtils.snackbarText(message);
    }

    @Nullable
    @Override
    public RechargePresenter obtainPresenter() {
        // Builds the presenter from the application component obtained through this context.
        return new RechargePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * 支付宝
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * What code for an authorization result; mHandler reads its obj as the result map for
     * AuthResult.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it is bound to the main looper. This is how the payment thread's result gets back
     * to the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the activity stays open behind the dialog; only the default
                        // branch below finishes it.
                        new SucceedDialog(RechargeActivity.this ,"充值成功" ,RechargeActivity.this).show();
                    } else {
                        // Codes 4000 and 6001 show a failure toast and keep the screen open, while
                        // 8000, 5000, 6002 and 6004 do nothing. Any other code shows the toast and
                        // closes the activity.
                        switch (resultStatus) {
                            case "8000":
                                break;

                            case "4000":
                                ToastUtil.TextToast(RechargeActivity.this, "支付失败");
                                break;
                            case "5000":
                                break;
                            case "6001":
                                ToastUtil.TextToast(RechargeActivity.this, "支付失败");
                                break;
                            case "6002":
                                break;
                            case "6004":
                                break;
                            default:
                                ToastUtil.TextToast(RechargeActivity.this, "支付失败");
                                finish();
                                break;
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both outcomes append the result's auth code to the status text.
                        ToastUtils.showShort("授权成功\n" + String
                                .format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("授权失败" + String
                                .format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            case 0:
                // Kept in the field so the watcher, the tile clicks and confirm can use the scale.
                rechargeBean = (RechargeBean) message.obj;
                // Labels are built by plain concatenation, while tile clicks format the same
                // products with cutDoubleNumber. A scale of 10 gives the first tile 10 × 10 = 100
                // tickets.
                one_xipiao_tv.setText(rechargeBean.getScale() * 10 + "戏票");
                two_xipiao_tv.setText(rechargeBean.getScale() * 20 + "戏票");
                three_xipiao_tv.setText(rechargeBean.getScale() * 50 + "戏票");
                for_xipiao_tv.setText(rechargeBean.getScale() * 100 + "戏票");
                five_xipiao_tv.setText(rechargeBean.getScale() * 500 + "戏票");
                // Gives confirm a usable count equal to the first preset even if no tile is ever
                // clicked.
                XiPiaonumber = rechargeBean.getScale() * 10 +"";
                break;
            case 1:
                // This local shadows the field, so a balance message never replaces the scale bean
                // kept for the calculations.
                RechargeBean rechargeBean = (RechargeBean) message.obj;
                // The balance is converted to a double and formatted with cutDoubleNumber for
                // display.
                money_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(rechargeBean.getMoney()), "0"));
                break;
            case 2:
                PaymentBean paymentBean = (PaymentBean) message.obj;
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        // payV2 blocks until Alipay returns, which is why it runs on its own
                        // thread; the order string comes from the PaymentBean's sign.
                        Map<String, String> result = alipay.payV2(paymentBean.getSign(), true);
                        // The result map is posted with SDK_PAY_FLAG so mHandler handles it on the
                        // main thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // A new thread is started for each what 2 message.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            default:
                break;
        }
    }
}
