/*
 * Shows a user's profile record (name, gender, birth details, height, weight and avatar) from a
 * detail object delivered over the default EventBus under the tag "RecordFragment". It also offers
 * two actions. Bus registration spans onCreate to onDestroy, while the text views are bound in
 * onCreateView, so the fields are filled only when an event arrives. The delect_tv action opens a
 * screen with the user's sign once a detail object is held. The invite action sends a user who
 * isn't logged in to login first.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.AcrossDetailsFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
import com.vallanex.mvpart.douxi.mvp.ui.activity.DeduceCareerActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.InviteActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RecordFragment extends Fragment implements View.OnClickListener{

    private View mView;

    private TextView delect_tv;//注销
    private TextView invite_tv;//邀请

    private TextView fragment_record_name;//姓名
    private TextView fragment_record_english_name;//英文名
    private TextView fragment_record_sex;//性别
    private TextView fragment_record_birthday;//出生日期
    private TextView fragment_record_ethnic;//民族
    private TextView fragment_record_constellation;//星座
    private TextView fragment_record_blood_type;//血型
    private TextView fragment_record_stature;//身高
    private TextView fragment_record_weight;//体重
    private TextView fragment_record_place_of_birth;//出生地
    private ImageView fragment_record_iv;//账号头像

    /**
     * Last detail object delivered; it is null until the first event, and onClick checks for that.
     */
    private LookOtherInfoBean.DetailInfoBean detailInfoBean;

    RequestOptions requestOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_record, null);

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        initView();
        initListener();
        return mView;
    }

    @Subscriber(tag = "RecordFragment")
    public void refresh(LookOtherInfoBean.DetailInfoBean detailInfoBean) {
        // Kept for onClick, then every field is written; this relies on the views already bound by
        // onCreateView.
        this.detailInfoBean = detailInfoBean;
        setData(detailInfoBean);
    }

    private void setData(LookOtherInfoBean.DetailInfoBean detailInfoBean) {
        // Each field is a fixed label followed by the raw value.
        fragment_record_name.setText("姓名  " + detailInfoBean.getName());
        fragment_record_english_name.setText("英文名  " + detailInfoBean.getEnName());

        // Gender code 1 shows male and 2 shows female; any other code, including 0, shows the
        // undisclosed label.
        if (detailInfoBean.getGender() == 1){
            fragment_record_sex.setText("性别  男");
        }else if (detailInfoBean.getGender() == 2){
            fragment_record_sex.setText("性别  女");
        }else{
            fragment_record_sex.setText("性别  保密");
        }
        fragment_record_birthday.setText("出生日期  " + detailInfoBean.getBirthday());
        fragment_record_ethnic.setText("民族  " + detailInfoBean.getNotionName());
        fragment_record_constellation.setText("星座  " + detailInfoBean.getConstellation());
        fragment_record_blood_type.setText("血型  " + detailInfoBean.getBloodType());
        // Units are appended to the number, so a height of 170 shows "身高  170cm".
        fragment_record_stature.setText("身高  " + detailInfoBean.getHeight() + "cm");
        fragment_record_weight.setText("体重  " + detailInfoBean.getWeight() + "kg");
        fragment_record_place_of_birth.setText("出生地  " + detailInfoBean.getAddress());


        // The avatar URL is StaticBean.IMG_DOMAIN followed by the avatar path, with the logo as
        // placeholder.
        Glide.with(getActivity())
                .load(StaticBean.IMG_DOMAIN + detailInfoBean.getAvatar())
                .apply(requestOptions)
                .into(fragment_record_iv);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run before initListener, which sets click listeners on two of these views.
     */
    private void initView() {
        delect_tv = mView.findViewById(R.id.delect_tv);
        invite_tv = mView.findViewById(R.id.invite_tv);

        fragment_record_name = mView.findViewById(R.id.fragment_record_name);
        fragment_record_english_name = mView.findViewById(R.id.fragment_record_english_name);
        fragment_record_sex = mView.findViewById(R.id.fragment_record_sex);
        fragment_record_birthday = mView.findViewById(R.id.fragment_record_birthday);
        fragment_record_ethnic = mView.findViewById(R.id.fragment_record_ethnic);
        fragment_record_constellation = mView.findViewById(R.id.fragment_record_constellation);
        fragment_record_blood_type = mView.findViewById(R.id.fragment_record_blood_type);
        fragment_record_stature = mView.findViewById(R.id.fragment_record_stature);
        fragment_record_weight = mView.findViewById(R.id.fragment_record_weight);
        fragment_record_place_of_birth = mView.findViewById(R.id.fragment_record_place_of_birth);
        fragment_record_iv = mView.findViewById(R.id.fragment_record_iv);
    }

    private void initListener() {
        delect_tv.setOnClickListener(this);
        invite_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delect_tv:{//注销
                // With no detail object received there is no user sign to pass, so the tap does
                // nothing.
                if (detailInfoBean == null) break;
                Intent intent = new Intent(getActivity(), DeduceCareerActivity.class);
                intent.putExtra("userSign",detailInfoBean.getUserSign());
                startActivity(intent);
            }
            break;

            case R.id.invite_tv:{//邀请
                // An empty login user id counts as not logged in and leads to the login screen
                // instead of the invite screen.
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())){//登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), InviteActivity.class);
                    startActivity(intent);
                }
            }
            break;

            default:
                break;
        }
    }
}
