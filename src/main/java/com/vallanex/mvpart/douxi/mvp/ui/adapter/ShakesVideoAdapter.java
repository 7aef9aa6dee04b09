/*
 * Feeds a RecyclerView of full-screen short-video pages from a list of
 * ShortVideoRecommendBean.Video items. onCreateViewHolder inflates each page, and the ViewHolder
 * looks up its views and builds one TXVodPlayer for that holder. onBindViewHolder then fills the
 * page from the item at its position: it loads the avatar URL into both the large thumbnail and
 * the round head image, and attaches the holder's player to its video view. The list given to the
 * constructor is kept by reference, so getItemCount and binding follow whatever the caller later
 * puts in it.
 */
package com.vallanex.mvpart.douxi.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.ShortVideoRecommendBean;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.view.douyingmusic.MusicalNoteLayout;

import java.util.List;

public class ShakesVideoAdapter extends RecyclerView.Adapter<ShakesVideoAdapter.ViewHolder> {

    private Context context;
    /**
     * Placeholder-only options, reused for every head image; the thumbnail builds its own options
     * on each bind instead.
     */
    RequestOptions requestOptions;

    private int[] imgs = {R.mipmap.img_video_1, R.mipmap.img_video_2};
    private int[] videos = {R.raw.void_1, R.raw.void_2};

    /**
     * Assigned, not copied, in the constructor; whoever changes this list must notify the adapter
     * afterwards.
     */
    List<ShortVideoRecommendBean.Video> shortVideoRecommendBeans;

    public ShakesVideoAdapter(Context context, List<ShortVideoRecommendBean.Video> shortVideoRecommendBeans) {
        this.context = context;
        this.shortVideoRecommendBeans = shortVideoRecommendBeans;

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_thumb;
        TXCloudVideoView superVodPlayerView;
        TXVodPlayer mVodPlayer;

        VideoView videoView;
        ImageView img_play;
        RelativeLayout rootView;
        CircleImageView head_circle_img;
        MusicalNoteLayout music_note_layout;
        TextView name_tv, content_tv, music_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            img_thumb = itemView.findViewById(R.id.img_thumb);
            superVodPlayerView = itemView.findViewById(R.id.superVodPlayerView);
            // The player is made once per holder, not per bind, so a recycled page keeps and
            // reuses the same player instance.
            mVodPlayer = new TXVodPlayer(superVodPlayerView.getContext());

            videoView = itemView.findViewById(R.id.video_view);
            img_play = itemView.findViewById(R.id.img_play);
            rootView = itemView.findViewById(R.id.root_view);
            head_circle_img = itemView.findViewById(R.id.head_circle_img);
            music_note_layout = itemView.findViewById(R.id.music_note_layout);
            name_tv = itemView.findViewById(R.id.name_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            music_tv = itemView.findViewById(R.id.music_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shakes_video_view_pager, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShortVideoRecommendBean.Video video = shortVideoRecommendBeans.get(position);
        // On an empty or null avatar path, the pending Glide load is cancelled and the image is
        // cleared, so a recycled holder does not keep showing the previous item's picture.
        if (!TextUtils.isEmpty(video.getAvatar())) {
            Glide.with(holder.img_thumb.getContext())
                    .load(StaticBean.IMG_DOMAIN + video.getAvatar())
                    .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.img_thumb);
        } else {
            Glide.with(holder.img_thumb.getContext()).clear(holder.img_thumb);
            holder.img_thumb.setImageDrawable(null);
        }

        // Re-attaching on every bind keeps the player pointed at this holder's view, and the tag
        // lets code that has only the view fetch the player with getTag.
        holder.mVodPlayer.setPlayerView(holder.superVodPlayerView);
        holder.superVodPlayerView.setTag(holder.mVodPlayer);

        // Unlike the thumbnail, this load runs whatever the avatar value is, and it shows the logo
        // placeholder while the request is pending.
        Glide.with(context).load(StaticBean.IMG_DOMAIN + video.getAvatar()).apply(requestOptions).into(holder.head_circle_img);
        // The music note animation is fed the same prefixed avatar URL as the two images above.
        holder.music_note_layout.setImageResourceUrl(StaticBean.IMG_DOMAIN + video.getAvatar());
        holder.name_tv.setText("@" + video.getUserName());
        holder.content_tv.setText(video.getVideoName());
        holder.music_tv.setText(video.getMusicName());
    }

    @Override
    public int getItemCount() {
        return shortVideoRecommendBeans.size();
    }
}
