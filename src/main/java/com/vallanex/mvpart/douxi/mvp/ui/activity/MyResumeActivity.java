/*
 * Screen for viewing and editing a user's resume profile: the loaded resume fills the form through
 * handleMessage, wheel pickers change the choice fields, and save sends everything through
 * MyResumePresenter. Text fields are read only at save time. Picker choices live in string fields
 * (sex, birthday, nationality, constellation, blood, provinceName, cityName, avatar) that
 * handleMessage seeds, the pickers overwrite and save reads. Region data for the birthplace picker
 * is parsed from an asset JSON file on a worker thread started through mHandler, and isLoaded
 * gates that picker until the lists are filled. A new avatar goes from gallery result to local
 * preview, compression and upload, and only the upload reply changes avatar.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.Area;
import com.vallanex.mvpart.douxi.mvp.model.entity.City;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyResumeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PerfctionProvince;
import com.vallanex.mvpart.douxi.mvp.presenter.MyResumePresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.GsonToData;
import com.vallanex.mvpart.douxi.mvp.util.PicUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.io.File;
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
 * Implements the BaseActivity hooks (initView for the layout, initData for setup, obtainPresenter
 * for mPresenter) and the IView callbacks through which the presenter reports loading state, text
 * messages and results as what-coded messages.
 */
public class MyResumeActivity extends BaseActivity<MyResumePresenter> implements IView {
    /**
     * ButterKnife injects these views from activity_my_resume. The EditTexts are read directly in
     * save, while the picker-backed TextViews only display labels whose codes are kept in separate
     * string fields.
     */
    @BindView(R.id.deduce_edt)
    EditText deduce_edt;

