/*
 * Splash screen that fetches advertising images, plays them in a banner and then moves to
 * MainActivity. onCreate sets up the views and banner, then posts the request; a 200 response with
 * images fills the banner and schedules a tap on out_tv after 2000 ms per image, an empty image
 * list goes to MainActivity at once, and an error, another code or bad JSON posts toMain after
 * 2000 ms. Every delayed action runs on the one handler, which onDestroy clears, and out_tv's
 * click listener is the normal way out.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MobannerBean;
import com.vallanex.mvpart.douxi.mvp.util.HttpUtil;
import com.vallanex.mvpart.douxi.mvp.util.XutilsGlideImageLoaderTwo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪图页
 */
public class AdvertisingActivity extends AppCompatActivity{
    private Banner mBanner;
    private TextView out_tv;
    /**
     * Full image URLs for the banner; cleared and refilled on each successful response.
     */
    private List<String> imags=new ArrayList<>();;
    /**
     * Index of the last page selected in the banner, written by onPageSelected.
     */
    private int currentItem;
    /**
     * A message with what equal to 1 makes out_tv visible; other codes only reach the superclass.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                out_tv.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Opens MainActivity and closes the splash; posted with a delay when the ads cannot be shown.
     */
    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            Intent intent=new Intent(AdvertisingActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        initView();
        initBanner();
        ads(this, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request leaves the splash up for 2000 ms before opening MainActivity.
                handler.postDelayed(toMain,2000);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.optInt("code")==200){
                        Gson gson=new Gson();
                        // The "data" member is parsed separately from the outer object, so only
                        // its contents must match MobannerBean.
                        MobannerBean mobannerBean=gson.fromJson(jsonObject.optString("data"),new TypeToken<MobannerBean>(){}.getType());
                        imags.clear();
                        for (int i = 0; i <mobannerBean.getImages().size() ; i++) {
                            // Each image path is prefixed with StaticBean.IMG_DOMAIN to form the
                            // URL the banner loads.
                            imags.add(StaticBean.IMG_DOMAIN+mobannerBean.getImages().get(i).getImage());
                        }
                        if (imags.size()>0){
                            mBanner.setImages(imags);
                            mBanner.setImages(imags);
                            //开始轮播
                            mBanner.start();
                            // The delay equals the image count times the 2000 ms page delay, so
                            // each image is shown once: 3 images give 6000 ms, after which
                            // performClick runs out_tv's listener and opens MainActivity.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    out_tv.performClick();
                                }
                            },imags.size()*2000);
                        }else {
                            // A 200 response with no images skips the 2000 ms wait and leaves at
                            // once.
                            Intent intent=new Intent(AdvertisingActivity.this,MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }else {
                        // Any code other than 200 is treated like a failed request.
                        handler.postDelayed(toMain,2000);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is logged and the screen moves to MainActivity
                    // after 2000 ms.
                    e.printStackTrace();
                    handler.postDelayed(toMain,2000);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes every pending runnable and message, including toMain and the delayed
        // performClick, so MainActivity is not started after this screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mBanner=findViewById(R.id.banner);
        out_tv=findViewById(R.id.out_tv);
        // The only exit when ads play; the delayed performClick in onCreate uses this same
        // listener.
        out_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AdvertisingActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    private void initBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new XutilsGlideImageLoaderTwo());
        // Auto play with a 2000 ms delay, set below, advances one page every 2000 ms.
        mBanner.isAutoPlay(true);
        //设置viewpager是否可以滚动
        mBanner.setViewPagerIsScroll(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                if (position == 0) {
                    // Auto play stops each time position 0 is selected.
                    mBanner.stopAutoPlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置轮播时间
        mBanner.setDelayTime(2000);
    }
    private void ads(Context context, StringCallback callback){
        HttpParams params=new HttpParams();
        // opType "1" is the only parameter; the result goes to the callback passed in from
        // onCreate.
        params.put("opType","1");
        HttpUtil.post(context,"ads","http://api.app.example/common/v1/ads",params,callback);
    }
}
