/*
 * Runs a withdrawal form. It loads the single-withdrawal limit and the usable balance, validates
 * an amount and the chosen payout method, then asks for a payment password before sending the
 * request. Control moves from initData to the presenter, and handleMessage what 0 stores
 * moWithdrawBean. Next, ok_tv leads to showPasswordDialog and then to validatePayPwd. A reply with
 * what 2 submits the withdrawal using the amount, type, name and account saved by the last check,
 * and what 1 shows the success dialog. The radio group keeps opType in step with the payout
 * method.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.dialogs.SucceedDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOWithdrawBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MOWithdrawPresenter;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.PayPasswordView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/*
 * 提现
 *
 */
public class MOWithdrawActivity extends BaseActivity<MOWithdrawPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;

    @BindView(R.id.in_money_edt)
    EditText in_money_edt;

    @BindView(R.id.radio)
    RadioGroup radio;

    @BindView(R.id.wx_btn)
    RadioButton wx_btn;

    @BindView(R.id.zhifubao_ll)
    LinearLayout zhifubao_ll;

    @BindView(R.id.account_number_edt)
    EditText account_number_edt;

    @BindView(R.id.name_edt)
    EditText name_edt;

    @BindView(R.id.ok_tv)
    TextView ok_tv;

    @BindView(R.id.usable_tv)
    TextView usable_tv;

    @BindView(R.id.astrict_tv)
    TextView astrict_tv;

    //    支付方式
    private String opType = "0";
    //    支付宝姓名
    private String name;
    //    支付宝账户
    private String number;
    //    提现金额
    private double moneys;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mowithdraw;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The button is checked before the listener is attached, so the listener does not run for
        // it and opType keeps its initial value "0".
        wx_btn.setChecked(true);
        initListener();
        // Requests the limit and balance; the reply fills moWithdrawBean and the two labels.
        mPresenter.canWithdrawalMoney(Message.obtain(this, "msg"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        back_img.setOnClickListener(this);
        withdraw_tv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only two ids are handled. WeChat sets type "0" and hides the Alipay fields, and
                // Alipay sets "1" and shows them. onClick later uses that visibility to decide
                // whether a name and account are required.
                switch (checkedId){
                    case R.id.wx_btn:
                        zhifubao_ll.setVisibility(View.GONE);
                        opType="0";
                        break;
                    case R.id.zhifubao_btn:
                        zhifubao_ll.setVisibility(View.VISIBLE);
                        opType="1";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.withdraw_tv:
                startActivity(new Intent(MOWithdrawActivity.this, WithdrawRecordActivity.class));
                break;
            case R.id.ok_tv:
                String moneyText = in_money_edt.getText().toString();

                if (TextUtils.isEmpty(moneyText)) {
                    ToastUtil.TextToast(MOWithdrawActivity.this, "请输入提现金额");
                    return;
                }
                // Checks run in this order: the amount must be a positive number, not above the
                // single-withdrawal limit, and not above the usable balance.
                try {
                    // Double.valueOf also accepts exponent forms, so input such as "1e3" is read
                    // as 1000 and then goes on to the limit check.
                    moneys = Double.valueOf(moneyText);
                } catch (NumberFormatException e) {
                    ToastUtil.TextToast(MOWithdrawActivity.this, "请输入正确金额");
                    return;
                }
                if (moneys <= 0) {
                    ToastUtil.TextToast(MOWithdrawActivity.this, "请输入正确金额");
                    return;
                }
                // The limit and balance arrive with what 0; until then a tap goes no further.
                if (moWithdrawBean == null) {
                    return;
                }
                if (moneys > moWithdrawBean.getLimitMoney()) {
                    ToastUtil.TextToast(MOWithdrawActivity.this, "对不起，提现金额超出最大额度，请重新输入");
                    return;
                }
                if (moneys > moWithdrawBean.getMzMoney()) {
                    ToastUtil.TextToast(MOWithdrawActivity.this, "对不起，提现金额超出可用余额，请重新输入");
                    return;
                }
                // The Alipay name and account are read and required only while that block is
                // visible.
                if(zhifubao_ll.getVisibility()==View.VISIBLE){
                    name = name_edt.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.TextToast(MOWithdrawActivity.this, "请输入真实姓名");
                        return;
                    }
                    number = account_number_edt.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        ToastUtil.TextToast(MOWithdrawActivity.this, "请输入支付宝账号");
                        return;
                    }
                }

                // Reaching this point means every check has passed and moneys, name and number
                // hold the values that case 2 will send.
                showPasswordDialog();
                break;
        }
    }

    /**
     * Shows the dialog first and then restyles its window: no padding, bottom gravity, transparent
     * background, full display width, and pay_dialog as its content. Outside taps do not close it.
     * The back control only dismisses it, while a completed password is sent for validation and
     * also closes it.
     */
    private void showPasswordDialog() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.show();
        final Window window = mAlertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 触摸对话框以外的地方不取消对话框
        mAlertDialog.setCanceledOnTouchOutside(false);

        // 获取屏幕
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (display.getWidth() * 1.0); // 设置宽度
        window.setAttributes(layoutParams);
        window.setContentView(view);
        View one_key_share_cancel = view.findViewById(R.id.tv_back);
        one_key_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        PayPasswordView payPasswordView = view.findViewById(R.id.payView);
        payPasswordView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                // This only validates the password; the withdrawal itself is sent from
                // handleMessage case 2.
                mPresenter.validatePayPwd(Message.obtain(MOWithdrawActivity.this, "msg"), password);
                mAlertDialog.dismiss();

            }
        });
    }

    @Override
    public MOWithdrawPresenter obtainPresenter() {
        return new MOWithdrawPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:

                moWithdrawBean = (MOWithdrawBean) message.obj;
                // The limit is shown with no decimals and the balance with two. For example, a
                // limit of 500.0 shows as "500" and a balance of 12.3 shows as "12.30".
                astrict_tv.setText("提现金额  (单笔提现金额不得大于" + String.format("%.0f", moWithdrawBean.getLimitMoney()) + "元)");
                usable_tv.setText("可用余额 " + String.format("%.2f", moWithdrawBean.getMzMoney())+"元");
                break;
            case 1:
                new SucceedDialog(this, "提现成功", this).show();
                break;
            case 2:
                // The amount is sent as it was checked, e.g. 12.5 as "12.5".
                mPresenter.withdrawal(Message.obtain(this, "msg"), number, name, opType, String.valueOf(moneys));
                break;
        }
    }

    /**
     * This stays null until the presenter replies with what 0. Until then, onClick stops before
     * the limit and balance checks.
     */
    private MOWithdrawBean moWithdrawBean;

}
