/*
 * Lets the signed-in user view and edit a personal profile. initData asks the presenter for the
 * current profile, and handleMessage case 0 fills the form and the code fields (sex, birthday,
 * nationality, constellation, blood, avatar). Wheel pickers then overwrite those codes and their
 * labels. A gallery pick is previewed, compressed and uploaded, and case 2 stores the returned
 * avatar path. The confirm dialog calls save, which sends everything back, and case 1 closes the
 * screen. Separately, mHandler starts a worker thread that parses the region asset; the birthplace
 * picker refuses to open until that parse has set isLoaded.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.MyPersonageBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PerfctionProvince;
import com.vallanex.mvpart.douxi.mvp.presenter.MyPersonagePresenter;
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
 * Screen whose views are injected by ButterKnife from activity_my_personage and whose requests and
 * replies go through MyPersonagePresenter, with replies arriving in handleMessage.
 */
public class MyPersonageActivity extends BaseActivity<MyPersonagePresenter> implements IView {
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


    @BindView(R.id.nik_name_edt)
    EditText nik_name_edt;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.english_name_edt)
    EditText english_name_edt;
    @BindView(R.id.douxi_number_tv)
    TextView douxi_number_tv;
    @BindView(R.id.stature_edt)
    EditText stature_edt;
    @BindView(R.id.weight_edt)
    EditText weight_edt;
    @BindView(R.id.signature_edt)
    EditText signature_edt;
    @BindView(R.id.head_circle)
    CircleImageView head_circle;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    /**
     * Context handed to toasts, Glide and PictureSelector, so anonymous listeners don't have to
     * qualify this.
     */
    private Activity mContent=MyPersonageActivity.this;
    /**
     * Picker lists. The position of an item is its code: sex and nationality send index+1, and
     * blood sends the index itself. initListData's order therefore has to match what the server
     * expects.
     */
    private List<String> sexItems = new ArrayList<>();
    /**
     * Nation names, rebuilt from the server's nations list each time case 0 arrives, so the race
     * picker is empty until the profile has loaded.
     */
    private List<String> RaceItems = new ArrayList<>();
    private List<String> constellationItems = new ArrayList<>();
    private List<String> bloodItems = new ArrayList<>();
    /**
     * Region data filled by initJsonData on the worker thread. options2Items.get(p) lists the city
     * names for the province at index p in options1Items and provinceList, and options3Items adds
     * a county level that the two-wheel picker doesn't read.
     */
    private ArrayList<PerfctionProvince> options1Items = new ArrayList<>();
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Each Show*PickerView call builds a new picker into one of these fields. The custom finish
     * and cancel buttons read the field when tapped, so they always act on the picker built most
     * recently.
     */
    private OptionsPickerView pvCustomOptions, pvOptions;
    private TimePickerView pvTime;
    /**
     * Milliseconds from the chosen birth date to now. It is only used to reject dates in the
     * future.
     */
    private double age;
    /**
     * Values sent by save. They start as the server's values from case 0, so untouched fields are
     * resent unchanged. sex and birthday must be non-empty or save stops.
     */
    private String sex, birthday, nationality, constellation, blood, avatar;
    RequestOptions requestOptions;
    /**
     * Last gallery result, passed back to PictureSelector as the preselection. It stays null until
     * the first pick.
     */
    private ArrayList<LocalMedia> selectList;
    /**
     * Birthplace parts, set by the area picker or by splitting the server address on ':'. save
     * only sends an address when both provinceName and cityName are non-empty.
     */
    private String provinceName, cityName, areaName;
    /**
     * Worker that runs initJsonData. It is kept so a repeated MSG_LOAD_DATA doesn't start a second
     * parse.
     */
    private Thread thread;
    private List<String> imglist = new ArrayList<>();
    /**
     * Written on the main thread by MSG_LOAD_SUCCESS and read by ShowAreaPickerView.
     */
    private boolean isLoaded = false;
    /**
     * Handler codes: MSG_LOAD_DATA starts the parse thread. mHandler has no case for
     * MSG_LOAD_FAILED, so that message changes nothing.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    //加载成功
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    //加载失败
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Last profile received in case 0.
     */
    private MyPersonageBean myPersonageBean;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_personage;
    }

    /**
     * The fixed picker lists are built first, then the background region parse is started, then
     * the profile is requested. The request passes "0" where save passes "1", and the reply is
     * read by case 0 as a MyPersonageBean.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        initListData();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        mPresenter.personageData(me.jessyan.art.mvp.Message.obtain(this, "msg"), "0", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }


    /**
     * The soft keyboard is hidden first so an edit field's keyboard doesn't stay over a picker or
     * the dialog. Request code 1 for the gallery is the value onActivityResult checks.
     */
    @OnClick({R.id.back_img, R.id.sex_tv, R.id.birth_tv, R.id.race_tv, R.id.constellation_tv, R.id.blood_tv, R.id.birthplace_tv, R.id.apply_tv, R.id.head_rl})
    public void OnClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.back_img:
                this.finish();
                break;
            case R.id.sex_tv:
                ShowSexPickerView(sex_tv);
                break;
            case R.id.birth_tv:
                ShowTimePicker();
                break;
            case R.id.race_tv:
                ShowRacePickerView(race_tv);
                break;
            case R.id.blood_tv:
                ShowBloodPickerView(blood_tv);
                break;
            case R.id.apply_tv:
                dialog();
                break;
            case R.id.birthplace_tv:
                ShowAreaPickerView(birthplace_tv);
                break;
            case R.id.head_rl:
                PictureSelector.create(mContent)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMedia(selectList)
                        .isCamera(true)
                        .forResult(1);
                break;
        }
    }
    /**
     * Only request 1 with RESULT_OK is handled. The first selected image is shown at once as the
     * avatar, then compressed and uploaded with the "avatar" tag. The avatar field changes only
     * when the upload reply arrives in case 2, so saving before then sends the old path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            String imgpath = selectList.get(0).getPath();
            imglist.clear();
            imglist.add(selectList.get(0).getPath());
            Glide.with(mContent).load(imgpath).apply(requestOptions).into(head_circle);


            ArrayList<File> uploadImg = editPhoto(imglist);
            mPresenter.upload_img(me.jessyan.art.mvp.Message.obtain(this, "msg"), uploadImg.get(0),"avatar");

        }
    }

    /**
     * 压缩图片
     *
     * @param imgFile
     */
    private ArrayList<File> editPhoto(List<String> imgFile) {
        ArrayList<File> files = new ArrayList<>();
        try {
            for (int i = 0; i < imgFile.size(); i++) {
                if (!imgFile.get(i).equals("0")) {
                    files.add(PicUtil.zipImage(imgFile.get(i)));
                }
            }
        } catch (NullPointerException e) {
            for (int i = 0; i < imgFile.size(); i++) {
                if (!imgFile.get(i).equals("0")) {
                    files.add(PicUtil.zipImage("file://" + imgFile.get(i)));
                }
            }
        }
        if (files.size() < 1) {
            return null;
        }
        return files;
    }

    /**
     * Only sex and birthday are required; every text field is sent as typed, even when empty.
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
        String nickName = nik_name_edt.getText().toString();
        String realName = name_edt.getText().toString();
        String enName = english_name_edt.getText().toString();
        String dxNum = douxi_number_tv.getText().toString();
        String height = stature_edt.getText().toString();
        String weight = weight_edt.getText().toString();
        String userSign = signature_edt.getText().toString();
        // The address is "province:city", or "" when either part is missing. For example, 广东 and
        // 深圳 give "广东:深圳", which is the form case 0 splits on ':' when the profile is loaded
        // again.
        String address= TextUtils.isEmpty(provinceName)?"":TextUtils.isEmpty(cityName)?"":provinceName+":"+cityName;
        // "1" marks this as the save call. The reply to it lands in case 1 of handleMessage.
        mPresenter.personageData2(me.jessyan.art.mvp.Message.obtain(this, "msg"),"1",nickName, avatar, sex, birthday, userSign,realName,address,
                 height, weight, nationality, blood, dxNum, enName);
    }

    @Override
    public MyPersonagePresenter obtainPresenter() {
        return new MyPersonagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * List order sets the stored codes. 男 at index 0 becomes sex "1" and 女 becomes "2"; blood 其他,
     * A, B, O, AB become "0" to "4", matching the switch in case 0; and a constellation code is
     * the sign's index here, starting with 白羊座 at 0.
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

    /**
     * Called around presenter requests to show and close the shared loading dialog.
     */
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
     * Replies from the presenter, told apart by what: 0 is the loaded profile, 1 is a successful
     * save, and 2 is the upload result for the avatar.
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            case 0:
                myPersonageBean= (MyPersonageBean) message.obj;
                //省市区地址信息
               int position = myPersonageBean.getAddress().indexOf(":");
               if (position!=-1){
                   String[] split = myPersonageBean.getAddress().split(":");
                   if (split.length>1){
                       provinceName=split[0];
                       cityName=split[1];
                   }
               }

                     // Only "1" shows 男; any other gender value shows 女. The raw value is still
                     // kept in sex below.
                     if (myPersonageBean.getGender().equals("1")){
                         sex_tv.setText("男");
                     }else {
                         sex_tv.setText("女");
                     }

                     birth_tv.setText(myPersonageBean.getBirthday());
                     race_tv.setText(myPersonageBean.getNotionName());
                     constellation_tv.setText(myPersonageBean.getConstellation());

                     //血型
                     switch (myPersonageBean.getBloodType()){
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


                     // The label shows the raw stored address, colon included, until the area
                     // picker replaces it with the province and city run together.
                     birthplace_tv.setText(myPersonageBean.getAddress());
                     nik_name_edt.setText(myPersonageBean.getName());
                     name_edt.setText(myPersonageBean.getRealName());
                     english_name_edt.setText(myPersonageBean.getEnName());
                     douxi_number_tv.setText(myPersonageBean.getDxNum());
                     stature_edt.setText(myPersonageBean.getHeight());
                     weight_edt.setText(myPersonageBean.getWeight());
                     signature_edt.setText(myPersonageBean.getUserSign());
    // The server returns a relative avatar path. It is prefixed with IMG_DOMAIN only for display,
    // and the unprefixed value is what avatar keeps for save.
    Glide.with(this).load(StaticBean.IMG_DOMAIN+myPersonageBean.getAvatar()).apply(requestOptions).into(head_circle);

                     // The number field can take focus only while dxNumFinish is "0"; any other
                     // value locks it.
                     if (myPersonageBean.getDxNumFinish().equals("0")){
                         douxi_number_tv.setFocusable(true);
                     }else {
                         douxi_number_tv.setFocusable(false);
                     }

                     // The nation list is rebuilt in server order. A nation's position here plus
                     // one becomes the nationality code the race picker stores.
                     RaceItems.clear();
                     for (int i = 0; i < myPersonageBean.getNations().size(); i++) {
                         RaceItems.add(myPersonageBean.getNations().get(i).getName());
                     }
                     // The server's codes are copied into the save fields so that the form can be
                     // saved without opening any picker.
                     sex=myPersonageBean.getGender();
                     birthday=myPersonageBean.getBirthday();
                     nationality=myPersonageBean.getNotionId();
                     constellation=myPersonageBean.getConstellation();
                     blood=myPersonageBean.getBloodType();
                     avatar=myPersonageBean.getAvatar();

                break;
            // The save succeeded. The toast is shown and the activity closes.
            case 1:
                ToastUtil.TextToast(mContent, "保存成功");
                finish();
                break;
            // Only the avatar path is updated here; the preview was already drawn in
            // onActivityResult.
            case 2:
                ImagUpUrl img = (ImagUpUrl) message.obj;
                avatar=img.getImagePath();
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation dialog before saving. Tapping the dismiss label or the background layout closes
     * it without saving. Submit calls save and then closes the dialog, so the dialog also closes
     * when save stops on a missing sex or birthday and shows its toast.
     */
    private void dialog() {
        final Dialog dialog = new Dialog(this, R.style.Transparent);
        dialog.setContentView(R.layout.dialog_my_personage);
        TextView dismess_view = dialog.findViewById(R.id.dismess_view);
        TextView submit_tv = dialog.findViewById(R.id.submit_tv);
        RelativeLayout all_ll = dialog.findViewById(R.id.all_ll);

        dismess_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        all_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 性别选择器
     *
     * @param tv
     */
    private void ShowSexPickerView(final TextView tv) {// 弹出选择器
        // returnData on the finish button fires onOptionsSelect with the wheel positions. Picking
        // 女, at index 1, stores sex "2" and shows 女.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(sexItems.get(options1));
                sex = options1 + 1 + "";
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                title_choise_ll.setEnabled(true);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setOutSideCancelable(false)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        pvCustomOptions.setPicker(sexItems);
        pvCustomOptions.show();
    }

    /**
     * 时间选择器
     */
    private void ShowTimePicker() {
        //时间的设置为：1970-2219
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2219, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date dateNew = new Date();
                // A negative difference means a date after now. The user gets a toast and nothing
                // is stored, so birthday keeps its old value.
                age = dateNew.getTime() - date.getTime();
                if (age < 0){
                    Toast.makeText(MyPersonageActivity.this,"请选择正确的年龄",Toast.LENGTH_SHORT).show();
                    return;
                }
                birth_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
                birthday=new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                // The date is read back from the label, split into month and day, and given to
                // getAstro. The sign's index in constellationItems becomes the code. For
                // 1990-04-05, month 4 and day 5 give 白羊座, so the code is "0"; for 12-25 the result
                // is 摩羯座 and the code is "9".
                String time = birth_tv.getText().toString().trim();
                String[] split = time.split("-");
                if (split != null && split.length >= 3) {
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    String astro = getAstro(month, day);
                    constellation_tv.setText(astro);
                    for (int i = 0; i < constellationItems.size(); i++) {
                        if (astro.equals(constellationItems.get(i))) {
                            constellation=i+"";
                        }
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                title_pickerView.setText("请选择出生年月");
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部不消失
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .setDividerColor(0xffcccccc)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.text66))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text66))
                .build();
        pvTime.show();
    }

    /**
     * 传入月份和日期返回相应得星座
     *
     * @param month 月份
     * @param day   日期
     * @return
     */
    private String getAstro(int month, int day) {
        //星座名称
        String[] constellationArr = {"", "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        //两个星座分割日期  即从"摩羯座"到"水瓶座"的分割日期为 1-19 ，以此类推
        int[] constellationEdgeDay = {0, 19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21};
        //超过分割日期则取下一个星座
        return day <= constellationEdgeDay[month] ? constellationArr[month] : constellationArr[month + 1];
    }

    /**
     * 民族选择
     *
     * @param tv
     */
    private void ShowRacePickerView(final TextView tv) {// 弹出选择器
        // RaceItems is empty until case 0 has run. After that, picking the nation at index 4
        // stores nationality "5".
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(RaceItems.get(options1));
                nationality = options1 + 1 + "";
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                title_choise_ll.setEnabled(true);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                title_pickerView.setText("请选择民族");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setOutSideCancelable(false)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        pvCustomOptions.setPicker(RaceItems);
        pvCustomOptions.show();
    }

    /**
     * 星座选择
     *
     * @param tv
     */
    private void ShowConstellationPickerView(final TextView tv) {// 弹出选择器
        // Same picker layout as the others, but the chosen sign's name itself goes into
        // constellation and its label.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(constellationItems.get(options1));
                constellation = constellationItems.get(options1);
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                title_choise_ll.setEnabled(true);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                title_pickerView.setText("请选择星座");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setOutSideCancelable(false)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        pvCustomOptions.setPicker(constellationItems);
        pvCustomOptions.show();
    }

    /**
     * 血型选择
     *
     * @param tv
     */
    private void ShowBloodPickerView(final TextView tv) {// 弹出选择器
        // Unlike sex and nationality, blood stores the plain index. Picking O, at index 3, gives
        // "3".
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv.setText(bloodItems.get(options1));
                blood = options1 + "";
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                title_choise_ll.setEnabled(true);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                title_pickerView.setText("请选择血型");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setOutSideCancelable(false)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();
        pvCustomOptions.setPicker(bloodItems);
        pvCustomOptions.show();
    }

    /**
     * 地区选择框
     */
    private void ShowAreaPickerView(final TextView tv) {
        // Only two wheels are used, with the third wheel view hidden below. The province always
        // comes from the chosen index. A city is taken only when its name is non-empty, otherwise
        // cityName keeps its previous value. The label shows the parts run together with no
        // separator, and save joins them with ':'.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                provinceName = options1Items.get(options1).getProvince();
                if (!TextUtils.isEmpty(options2Items.get(options1).get(option2))){
                    cityName = options2Items.get(options1).get(option2);
                }
                tv.setText(provinceName+cityName);
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                WheelView options3 = v.findViewById(R.id.options3);
                options3.setVisibility(View.GONE);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                title_pickerView.setText("请选择出生地");
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.returnData();
                        pvOptions.dismiss();


                        // The second setText replaces the first, so after finish the label shows
                        // only province followed by city.
                        tv.setText(provinceName+cityName+areaName);
                        tv.setText(provinceName+cityName);

                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.dismiss();
                    }
                });

            }
        }).setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setOutSideCancelable(false)
                .setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .build();

        // The picker is built before this check, but it is only shown once the background parse
        // has finished and filled provinceList. Until then, a wait message is shown instead.
        if (!isLoaded || provinceList.size()==0){
            ToastUtil.TextToast(this,"数据正在解析中请稍后...");
            return;
        }
        // provinceList and options2Items must have the same length with matching indexes, which
        // initJsonData ensures by adding one city list per province.
        pvOptions.setPicker(provinceList, options2Items);//二级选择器
        pvOptions.show();

    }

    /**
     * Runs on the worker thread from MSG_LOAD_DATA. The region asset is read, each province is
     * parsed with Gson, and the per-province city lists and per-city county lists are built. A
     * city without counties gets a single empty string so the three levels stay the same shape.
     */
    private void initJsonData() {//解析数据
          String JsonData = GsonToData.getJson(this,"region.json");//获取assets目录下的json文件数据
        final ArrayList<PerfctionProvince> jsonBean =parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            provinceList.add(jsonBean.get(i).getProvince());
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCities().get(c).getCity();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCities().get(c).getCounties() == null
                        || jsonBean.get(i).getCities().get(c).getCounties().size() == 0) {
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

       // This is sent even when parseData failed. The lists are then empty, and the size check in
       // ShowAreaPickerView is what keeps the picker from opening.
       mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }
    /**
     * Built during construction on the main thread, so handleMessage runs on the main looper. That
     * way isLoaded is set on the same thread that reads it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A thread is created at most once per activity, even if MSG_LOAD_DATA is sent
                    // again.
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
                // This only sets the flag. The picker itself checks it before reading the lists.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };
    /**
     * Each element of the JSON array is converted to a PerfctionProvince with its own Gson call.
     * On any exception the loop stops, the provinces parsed so far are returned, and
     * MSG_LOAD_FAILED is posted.
     */
    public ArrayList<PerfctionProvince> parseData(String result) {//Gson 解析
        ArrayList<PerfctionProvince> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i =0 ;i<data.length() ;i++){
                PerfctionProvince entity =new Gson().fromJson(data.optJSONObject(i).toString(), PerfctionProvince.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
