/*
 * Runs the screen where a user fills in and submits a model-card application, prefilled from the
 * user's saved resume. initData wires the click listeners and fills the fixed picker lists. It
 * then starts a background parse of the bundled region file and asks the presenter for the saved
 * resume, which comes back through handleMessage. Each picker writes two things: the label the
 * user sees and a code field (sex, birthday, nationality, constellation, blood,
 * provinceName/cityName). apply validates those code fields and the text inputs, then hands
 * everything to the presenter. Success returns as what 1 and closes the screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyResumeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PerfctionProvince;
import com.vallanex.mvpart.douxi.mvp.presenter.ApplyMOPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.GsonToData;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONArray;

/**
 * Acts as the MVP view for ApplyMOPresenter. The presenter's results arrive as framework Messages
 * in handleMessage, and loading and error feedback arrive through showLoading, hideLoading and
 * showMessage.
 */
public class ApplyMOActivity extends BaseActivity<ApplyMOPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.back_img)
    ImageView back_img;       //返回
    @BindView(R.id.apply_tv)
    TextView apply_tv;        //创建模特卡
    @BindView(R.id.sex_tv)
    TextView sex_tv;          //性别
    @BindView(R.id.douxi_det)
    TextView douxi_det;
    @BindView(R.id.time_tv)
    TextView time_tv;         //出生年月
    @BindView(R.id.ethnic_tv)
    TextView ethnic_tv;       //民族
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;        //星座
    @BindView(R.id.blood_type_tv)
    TextView blood_type_tv;        //血型
    @BindView(R.id.address_tv)
    TextView address_tv;      //出生地
    @BindView(R.id.xz_img)
    ImageView xz_img;
    @BindView(R.id.xieyi_tv)
    TextView xieyi_tv;

    /**
     * Stays null until the presenter delivers the saved resume as what 0. While it is null, the
     * pending-review check in onClick is skipped and submission is allowed.
     */
    private MyResumeBean myResumeBean;

    /**
     * The activity itself, used wherever a Context or the window is needed, including inside
     * anonymous listeners.
     */
    private Activity mContent = this;

    /**
     * One field shared by the sex, ethnicity and blood pickers. Each Show method replaces it, and
     * the custom buttons read the field when clicked, so they always act on the most recently
     * built picker.
     */
    private OptionsPickerView pvCustomOptions;                         //性别  民族  星座   血型
    private List<String> sexItems = new ArrayList<>();
    /**
     * Stays empty until the resume arrives, then holds the nation names in the server's order. The
     * ethnicity picker's 1-based position code refers to this order.
     */
    private List<String> RaceItems = new ArrayList<>();
    private List<String> constellationItems = new ArrayList<>();
    private List<String> bloodItems = new ArrayList<>();

    private TimePickerView pvTime;         //出生日期
    /**
     * Holds the selected birth date subtracted from the current time, in milliseconds. Only its
     * sign is used, to reject a date in the future.
     */
    private double age;
    /**
     * Kept as yyyy-MM-dd text, either from the time picker or copied from the saved resume.
     */
    private String birthday;     //出生日期
    /**
     * Set from the picker as a 1-based position in RaceItems, or copied from the resume's nation
     * id when the resume loads.
     */
    private String nationality;  //民族
    private String blood;        //血型
    /**
     * The time picker stores a 0-based index into constellationItems here, and loading a resume
     * copies the resume's own constellation value. It may stay null, and apply sends it as it is.
     */
    private String constellation;//星座
    @BindView(R.id.english_name_edt)   //英文名
    EditText english_name_edt;
    @BindView(R.id.height_det)   //身高
    EditText height_det;

    @BindView(R.id.weight_edt)   //体重
    EditText weight_edt;

    @BindView(R.id.name_edt)   //真实姓名
    EditText name_edt;

    @BindView(R.id.deduce_edt)   //推荐语
    EditText deduce_edt;

    /**
     * Sex is sent as "1" for 男 and "2" for 女. The sex picker produces these codes as position + 1,
     * and the resume reset uses the same codes.
     */
    private String sex = "1";

    RequestOptions requestOptions;

    @BindView(R.id.head_circle)
    CircleImageView head_circle;

    private String avatar;

    /**
     * When false, apply_tv is hidden and apply refuses to submit, so both gates must agree.
     */
    private boolean isOk = true;      //勾选栏默认选中
    private OptionsPickerView pvOptions;                          //地址选择器

    /**
     * Order matters: listeners and lists must exist before data can arrive. The region parse
     * starts before the network request, so the address picker is usually ready by the time the
     * user opens it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);      //用于正在加载或者异常时占位
        initListener();
        initListData();
        sex_tv.setText("女");
        // 1 is MSG_LOAD_DATA, which makes mHandler start the worker thread that parses
        // region.json.
        mHandler.sendEmptyMessage(1);            //开始解析城市级联数据
        // Requests the saved resume. The presenter answers with what 0 in handleMessage. The fully
        // qualified name is needed because android.os.Message is also imported.
        mPresenter.applyData(me.jessyan.art.mvp.Message.obtain(this, "msg"));
    }

    /**
     * List order is significant: a picker's selected position becomes the code sent to the server.
     * Sex codes are position + 1. Blood codes and the time picker's constellation index are the
     * position itself.
     */
    private void initListData() {
        sexItems.add("男");
        sexItems.add("女");

        constellationItems.add("白羊座");
        constellationItems.add("金牛座");
        constellationItems.add("双子座");
        constellationItems.add("巨蟹座");
        constellationItems.add("狮子座");
        constellationItems.add("处女座");
        constellationItems.add("天秤座");
        constellationItems.add("天蝎座");
        constellationItems.add("射手座");
        constellationItems.add("摩羯座");
        constellationItems.add("水瓶座");
        constellationItems.add("双鱼座");

        // Positions 0 to 4 here are the blood codes 0 to 4 that handleMessage maps back to labels.
        bloodItems.add("其他");
        bloodItems.add("A");
        bloodItems.add("B");
        bloodItems.add("O");
        bloodItems.add("AB");
    }

    private void initListener() {
        back_img.setOnClickListener(this);
        apply_tv.setOnClickListener(this);
        sex_tv.setOnClickListener(this);
        time_tv.setOnClickListener(this);
        ethnic_tv.setOnClickListener(this);
        constellation_tv.setOnClickListener(this);
        blood_type_tv.setOnClickListener(this);

        address_tv.setOnClickListener(this);

        xz_img.setOnClickListener(this);
        xieyi_tv.setOnClickListener(this);
    }

    private String areaName;                     //区
    private String provinceName;                 //省
    private String cityName;                     //城市

    /**
     * Every branch except back first hides the soft keyboard. Without that, a picker opened from
     * bottom of screen, or the next screen, could appear while the keyboard still covers the form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.apply_tv:
                // peekDecorView returns null if the window has no decor yet, in which case there
                // is no token to hide the keyboard with.
                View apply_decorView = mContent.getWindow().peekDecorView();
                if (apply_decorView != null) {
                    InputMethodManager apply_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    apply_inputmanger.hideSoftInputFromWindow(apply_decorView.getWindowToken(), 0);         //关闭键盘
                }
                // A loaded resume whose option is "0" blocks resubmission with the
                // waiting-for-review message. With no resume loaded, or any other option value,
                // apply runs.
                if (myResumeBean != null && myResumeBean.getOption().equals("0")){
                    ToastUtil.TextToast(this, "已提交申请，请等待审核");
                    return;
                }
                apply();
                break;

            case R.id.sex_tv:
                View sex_decorView = mContent.getWindow().peekDecorView();
                if (sex_decorView != null) {
                    InputMethodManager sex_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    sex_inputmanger.hideSoftInputFromWindow(sex_decorView.getWindowToken(), 0);         //关闭键盘
                }
                ShowSexPickerView(sex_tv);

                break;

            case R.id.time_tv:
                View time_decorView = mContent.getWindow().peekDecorView();
                if (time_decorView != null) {
                    InputMethodManager time_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    time_inputmanger.hideSoftInputFromWindow(time_decorView.getWindowToken(), 0);         //关闭键盘
                }
                ShowTimePicker();         //出生日期
                break;

            case R.id.ethnic_tv:
                View ethnic_decorView = mContent.getWindow().peekDecorView();
                if (ethnic_decorView != null) {
                    InputMethodManager ethnic_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    ethnic_inputmanger.hideSoftInputFromWindow(ethnic_decorView.getWindowToken(), 0);         //关闭键盘
                }
                ShowRacePickerView(ethnic_tv);
                break;

            case R.id.blood_type_tv:
                View blood_decorView = mContent.getWindow().peekDecorView();
                if (blood_decorView != null) {
                    InputMethodManager blood_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    blood_inputmanger.hideSoftInputFromWindow(blood_decorView.getWindowToken(), 0);         //关闭键盘
                }
                ShowBloodPickerView(blood_type_tv);
                break;

            case R.id.address_tv:
                View address_decorView = mContent.getWindow().peekDecorView();
                if (address_decorView != null) {
                    InputMethodManager address_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    address_inputmanger.hideSoftInputFromWindow(address_decorView.getWindowToken(), 0);         //关闭键盘
                }
                ShowAreaPickerView(address_tv);
                break;

            case R.id.xz_img:                                   //勾选协议
                View xz_decorView = mContent.getWindow().peekDecorView();
                if (xz_decorView != null) {
                    InputMethodManager xz_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    xz_inputmanger.hideSoftInputFromWindow(xz_decorView.getWindowToken(), 0);         //关闭键盘
                }
                // Toggles the agreement tick. Unticking also removes the submit button from the
                // layout (GONE), and ticking again restores it.
                if (isOk) {
                    isOk = false;
                    xz_img.setImageResource(R.drawable.icon_xz_not);
                    apply_tv.setVisibility(View.GONE);
                } else {
                    isOk = true;
                    xz_img.setImageResource(R.drawable.icon_xz);
                    apply_tv.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.xieyi_tv:
                View xieyi_decorView = mContent.getWindow().peekDecorView();
                if (xieyi_decorView != null) {
                    InputMethodManager xieyi_inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    xieyi_inputmanger.hideSoftInputFromWindow(xieyi_decorView.getWindowToken(), 0);         //关闭键盘
                }
                startActivity(new Intent(mContent, PayVideoProtocolActivity.class));
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: sex, birthday, nationality, real
     * name, agreement. English name, height, weight, description, constellation, blood and avatar
     * are passed on without checks, so they may be empty or null.
     */
    private void apply() {                      //申请模特卡
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.TextToast(mContent, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.TextToast(mContent, "请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(nationality)) {
            ToastUtil.TextToast(mContent, "请选择民族");
            return;
        }

        String realname = name_edt.getText().toString();
        String enName = english_name_edt.getText().toString();
        String height = height_det.getText().toString();
        String weight = weight_edt.getText().toString();
        String description = deduce_edt.getText().toString();
        if (TextUtils.isEmpty(realname)) {
            ToastUtil.TextToast(mContent, "请输入姓名");
            return;
        }



        if (!isOk) {
            ToastUtil.TextToast(mContent, "请同意相关协议");
            return;
        }

        // The address is sent as "province:city" only when both parts are set; otherwise it is
        // sent as an empty string. handleMessage splits on the same ":" to restore the two parts.
        String address_details = "";     //地址
        if (TextUtils.isEmpty(provinceName)) {
            address_details = "";
        } else {
            if (TextUtils.isEmpty(cityName)) {
                address_details = "";
            } else {
                address_details = provinceName + ":" + cityName;
            }
        }
        // The argument order must match the presenter's apply signature. The presenter's success
        // reply comes back as what 1.
        mPresenter.apply(me.jessyan.art.mvp.Message.obtain(this, "msg"), realname, enName, sex, birthday, nationality, constellation, blood, height, weight, address_details, description,avatar);

    }

    @Override
    public ApplyMOPresenter obtainPresenter() {
        return new ApplyMOPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_apply_mo;                //绑定布局文件
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(ApplyMOActivity.this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    /**
     * what 0 carries the saved resume, which fills the form and resets every code field that apply
     * sends. what 1 signals a successful application.
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            case 0:            //模特卡详情
                myResumeBean = (MyResumeBean) message.obj;
                douxi_det.setText(myResumeBean.getDxNum());
                // The stored avatar is a path relative to IMG_DOMAIN. The placeholder from
                // initData shows while the image loads or if it fails.
                Glide.with(this)
                        .load(StaticBean.IMG_DOMAIN + myResumeBean.getAvatar())
                        .apply(requestOptions)
                        .into(head_circle);

                deduce_edt.setText(myResumeBean.getDescription());
                name_edt.setText(myResumeBean.getRealName());
                english_name_edt.setText(myResumeBean.getEnName());
                if (myResumeBean.getGender().equals("1")) {
                    sex_tv.setText("男");
                } else {
                    sex_tv.setText("女");
                }
                if (!TextUtils.isEmpty(myResumeBean.getBirthday())) {
                    time_tv.setText(myResumeBean.getBirthday());
                }
                ethnic_tv.setText(myResumeBean.getNationName());
                constellation_tv.setText(myResumeBean.getConstellation());
                // Blood type codes map to labels here: "0"=其他, "1"=A, "2"=B, "3"=O, "4"=AB, as the
                // picker stores them. Any other code leaves the label as it is.
                switch (myResumeBean.getBloodType()) {
                    case "0":
                        blood_type_tv.setText("其他");
                        break;
                    case "1":
                        blood_type_tv.setText("A");
                        break;
                    case "2":
                        blood_type_tv.setText("B");
                        break;
                    case "3":
                        blood_type_tv.setText("O");
                        break;
                    case "4":
                        blood_type_tv.setText("AB");
                        break;
                }
                height_det.setText(myResumeBean.getHeight());
                weight_edt.setText(myResumeBean.getWeight());


                address_tv.setText(myResumeBean.getAddress());
                // Keeps the relative avatar path so apply sends it back unchanged; this screen has
                // no control that changes it.
                avatar = myResumeBean.getAvatar();

                // Rebuilds the ethnicity choices from the resume's nation list. Until this runs,
                // the ethnicity picker has no entries.
                RaceItems.clear();
                for (int i = 0; i < myResumeBean.getNationList().size(); i++) {
                    RaceItems.add(myResumeBean.getNationList().get(i).getName());
                }

                //重置申请数据
                if (TextUtils.isEmpty(myResumeBean.getGender())) {
                    // An empty or "0" gender becomes "2", matching the 女 label shown above for any
                    // gender other than "1".
                    sex = "2";
                } else {
                    if (TextUtils.equals("0", myResumeBean.getGender())) {
                        sex = "2";
                    } else {
                        sex = myResumeBean.getGender();
                    }
                }
                // These copies make an unchanged form resubmit the saved values, so apply's checks
                // pass without the user reopening every picker.
                birthday = myResumeBean.getBirthday();
                nationality = myResumeBean.getNationId();
                constellation = myResumeBean.getConstellation();
                blood = myResumeBean.getBloodType();

                // For example, "A:B" restores province A and city B. "A:" splits to a single
                // element because trailing empty strings are dropped, and a value without ":" is
                // ignored. In both cases provinceName and cityName keep their earlier values.
                if (myResumeBean.getAddress().indexOf(":")!= -1){
                    String[] split = myResumeBean.getAddress().split(":");
                    if (split.length>1){
                        provinceName = split[0];
                        cityName = split[1];
                    }
                }


                break;

            // Reached after the presenter reports a successful application. The activity closes
            // without returning a result.
            case 1:            //申请模特卡
                ToastUtil.TextToast(ApplyMOActivity.this, "申请成功");
                finish();
                break;
        }
    }

    /**
     * Builds a fresh picker on every call, using a custom layout whose own finish and cancel
     * buttons replace the library's title bar. Outside taps are disabled, so only those two
     * buttons close it.
     */
    private void ShowSexPickerView(final TextView value) {// 弹出选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                value.setText(sexItems.get(options1));
                // Position 0 (男) gives "1" and position 1 (女) gives "2".
                sex = (options1 + 1) + "";
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout ll = v.findViewById(R.id.title_choise_ll);
                        ll.setBackgroundColor(Color.WHITE);
                        ll.setEnabled(true);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel position to the select
                                // listener above, and dismiss then closes the picker. Cancel only
                                // dismisses, so the label and code stay unchanged.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)
                //背景色  标题背景色      标题字体颜色  取消字体颜色   确定字体颜色   选中字体颜色
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.text22)).setCancelColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.line)).setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        // Single-level picker; only options1 is meaningful in the listener.
        pvCustomOptions.setPicker(sexItems);//条件选择器
        pvCustomOptions.show();
    }

    /**
     * Shows year, month and day wheels only. Confirming a date sets the birthday label and code,
     * and also derives and fills the constellation.
     */
    private void ShowTimePicker() {               //出生日期
        Calendar nowTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so 0 and 11 here are the first and last months of the year.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date nowDate = new Date();

                // A negative difference means the chosen date lies after now. In that case nothing
                // is stored and a toast asks for a valid age.
                age = nowDate.getTime() - date.getTime();

                if (age >= 0) {
                    time_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
                    birthday = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                    // 月份从 0 开始，getAstro 需要 1-12 月和当月日期
                    String astro = getAstro(date.getMonth() + 1, date.getDate());
                    constellation_tv.setText(astro);
                    // Turns the derived sign into its 0-based position in constellationItems. For
                    // example, 白羊座 gives "0" and 双鱼座 gives "11". getAstro only returns names
                    // present in that list, so a match is always found.
                    for (int i = 0; i < constellationItems.size(); i++) {
                        if (astro.equals(constellationItems.get(i))) {
                            constellation = i + "";
                        }
                    }
                } else {
                    Toast.makeText(ApplyMOActivity.this, "请选择正确的年龄", Toast.LENGTH_SHORT).show();
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        RelativeLayout ll = v.findViewById(R.id.title_choise_ll);
                        ll.setBackgroundColor(Color.WHITE);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("请选择出生年月");
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();

                            }
                        });
                    }

                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)       //是否显示为对齐样式
                .setOutSideCancelable(false)                 //设置外部遮罩是否可点击
                .setContentSize(20)                    //字体大小
                .setDate(nowTime)       //设置当前时间
                .setRangDate(startDate, endDate)
                .setDecorView(null) //这里如果传入一个容器id 意味着时间控件不以弹窗形式出现 而是内容嵌入
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE) //背景色  标题背景色  完成按钮颜色 //取消字体颜色//选中字体颜色
                .setTitleColor(getResources().getColor(R.color.text66)).setCancelColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.line)).setTextColorCenter(getResources().getColor(R.color.text66))
                .build();
        pvTime.show();
    }

    /**
     * Same layout and button handling as the sex picker, filled from RaceItems, so its choices
     * depend on the resume having loaded.
     */
    private void ShowRacePickerView(final TextView value) {       //民族
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                value.setText(RaceItems.get(options1));
                // Stored as a 1-based position. For example, the third entry gives "3".
                nationality = (options1 + 1) + "";
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout ll = v.findViewById(R.id.title_choise_ll);
                        ll.setBackgroundColor(Color.WHITE);
                        ll.setEnabled(true);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        title_pickerView.setText("请选择民族");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)
                //背景色  标题背景色      标题字体颜色  取消字体颜色   确定字体颜色   选中字体颜色
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.text22)).setCancelColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.line)).setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        pvCustomOptions.setPicker(RaceItems);//条件选择器
        pvCustomOptions.show();
    }

    private void ShowConstellationPickerView(final TextView value) {       //星座
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                value.setText(constellationItems.get(options1));
                constellation = constellationItems.get(options1);
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout ll = v.findViewById(R.id.title_choise_ll);
                        ll.setBackgroundColor(Color.WHITE);
                        ll.setEnabled(true);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        title_pickerView.setText("请选择星座");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)
                //背景色  标题背景色      标题字体颜色  取消字体颜色   确定字体颜色   选中字体颜色
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.text22)).setCancelColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.line)).setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        pvCustomOptions.setPicker(constellationItems);//条件选择器
        pvCustomOptions.show();
    }

    /**
     * Same layout and button handling as the sex picker, over the five bloodItems.
     */
    private void ShowBloodPickerView(final TextView value) {    //血型
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                value.setText(bloodItems.get(options1));
                // 0-based position: 其他 gives "0" and AB gives "4". handleMessage maps these codes
                // back to labels.
                blood = options1 + "";
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout ll = v.findViewById(R.id.title_choise_ll);
                        ll.setBackgroundColor(Color.WHITE);
                        ll.setEnabled(true);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        title_pickerView.setText("请选择血型");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)
                //背景色  标题背景色      标题字体颜色  取消字体颜色   确定字体颜色   选中字体颜色
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.text22)).setCancelColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.line)).setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        pvCustomOptions.setPicker(bloodItems);      //条件选择器
        pvCustomOptions.show();
    }

    /**
     * Two-level province and city picker. It is rebuilt on each open, but shown only once the
     * background parse has produced provinces.
     */
    private void ShowAreaPickerView(final TextView value) {      //地址级联选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                provinceName = options1Items.get(options1).getProvince();

                // An empty city name leaves cityName at its previous value rather than clearing
                // it.
                if (!TextUtils.isEmpty(options2Items.get(options1).get(option2))) {
                    cityName = options2Items.get(options1).get(option2);
                }

                // This label with the 出生地 prefix is replaced by the submit handler right after
                // returnData.
                value.setText("出生地" + "   " + provinceName + cityName);
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout ll = v.findViewById(R.id.title_choise_ll);
                        // Hides the third (district) wheel, because only province and city are
                        // passed to setPicker.
                        WheelView wheelView = v.findViewById(R.id.options3);
                        wheelView.setVisibility(View.GONE);
                        ll.setBackgroundColor(Color.WHITE);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("请选择出生地");
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                // Runs after returnData has updated provinceName and cityName, so
                                // the label ends up as the plain concatenation without the prefix.
                                value.setText(provinceName + cityName);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();

        // The lists are filled by the background parse. Until isLoaded is set, or while it found
        // nothing, the picker has been built but is not shown, and the user is asked to wait.
        if (!isLoaded || provinceList.size() == 0) {
            ToastUtil.TextToast(this, "数据正在解析中请稍后...");
            return;
        }

        // provinceList and options2Items were filled in the same loop, so the city list at index i
        // belongs to the province at index i.
        pvOptions.setPicker(provinceList, options2Items);         //二级选择器
        pvOptions.show();
    }

    /**
     * Written only on the main thread, by mHandler on MSG_LOAD_SUCCESS.
     */
    private boolean isLoaded = false;          //是否解析完成标识
    /**
     * Replaced wholesale by the parse result, and indexed in step with provinceList by the area
     * picker's options1.
     */
    private ArrayList<PerfctionProvince> options1Items = new ArrayList<>();          //实体集合
    private ArrayList<String> provinceList = new ArrayList<>();                     //单纯提取所有省份名称的集合
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For each province, one list per city holding its district names, built in the same order as
     * options2Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Set once, so a repeated MSG_LOAD_DATA does not start a second parse that would append
     * duplicate provinces to the lists.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Bound to the thread that creates the activity, the main thread, so isLoaded is changed there
     * even though the worker thread sends MSG_LOAD_SUCCESS.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. It reads the asset, converts it to province objects, then fills
     * the province, city and district lists in parallel, province by province.
     */
    private void initJsonData() {//解析数据
        String JsonData = GsonToData.getJson(this, "region.json");//获取assets目录下的json文件数据
        ArrayList<PerfctionProvince> jsonBean = parseData(JsonData);
        options1Items = jsonBean;

        // Each iteration appends exactly one entry to provinceList, options2Items and
        // options3Items, which keeps the three lists index-aligned.
        for (int i = 0; i < jsonBean.size(); i++) {                        // 遍历省份
            provinceList.add(jsonBean.get(i).getProvince());               // 省份名称
            ArrayList<String> CityList = new ArrayList<>();                // 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();    // 该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) { //    遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCities().get(c).getCity()); // 添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();        // 该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCities().get(c).getCounties() == null || jsonBean.get(i).getCities().get(c).getCounties().size() == 0) {
                    // A city with a null or empty district list gets a single "" entry, so every
                    // city still has a district list at the same position.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCities().get(c).getCounties().size(); d++) { // 该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).getCities().get(c).getCounties().get(d).getCounty());
                    }
                }
                Province_AreaList.add(City_AreaList);                                                    // 添加该省所有地区数据
            }
            options2Items.add(CityList);                        // 添加城市数据
            options3Items.add(Province_AreaList);               // 添加地区数据
        }
        // isLoaded is set on the main thread when this message arrives. The area picker checks
        // isLoaded before reading the lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);            //解析完成
    }

    /**
     * Converts each element of the top-level JSON array into a PerfctionProvince with Gson. If the
     * text is not a JSON array, or an element is not an object (optJSONObject then returns null),
     * the exception is caught and whatever entries were added before it are returned. initJsonData
     * still sends MSG_LOAD_SUCCESS afterwards, so the area picker's size check catches an empty
     * result.
     */
    public ArrayList<PerfctionProvince> parseData(String result) {              //解析数据
        ArrayList<PerfctionProvince> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                // Goes through the element's JSON text so Gson maps each field onto the entity by
                // name.
                PerfctionProvince entity = new Gson().fromJson(data.optJSONObject(i).toString(), PerfctionProvince.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * month is 1 to 12. arrDay[month - 1] is the first day of that month that belongs to the next
     * sign. arr has 13 entries, with 摩羯座 at both ends, so that arr[month] stays in range for late
     * December.
     */
    private String getAstro(int month, int day) {
        String arr[] = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int arrDay[] = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        String astro;
        // For example, March 10: arrDay[2] is 21 and 10 < 21, so arr[2] gives 双鱼座.
        if (day < arrDay[month - 1]) {
            astro = arr[month - 1];
        } else {
            // For example, March 25 gives arr[3], 白羊座. December 25 is at least arrDay[11], which
            // is 22, so it gives arr[12], 摩羯座 again.
            astro = arr[month];
        }
        return astro;
    }
}
