/*
 * Gathers the three inputs a live room needs and starts it through the presenter. initData builds
 * a four-column category grid over mList and requests the categories; the reply (what 0) refills
 * mList. A gallery pick returns in onActivityResult, where it is shown, compressed and uploaded;
 * the upload reply (what 1) sets cover. start_tv checks category and cover, stores the title in
 * content and calls startTXLive. Its reply (what 2) opens the room page and finishes this one.
 * category, cover and content are the state that the click handlers and handleMessage share.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveCategories;
import com.vallanex.mvpart.douxi.mvp.model.entity.StartLiveBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SinatvTypePresenter;
import com.vallanex.mvpart.douxi.mvp.util.PicUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 开直播, opened from the publish sheet: pick a live category, pick a cover from the gallery (it is
 * uploaded at once), type a title, then start. The started room goes to OneselfSinatvActivity with
 * extras "StartLiveBean" (StartLiveBean) and "content" (the title).
 */
public class SinatvTypeActivity extends BaseActivity<SinatvTypePresenter> implements IView {

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.content_edt)
    EditText content_edt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This activity itself, used where inner classes and helper calls need a Context or Activity.
     */
    private Activity mContent = this;
    /**
     * Created in initData and used by both cover loads, so the logo placeholder shows while an
     * image loads.
     */
    private RequestOptions requestOptions;
    private BaseQuickAdapter<LiveCategories.CategoriesBean, BaseViewHolder> mAdapter;
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place and
     * never replaced.
     */
    private List<LiveCategories.CategoriesBean> mList = new ArrayList<>();
    /** Id of the chosen category, null until one is tapped. */
    private String category;
    /** Path of the uploaded cover as the server answered it, null until uploaded. */
    private String cover;
    /**
     * The title as read at the last start_tv press. It is kept so the what 2 reply can pass it on
     * with the room.
     */
    private String content;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sinatv_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("开直播");
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The chosen category is drawn in the app colour, the others grey.
        mAdapter = new BaseQuickAdapter<LiveCategories.CategoriesBean, BaseViewHolder>(R.layout.item_sinatv_type, mList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveCategories.CategoriesBean item) {
                helper.setText(R.id.name_tv, item.getName());
                TextView name_tv = helper.getView(R.id.name_tv);
                // Every row is recoloured on each bind, so a full notify is enough to move the
                // highlight. Until a tap, category is null, so only an item with a null id would
                // match it.
                name_tv.setTextColor(ContextCompat.getColor(mContent,
                        TextUtils.equals(item.getId(), category) ? R.color.out_app : R.color.text99));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chosen item again keeps it chosen; there is no way to deselect.
                category = mList.get(position).getId();
                // Rebinding every row removes the highlight from the previous choice and adds it
                // to the new one.
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
        mPresenter.liveCategory(Message.obtain(this, "msg"));
    }

    @OnClick({R.id.back_img, R.id.cover_img, R.id.start_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.cover_img://封面
                // Request code 1 must match onActivityResult.
                PictureSelector.create(mContent)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .forResult(1);
                break;
            case R.id.start_tv://开始直播
                // The checks run in order, category then cover, so only the first missing item is
                // reported. An empty title is allowed.
                if (TextUtils.isEmpty(category)) {
                    ToastUtil.TextToast(mContent, "请选择直播分类");
                    return;
                }
                if (TextUtils.isEmpty(cover)) {
                    ToastUtil.TextToast(mContent, "请上传直播封面");
                    return;
                }
                // The title is read only here, after both checks have passed.
                content = content_edt.getText().toString();
                mPresenter.startTXLive(Message.obtain(this, "msg"), category, cover, content);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code changes nothing, so an earlier cover, if
        // there is one, stays.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // maxSelectNum(1) allows at most one pick, so only index 0 is read.
            if (selectList.isEmpty()) {
                return;
            }
            String imgpath = selectList.get(0).getPath();
            // The local file is shown at once, but cover keeps its previous value until the upload
            // reply arrives.
            Glide.with(mContent).load(imgpath).apply(requestOptions).into(cover_img);
            // As for the avatar, the compressed copy is uploaded; the cover counts only once the
            // upload reply (what 1) arrives.
            File file = PicUtil.zipImage(imgpath);
            mPresenter.upload_img(Message.obtain(this, "msg"), file, "cover");
        }
    }

    @Override
    public SinatvTypePresenter obtainPresenter() {
        return new SinatvTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(mContent, "请稍等...");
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
            case 0://直播分类
                LiveCategories liveCategories = (LiveCategories) message.obj;
                mList.clear();
                // A null category list leaves mList empty, and the grid is still refreshed.
                if (liveCategories.getCategories() != null) {
                    mList.addAll(liveCategories.getCategories());
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1://封面上传成功
                // The stored value is the path the server returned. The preview is reloaded from
                // StaticBean.IMG_DOMAIN followed by that path, so it switches from the local file
                // to the uploaded copy.
                cover = ((ImagUpUrl) message.obj).getImagePath();
                Glide.with(mContent).load(StaticBean.IMG_DOMAIN + cover).apply(requestOptions).into(cover_img);
                break;
            case 2://开播
                StartLiveBean startLiveBean = (StartLiveBean) message.obj;
                // content is the title read at the press that started this request.
                startActivity(new Intent(mContent, OneselfSinatvActivity.class)
                        .putExtra("StartLiveBean", startLiveBean)
                        .putExtra("content", content));
                // Finishing here means going back from the room does not return to this form.
                finish();
                break;
        }
    }
}