    @BindView(R.id.weight_edt)
    EditText weight_edt;
    @BindView(R.id.stature_edt)
    EditText stature_edt;
    @BindView(R.id.nik_name_edt)
    EditText nik_name_edt;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.english_name_edt)
    EditText english_name_edt;
    /**
     * Declared as a TextView but read as user input in save; handleMessage makes it focusable only
     * when the resume's getDxNumFinish is "0".
     */
    @BindView(R.id.douxi_number_tv)
    TextView douxi_number_tv;
    @BindView(R.id.signature_edt)
    EditText signature_edt;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.birth_tv)
    TextView birth_tv;
    @BindView(R.id.race_tv)
    TextView race_tv;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    @BindView(R.id.blood_tv)
    TextView blood_tv;
    @BindView(R.id.birthplace_tv)
    TextView birthplace_tv;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    @BindView(R.id.head_circle)
    CircleImageView head_circle;
    /**
     * Alias for this, used as the Context for toasts, Glide and PictureSelector.
     */
    private Activity mContent = this;
    /**
     * Kept in a field because the custom layout's buttons, wired inside the builder, must call
     * returnData and dismiss on the picker that build() returns.
     */
    private TimePickerView pvTime;

    /**
     * Last gallery result, passed back into selectionMedia so the next gallery opening starts with
     * that image already chosen; null until the first pick.
     */
    private ArrayList<LocalMedia> selectList;
    private MyResumeBean myResumeBean;

    /**
     * Milliseconds between now and the chosen birth date, recomputed on each time-picker
     * selection; a negative value means the date lies in the future.
     */
    private double age;
    /*
     * 全局变量
     * */
    private String provinceName, cityName, areaName;//打开省市区选择弹窗，选择省市区中，得到当前选择的省市区名字

    /**
     * Shared by the sex, race, constellation and blood pickers; each Show method overwrites it,
     * and the button listeners read the field when clicked, so they always act on the most
     * recently built picker.
     */
    private OptionsPickerView pvCustomOptions;//自定义选择弹窗
    private List<String> sexItems = new ArrayList<>();//性别条目
    /**
     * Filled from the server's nation list in handleMessage, not in initListData, so it is empty
     * until a resume has loaded.
     */
    private List<String> RaceItems = new ArrayList<>();//民族条目
    private List<String> constellationItems = new ArrayList<>();//星座条目
    private List<String> bloodItems = new ArrayList<>();//血型条目
    /**
     * Codes passed to updateMZData. sex is the sexItems position plus one, blood the bloodItems
     * position, constellation the constellationItems position when set by the time picker,
     * birthday a yyyy-MM-dd string, nationality the RaceItems position plus one when picked or the
     * nation id when loaded. All start null, which save rejects.
     */
    private String sex, birthday, nationality, constellation, blood;
    /**
     * Avatar path sent on save, taken from the loaded resume or the last upload reply; a freshly
     * picked image only changes it after handleMessage case 1, so saving before then sends the
     * previous path.
     */
    private String avatar;

    /**
     * Replaced wholesale by initJsonData; ShowAreaPickerView reads province names from it at the
     * same index as provinceList.
     */
    private ArrayList<PerfctionProvince> options1Items = new ArrayList<>();//省市区选择条目

    /**
     * Filled in step with options2Items: index i in both refers to the same province, which the
     * two-level picker relies on.
     */
    private ArrayList<String> provinceList = new ArrayList<>();//省份条目

    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市选择条目

    /**
     * One list per province, holding one county list per city; built by initJsonData but not
     * handed to the picker, whose third wheel is hidden.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//县级选择条目

    /**
     * Separate from pvCustomOptions so the area picker's buttons never act on one of the
     * single-level pickers.
     */
    private OptionsPickerView pvOptions;

    /**
     * Created on the first MSG_LOAD_DATA only; later messages see it non-null and start nothing.
     */
    private Thread thread;

    /**
     * what codes for mHandler; a normal load runs MSG_LOAD_DATA, then the worker posts
     * MSG_LOAD_SUCCESS.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Flipped only on mHandler's thread after initJsonData has finished appending, so a true value
     * means the region lists are complete.
     */
    private boolean isLoaded = false;
    /**
     * Placeholder logo for both the remote avatar in handleMessage and the local preview in
     * onActivityResult; initData creates it before either can run.
     */
    RequestOptions requestOptions;
    /**
     * Single-entry input for editPhoto, cleared and refilled with the chosen path on each gallery
     * result.
     */
    private List<String> imglist = new ArrayList<>();

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity
     * and every message runs there; the worker thread reaches activity state only by posting here.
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
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();

                            }
                        });
                        // Because the thread is made once, a repeated MSG_LOAD_DATA never parses
                        // twice, which matters since initJsonData appends to the lists rather than
                        // clearing them.
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Set here rather than inside the worker so the flag changes on the handler's
                    // thread, after every list addition has been made.
                    isLoaded = true;
                    break;


            }
        }
    };

    /**
     * Order matters: requestOptions must exist before any avatar load, the fixed item lists are
     * filled before any picker can open, and the region parse is queued before the resume request
     * so the two overlap.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        initListData();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // handleMessage treats the reply with what 0 as the loaded resume and fills the form from
        // it.
        mPresenter.applyData(me.jessyan.art.mvp.Message.obtain(this, "msg"));
    }


    /**
     * 描述:初始化列表 数据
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


        bloodItems.add("其他");
        bloodItems.add("A");
        bloodItems.add("B");
        bloodItems.add("O");
        bloodItems.add("AB");
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_resume;
    }


    /**
     * Hides the soft keyboard before any action, since an EditText may still hold focus when a
     * picker or the gallery opens.
     */
    @OnClick({2131296367, 2131297271, 2131296404, 2131297127, 2131296573, 2131296408, 2131296405, 2131296357,
            2131296738})
    public void OnClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.sex_tv://性别
                ShowSexPickerView(sex_tv);
                break;
            case R.id.race_tv://民族
                ShowRacePickerView(race_tv);
                break;
            case R.id.blood_tv://血型
                ShowBloodPickerView(blood_tv);
                break;

            case R.id.birth_tv://出生日期
                ShowTimePicker();
                break;
            case R.id.apply_tv://保存
                save();
                break;

            case R.id.birthplace_tv://出生地
                ShowAreaPickerView(birthplace_tv);
                break;

            case R.id.head_rl:
                // Request code 1 is the one onActivityResult handles, and maxSelectNum(1) means it
                // reads at most one image.
                PictureSelector.create(mContent)
                        .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMedia(selectList)// 是否传入已选图片
                        .isCamera(true)
                        .forResult(1);//结果回调onActivityResult code
                break;



        }
    }

    /**
     * 描述:保存结果
     */
    private void save() {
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
        if (TextUtils.isEmpty(constellation)) {
            ToastUtil.TextToast(mContent, "请选择星座");
            return;
        }
        if (TextUtils.isEmpty(blood)) {
            ToastUtil.TextToast(mContent, "请选择血型");
            return;
        }
        String name = nik_name_edt.getText().toString();
        String realName = name_edt.getText().toString();
        String enname = english_name_edt.getText().toString();
        String douxi_number = douxi_number_tv.getText().toString();
        String height = stature_edt.getText().toString();
        String weight = weight_edt.getText().toString();
        String description = deduce_edt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.TextToast(mContent, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.TextToast(mContent, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(enname)) {
            ToastUtil.TextToast(mContent, "请输入英文名");
            return;
        }

        if (TextUtils.isEmpty(douxi_number)) {
            ToastUtil.TextToast(mContent, "请输入抖戏号");
            return;
        }
        if (TextUtils.isEmpty(height)) {
            ToastUtil.TextToast(mContent, "请输入身高");
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            ToastUtil.TextToast(mContent, "请输入体重");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            ToastUtil.TextToast(mContent, "请输入演艺生涯");
            return;
        }


        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.TextToast(mContent, "请选择地址");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtil.TextToast(mContent, "请选择地址");
            return;
        }
        String address = "";
        if (!TextUtils.isEmpty(provinceName)) {
            if (!TextUtils.isEmpty(cityName)) {
                address = provinceName + ":" + cityName;
            }
        }
        // Arguments are positional, so adding or removing a field means keeping this order in step
        // with the presenter's method.
        mPresenter.updateMZData(me.jessyan.art.mvp.Message.obtain(this, "msg"), realName, enname, name, sex, birthday, nationality, blood, height, weight, address, description, avatar, douxi_number);
    }


    @Override
    public MyResumePresenter obtainPresenter() {
        return new MyResumePresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * Dispatches on message.what: 0 fills the form from a MyResumeBean, 1 stores an uploaded
     * avatar path, 2 confirms the save and closes the screen; any other code is ignored.
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            case 0://获取简历信息
                myResumeBean = (MyResumeBean) message.obj;

                // An address with a colon is split as province:city. For "A:" split drops the
                // trailing empty string, addr has length 1, the names stay unset and save will
                // later ask for an address.
                if (myResumeBean.getAddress().indexOf(":") != -1) {
                    String[] addr = myResumeBean.getAddress().split(":");
                    if (addr.length > 1) {
                        provinceName = addr[0];
                        cityName = addr[1];
                    }
                }


                nik_name_edt.setText(myResumeBean.getName());
                name_edt.setText(myResumeBean.getRealName());
                english_name_edt.setText(myResumeBean.getEnName());
                douxi_number_tv.setText(myResumeBean.getDxNum());
                stature_edt.setText(myResumeBean.getHeight());
                weight_edt.setText(myResumeBean.getWeight());
                deduce_edt.setText(myResumeBean.getDescription());

                constellation_tv.setText(myResumeBean.getConstellation());

                avatar = myResumeBean.getAvatar();
                // Display uses StaticBean.IMG_DOMAIN plus the stored path, while avatar keeps the
                // bare path for saving.
                Glide.with(mContent).load(StaticBean.IMG_DOMAIN + myResumeBean.getAvatar()).apply(requestOptions).into(head_circle);

                // Any gender other than "1" shows the second label, matching the sex picker, which
                // saves position plus one.
                if (myResumeBean.getGender().equals("1")) {
                    sex_tv.setText("男");
                } else {
                    sex_tv.setText("女");
                }
                birth_tv.setText(myResumeBean.getBirthday());
                race_tv.setText(myResumeBean.getNationName());
                // Codes 0 to 4 map to the same labels and order as bloodItems; an unlisted code
                // leaves whatever text the view already had.
                switch (myResumeBean.getBloodType()) {
                    case "0":
                        blood_tv.setText("其他");
                        break;
                    case "1":
                        blood_tv.setText("A");
                        break;
                    case "2":
                        blood_tv.setText("B");
                        break;
                    case "3":
                        blood_tv.setText("O");
                        break;
                    case "4":
                        blood_tv.setText("AB");
                        break;
                }
                // Shows the raw stored address, colon included, whereas the area picker later
                // shows province and city joined with no separator.
                birthplace_tv.setText(myResumeBean.getAddress());

                if (myResumeBean.getDxNumFinish().equals("0")) {
                    douxi_number_tv.setFocusable(true);
                } else
                    douxi_number_tv.setFocusable(false);
                // Rebuilt from the server's list on every load, so the race picker's items follow
                // the latest resume.
                RaceItems.clear();

                for (int i = 0; i < myResumeBean.getNationList().size(); i++) {
                    RaceItems.add(myResumeBean.getNationList().get(i).getName());
                }


                /*
                 * 点开选择器后直接将原数据输入
                 * */

                sex = myResumeBean.getGender();
                // Seeding the codes from the resume lets save pass without reopening each picker;
                // each code is replaced only when its picker confirms a choice.
                birthday = myResumeBean.getBirthday();
                nationality = myResumeBean.getNationId();
                constellation = myResumeBean.getConstellation();
                blood = myResumeBean.getBloodType();

                break;
            case 1://头像上传成功
                ImagUpUrl imagUpUrl = (ImagUpUrl) message.obj;        //这里收到的是上传返回的头像url
                // Only the path changes here; head_circle already shows the local preview, and the
                // server gets the new path on the next save.
                avatar = imagUpUrl.getImagePath();
                break;
            case 2://保存成功
                ToastUtil.TextToast(mContent, "保存成功！");
                this.finish();
                break;
        }

    }



    /**
     * 描述:性别弹窗
     */
    private void ShowSexPickerView(TextView textView) {// 弹出选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(sexItems.get(options1));

                // Position 0 becomes "1" and position 1 becomes "2", the codes handleMessage maps
                // back to labels.
                sex = (options1 + 1) + "";

            }
        })

                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout titleLl = v.findViewById(R.id.title_choise_ll);
                        titleLl.setBackgroundColor(Color.WHITE);
                        titleLl.setEnabled(true);
                        TextView ivSubmit = v.findViewById(R.id.tv_finish);
                        TextView titleCity = v.findViewById(R.id.title_pickerView);

                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击确定按钮
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击取消按钮
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();

        pvCustomOptions.setPicker(sexItems);//一级选择器
        pvCustomOptions.show();
    }


    /**
     * 描述:时间选择器
     */
    private void ShowTimePicker() {//弹出时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date nowDate = new Date();
                // Compared against zero only; the value is not turned into years anywhere in this
                // class.
                age = nowDate.getTime() - date.getTime();
                if (age < 0) {
                    Toast.makeText(MyResumeActivity.this, "请选择正确的年龄", Toast.LENGTH_SHORT).show();
                } else {
                    //选中事件回调
                    birth_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
                    birthday = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()) ;
                    // getMonth() 从0开始，getAstro 需要1-12月和当月日期
                    String constellationtv =   getAstro(date.getMonth() + 1,date.getDate());
                    constellation_tv.setText(constellationtv);
                    // Finds the derived name's position in constellationItems: month 3, day 25
                    // gives s[3], which is position 0 in constellationItems, so constellation
                    // becomes "0". If no name matched, constellation would keep its previous
                    // value.
                    for (int i = 0; i < constellationItems.size(); i++) {
                        if(constellationtv.equals( constellationItems.get(i))){
                            constellation = i + "";
                        }
                    }

                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout titleLl = v.findViewById(R.id.title_choise_ll);
                        titleLl.setBackgroundColor(Color.WHITE);
                        TextView ivSubmit = v.findViewById(R.id.tv_finish);

                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        TextView titlePickerView = v.findViewById(R.id.title_pickerView);
                        titlePickerView.setText("请选择出生年月");

                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击确定按钮
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击取消按钮
                                pvTime.dismiss();
                            }
                        });
                    }
                })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项Label文字，false则每项item全部都带有Label。setLabel()后使用
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setContentSize(20)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)

                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text66))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text66))

                .build();
        pvTime.show();

    }

    /**
     * 描述:根据月份获取星座
     */
    private String getAstro(int month, int day) {
        String[] s = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] arr = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        int a;
        if (day < arr[month - 1]) {
            a = month - 1;
        } else {
            a = month;
        }
        return s[a];
    }


    /**
     * 描述:民族弹窗
     */
    private void ShowRacePickerView(TextView textView) {// 弹出选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(RaceItems.get(options1));
                nationality = (options1 + 1) + "";
            }
        })

                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout titleLl = v.findViewById(R.id.title_choise_ll);
                        titleLl.setBackgroundColor(Color.WHITE);
                        titleLl.setEnabled(true);
                        TextView ivSubmit = v.findViewById(R.id.tv_finish);

                        TextView titleCity = v.findViewById(R.id.title_pickerView);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        titleCity.setText("请选择民族");

                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击确定按钮
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击取消按钮
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();

        pvCustomOptions.setPicker(RaceItems);//一级选择器
        pvCustomOptions.show();
    }

    /**
     * 描述:星座弹窗
     */
    private void ShowConstellationPickerView(TextView textView) {// 弹出选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(constellationItems.get(options1));

                constellation = constellationItems.get(options1);

            }
        })

                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout titleLl = v.findViewById(R.id.title_choise_ll);
                        titleLl.setBackgroundColor(Color.WHITE);
                        titleLl.setEnabled(true);
                        TextView ivSubmit = v.findViewById(R.id.tv_finish);

                        TextView titleCity = v.findViewById(R.id.title_pickerView);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        titleCity.setText("请选择星座");

                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击确定按钮
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击取消按钮
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();

        pvCustomOptions.setPicker(constellationItems);//一级选择器
        pvCustomOptions.show();
    }


    /**
     * 描述:血型弹窗
     */
    private void ShowBloodPickerView(TextView textView) {// 弹出选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(bloodItems.get(options1));
                blood = options1+"";

            }
        })

                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout titleLl = v.findViewById(R.id.title_choise_ll);
                        titleLl.setBackgroundColor(Color.WHITE);
                        titleLl.setEnabled(true);
                        TextView ivSubmit = v.findViewById(R.id.tv_finish);
                        TextView titleCity = v.findViewById(R.id.title_pickerView);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        titleCity.setText("请选择血型");
                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击确定按钮
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击取消按钮
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();

        pvCustomOptions.setPicker(bloodItems);//一级选择器
        pvCustomOptions.show();
    }


    /**
     * 描述:省市区弹窗
     */
    private void ShowAreaPickerView(TextView target) {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // 地址选择器结果回调 ,显示出所选择的地址
                provinceName = options1Items.get(options1).getProvince();

                if (!TextUtils.isEmpty(options2Items.get(options1).get(options2))) {
                    cityName = options2Items.get(options1).get(options2);
                }
                target.setText(provinceName + cityName);

            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        WheelView wheelView3 = v.findViewById(R.id.options3);
                        wheelView3.setVisibility(View.GONE);
                        final RelativeLayout titleLl = v.findViewById(R.id.title_choise_ll);
                        titleLl.setBackgroundColor(Color.WHITE);
                        TextView ivSubmit = v.findViewById(R.id.tv_finish);
                        TextView titlePickerView = v.findViewById(R.id.title_pickerView);
                        titlePickerView.setText("请选择出生地");
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击确定按钮
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                target.setText(provinceName + cityName + areaName);
                                target.setText(provinceName + cityName);
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击取消按钮
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();

        // Until isLoaded is set the background parse has not finished, and an empty provinceList
        // means it produced nothing. The picker is built but not shown, and the user only sees a toast.
        if (!isLoaded || provinceList.size() == 0) {
            ToastUtil.TextToast(this, "数据正在解析中请稍后...");
            return;
        }
        // Two-list setPicker needs options2Items.get(i) for every province i; initJsonData adds
        // exactly one city list per province, so the shapes match.
        pvOptions.setPicker(provinceList, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 描述:解析Json数据
     */
    private void initJsonData() {//解析数据
        String JsonData = GsonToData.getJson(this, "region.json");//获取assets目录下的json文件数据
        //转成Bean集合
        ArrayList<PerfctionProvince> jsonBean = parseData(JsonData);

        // Assigned by reference; the UI thread reads it only in ShowAreaPickerView's selection
        // callback, which is reachable after isLoaded is set.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            provinceList.add(jsonBean.get(i).getProvince());
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCities().get(c).getCity();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据,添加空字符串
                if (jsonBean.get(i).getCities().get(c).getCounties() == null
                        || jsonBean.get(i).getCities().get(c).getCounties().size() == 0) {
                    // A city with null or no counties still gets one empty entry, so every city
                    // has a third-level list with at least one item.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCities().get(c).getCounties().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCities().get(c).getCounties().get(d).getCounty();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted last so isLoaded only turns true after every list above has been filled.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);


    }

    /**
     * Parses the top-level JSON array element by element with Gson. On any exception, including
     * the null that optJSONObject returns for a non-object element, it stops, posts
     * MSG_LOAD_FAILED and returns the provinces parsed so far, possibly none; it never returns
     * null.
     */
    public ArrayList<PerfctionProvince> parseData(String result) {//Gson 解析
        ArrayList<PerfctionProvince> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                PerfctionProvince entity = gson.fromJson(data.optJSONObject(i).toString(), PerfctionProvince.class);

                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Acts only on RESULT_OK with request code 1, the gallery opened from the head_rl click. The
     * first selected item is previewed at once from its local path, compressed through editPhoto
     * and uploaded under the "avatar" tag; the uploaded path arrives later in handleMessage case
     * 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://相册
                    // 图片选择结果回调
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    String img = selectList.get(0).getPath();
                    imglist.clear();
                    imglist.add(selectList.get(0).getPath());
                    Glide.with(mContent).load(img).apply(requestOptions).into(head_circle);
                    ArrayList<File> imgList = editPhoto(imglist);
                    mPresenter.upload_img(me.jessyan.art.mvp.Message.obtain(this, "msg"), imgList.get(0), "avatar");
                    break;
            }
        }
    }


    /**
     * 描述:图片压缩
     */
    private ArrayList<File> editPhoto(List<String> imgDataList) {
        ArrayList<File> compressedFiles = new ArrayList<>();
        File file;
        String result;

        try {//值为"0"的条目不是图片 则去掉
            for (int i = 0; i < imgDataList.size(); i++) {
                if (!imgDataList.get(i).equals("0")) {
                    file = PicUtil.zipImage(imgDataList.get(i));// 照片进行压缩
                    compressedFiles.add(file);
                }
            }

        } catch (NullPointerException e) {
            for (int i = 0; i < imgDataList.size(); i++) {
                result = "file://" + imgDataList.get(i);
                if (!imgDataList.get(i).equals("0")) {
                    file = PicUtil.zipImage(result);// 照片进行压缩
                    compressedFiles.add(file);
                }
            }
        }

        if (compressedFiles.size() < 1) {
            return null;
        } else {
            return compressedFiles;
        }
    }

}
