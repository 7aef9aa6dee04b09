package com.vallanex.mvpart.douxi.chat.listnumbr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallanex.mvpart.douxi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the letter list: avatar, name, newest message, its time and the unread count (hidden at
 * 0). The row layout is the resource passed in.
 */
public class ConversationAdapter extends ArrayAdapter<Conversation> {

    private int resourceId;
    private RequestOptions options = new RequestOptions().placeholder(R.mipmap.logo);

    public ConversationAdapter(Context context, int resource, List<Conversation> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        Conversation data = getItem(position);
        ImageView avatar = view.findViewById(R.id.avatar);
        TextView name = view.findViewById(R.id.name);
        TextView lastMessage = view.findViewById(R.id.last_message);
        TextView time = view.findViewById(R.id.message_time);
        TextView unread = view.findViewById(R.id.unread_num);

        name.setText(data.getName());
        lastMessage.setText(data.getLastMessageSummary());
        long seconds = data.getLastMessageTime();
        time.setText(seconds == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000)));
        long num = data.getUnreadNum();
        if (num > 0) {
            unread.setVisibility(View.VISIBLE);
            unread.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            unread.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getImagUrl())) {
            avatar.setImageResource(R.mipmap.logo);
        } else {
            Glide.with(getContext()).load(data.getImagUrl()).apply(options).into(avatar);
        }
        return view;
    }
}
