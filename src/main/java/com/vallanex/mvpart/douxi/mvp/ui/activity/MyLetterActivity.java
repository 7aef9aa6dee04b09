/*
 * Lists the user's private chat conversations from the IM SDK. ConversationPresenter delivers
 * conversations to initView(List), which rebuilds conversationList and starts one profile lookup
 * for names and avatars. updateMessage moves a conversation to the end of the list when a message
 * arrives, and the context menu deletes one. ConversationAdapter is built over conversationList,
 * so every change is followed by a redraw, and refresh also asks FriendshipManagerPresenter for
 * the latest friendship message. A tap opens the tapped conversation's detail screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.chat.FriendshipManagerPresenter;
import com.vallanex.mvpart.douxi.chat.listnumbr.Conversation;
import com.vallanex.mvpart.douxi.chat.listnumbr.ConversationAdapter;
import com.vallanex.mvpart.douxi.chat.listnumbr.ConversationPresenter;
import com.vallanex.mvpart.douxi.chat.listnumbr.ConversationView;
import com.vallanex.mvpart.douxi.chat.listnumbr.CustomMessage;
import com.vallanex.mvpart.douxi.chat.listnumbr.FriendshipMessageView;
import com.vallanex.mvpart.douxi.chat.listnumbr.NomalConversation;
import com.vallanex.mvpart.douxi.chat.model.FriendshipConversation;
import com.vallanex.mvpart.douxi.chat.model.MessageFactory;
import com.vallanex.mvpart.douxi.mvp.presenter.MyLetterPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MyLetterActivity extends BaseActivity<MyLetterPresenter> implements  IView, FriendshipMessageView, ConversationView {

    private Activity mContext = this;

    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;
    /**
     * Shared with ConversationAdapter as its data; the add, remove and sort calls in this class
     * change what the list view shows.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    private ConversationPresenter presenter;
    /**
     * Created on the first friendship reply and updated in place on later ones.
     */
    private FriendshipConversation friendshipConversation;
    private ConversationAdapter adapter;
    private FriendshipManagerPresenter friendshipManagerPresenter;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.list)
    ListView listView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_letter;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        main_title_tv.setText("私信");
        initListner();
        adapter=new ConversationAdapter(this, R.layout.item_conversation, conversationList);
        listView.setAdapter(adapter);
        // Must exist before refresh or initView run, because both call it.
        friendshipManagerPresenter=new FriendshipManagerPresenter(this);
        presenter=new ConversationPresenter(this);
        // Enables the long-press menu that onCreateContextMenu builds and onContextItemSelected
        // handles.
        registerForContextMenu(listView);
        presenter.getConversation();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void initListner(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes conversationList directly, which holds because the adapter
                // renders that same list.
                conversationList.get(i).navToDetail(mContext);
                Log.e("name : av",conversationList.size()+"");
            }
        });

    }



    @OnClick({R.id.back_img})
    public void onClick(View v){
        if (v.getId()==R.id.back_img){
            finish();
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Nullable
    @Override
    public MyLetterPresenter obtainPresenter() {
        return new MyLetterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                break;
        }
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem item, long unreadCount) {
        // A single friendship entry is kept: it is built from the first item and then given each
        // newer item.
        if (friendshipConversation == null){
            friendshipConversation = new FriendshipConversation(item);
        }else{
            friendshipConversation.setLastMessage(item);
        }
        friendshipConversation.setUnreadCount(unreadCount);
        // Orders conversations by Conversation's own comparison before the list is redrawn.
        Collections.sort(conversationList);
       refresh();
    }

    @Override
    public void refresh() {
            friendshipManagerPresenter.getFriendshipLastMessage();
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> list) {
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void initView(List<TIMConversation> data) {
        // Rebuilds the list from scratch. Only C2C and Group conversations are kept, other types
        // fall through the switch, and the peer "admin" is skipped.
        conversationList.clear();
        for (TIMConversation item : data){
            switch (item.getType()){
                case C2C:
                case Group:
                    if (!item.getPeer().equals("admin")){
                        Log.e("人名",item.getPeer());
                        conversationList.add(new NomalConversation(item));
                    }
                    Log.e("人名==",item.getPeer());
                    break;
            }
        }
        // Gathers the identifiers of the kept conversations so that all names and avatars come
        // from one profile request.
        List<String> identifes = new ArrayList<>();
        for (Conversation c: conversationList) {
            identifes.add(c.getIdentify());
        }
        getUser(identifes);
        Log.e("sice",""+conversationList.size());
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the current list.
        if (message == null){
            adapter.notifyDataSetChanged();
            return;
        }
        // System conversations and custom messages never change the list.
        if (message.getConversation().getType() == TIMConversationType.System){
            return;
        }
        if (MessageFactory.getMessage(message) instanceof CustomMessage){
            return;
        }
        // If an equal conversation is already listed, that entry is reused so its name and avatar
        // survive. It is taken out so that it can be added again at the end.
        NomalConversation conversation = new NomalConversation(message.getConversation());
        boolean listed = false;
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation c = iterator.next();
            if (conversation.equals(c)) {
                conversation = (NomalConversation) c;
                listed = true;
                iterator.remove();
                break;
            }
        }
        conversation.setLastMessage(MessageFactory.getMessage(message));
        // An entry with the name "admin" is not appended. A conversation not yet named is appended
        // only if it was already listed.
        if (!"admin".equals(conversation.getName()) && (listed || !TextUtils.isEmpty(conversation.getName()))){
            conversationList.add(conversation);
        }
        refresh();
    }

    private void getUser(List<String> list){
        // A failed lookup is ignored, so conversations keep whatever name and avatar they already
        // had.
        TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // Each profile is matched against every conversation by identifier. For example, 3
                // profiles and 5 conversations make 15 comparisons, and every match gets the
                // nickname and face URL.
                for (int i=0;i<timUserProfiles.size();i++){
                    for (int j=0;j<conversationList.size();j++){
                        if (TextUtils.equals(conversationList.get(j).getIdentify(), timUserProfiles.get(i).getIdentifier())){
                            conversationList.get(j).setNaikName(timUserProfiles.get(i).getNickName());
                            conversationList.get(j).setImagUrl(timUserProfiles.get(i).getFaceUrl());
                        }
                    }
                }
                refresh();
            }
        });
    }

    @Override
    public void updateFriendshipMessage() {
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void removeConversation(String identify) {
        // Removes only the first conversation with the given identifier and skips entries whose
        // identifier is null. If nothing matches, the list is not redrawn.
        Iterator<Conversation> iterator = conversationList.iterator();
        while ( iterator.hasNext()){
            Conversation conversation = iterator.next();
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)){
                iterator.remove();
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {

    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        // Item id 1 is the entry that onCreateContextMenu adds. The conversation leaves the list
        // only when delConversation reports success.
        NomalConversation conversation = (NomalConversation) conversationList.get(info.position);
        switch (item.getItemId()) {
            case 1:
                if (conversation != null && presenter.delConversation(conversation.getType(), conversation.getIdentify())){
                    conversationList.remove(conversation);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        Conversation conversation = conversationList.get(info.position);
        if (conversation instanceof NomalConversation){
            // Added only for NomalConversation entries, in group 0 with item id 1 and order 0;
            // onContextItemSelected checks that id.
            menu.add(0, 1, 0, "删除会话");
        }
    }
}
