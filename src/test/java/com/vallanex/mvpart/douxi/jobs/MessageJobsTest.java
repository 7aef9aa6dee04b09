/*
 * Drives the messaging screens end to end under Robolectric. The first test has one fresh user
 * send a letter to another and checks four things in turn: the unread badge on the My tab, the row
 * in MyLetterActivity, the chat history in ChatActivity, and a reply sent from there. It then
 * checks that the letter list shows that reply as the newest message. The second test opens system
 * messages from settings, reads the first one, and checks that its rad_view goes away both at once
 * and after the list is loaded again. Navigation and waiting come from AppTestBase, and layout
 * forces a measure and layout pass so list rows exist before they are read.
 */
package com.vallanex.mvpart.douxi.jobs;

import static com.vallanex.mvpart.douxi.jobs.MoJobsTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.TIMManager;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ChatActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MessageDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyLetterActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SettingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SystemMessagesActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MyFragment;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Messages and chat, system messages. */
public class MessageJobsTest extends AppTestBase {

    @Test
    public void aLetterArrivesAndIsAnsweredInTheChat() {
        // The peer is a second fresh user whose id comes from the backend. The "user_pro_" prefix
        // gives the same identity form that the IM login user is compared against below.
        String peer = "user_pro_" + api(newUser(), "/api/user/v1/userIndexInfo", "")
                .getAsJsonObject("data").get("userId").getAsString();
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(main.findViewById(R.id.my_btn));
        MyFragment my = fragment(main, MyFragment.class);
        String me = "user_pro_" + LoginUserInfoUtil.getLoginUserInfoBean().getUserId();
        // The letter is addressed to this user, so the IM session has to be logged in as this user
        // before it is sent.
        waitFor(() -> me.equals(TIMManager.getInstance().getLoginUser()));

        TIMManager.getInstance().sendC2CAs(peer, me, "你好，在吗？");
        // The badge becomes visible only once the letter has reached the My tab, and it then
        // counts one unread letter.
        waitFor(() -> my.getView().findViewById(R.id.letter_num_tv).getVisibility() == View.VISIBLE);
        assertEquals("1", text(my.getView(), R.id.letter_num_tv));

        click(my.getView().findViewById(R.id.letter_tv));
        MyLetterActivity letters = next(main, MyLetterActivity.class);
        ListView list = letters.findViewById(R.id.list);
        layout(letters);
        System.out.println(screenText(letters));
        assertEquals(1, list.getCount());
        // Screen text joins the visible texts with " | ": the title, the sender, the last message,
        // a time text without a pipe, and the unread count 1.
        assertTrue(screenText(letters).matches("私信 \\| " + peer + " \\| 你好，在吗？ \\| [^|]+ \\| 1"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatActivity chat = next(letters, ChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        // The chat history loads asynchronously and at first holds only the received letter.
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        // An empty input is refused with a toast and adds no message.
        click(chat.findViewById(R.id.send_tv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.input_edt)).setText("在的");
        click(chat.findViewById(R.id.send_tv));
        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        layout(chat);
        System.out.println(screenText(chat));
        // The send button's label is dropped so that only the name and the messages are compared,
        // with the peer's letter first and the reply second.
        assertEquals(peer + " | 你好，在吗？ | 在的", screenText(chat).replace(" | 发送", ""));
        // The reply is the second row, and it shows its right_tv view.
        assertEquals(View.VISIBLE, messages.getChildAt(1).findViewById(R.id.right_tv).getVisibility());
        chat.finish();

        // idle lets the letter list refresh after the chat closes. The pattern has no trailing
        // count, so the row now ends at its time, with the reply as the last message and no unread
        // count.
        idle();
        layout(letters);
        System.out.println(screenText(letters));
        assertTrue(screenText(letters).matches("私信 \\| " + peer + " \\| 在的 \\| [^|]+"));
    }

    @Test
    public void systemMessagesFromSettingsAreReadInTheirDetail() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(main.findViewById(R.id.my_btn));
        click(fragment(main, MyFragment.class).getView().findViewById(R.id.set_img));
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings.findViewById(R.id.system_messages_tv));
        SystemMessagesActivity list = next(settings, SystemMessagesActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        layout(list);
        System.out.println(screenText(list));
        View first = rows.getChildAt(0);
        // The first row starts unread, which shows as a visible rad_view.
        assertEquals(View.VISIBLE, first.findViewById(R.id.rad_view).getVisibility());
        String title = text(first, R.id.name_tv);
        String time = text(first, R.id.time_tv);

        click(first);
        MessageDetailsActivity detail = next(list, MessageDetailsActivity.class);
        // The detail loads asynchronously and is ready once its title equals the title of the row
        // that was tapped.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name_tv).equals(title));
        assertEquals("消息详情 | 欢迎来到抖戏 | 在这里看戏、学戏、演戏，发现更多戏曲之美。 | " + time, screenText(detail));
        // The list is laid out again so that the rebound first row shows its rad_view hidden after
        // the read.
        layout(list);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.rad_view).getVisibility());

        detail.finish();
        list.finish();

        // The list is opened afresh from settings, so the read state shown here comes from a new
        // load, while the second row stays unread.
        click(settings.findViewById(R.id.system_messages_tv));
        SystemMessagesActivity again = next(settings, SystemMessagesActivity.class);
        RecyclerView rowsAgain = again.findViewById(R.id.recyclerView);
        waitFor(() -> rowsAgain.getAdapter().getItemCount() == 3);
        layout(again);
        assertEquals(title, text(rowsAgain.getChildAt(0), R.id.name_tv));
        assertEquals(View.GONE, rowsAgain.getChildAt(0).findViewById(R.id.rad_view).getVisibility());
        assertEquals(View.VISIBLE, rowsAgain.getChildAt(1).findViewById(R.id.rad_view).getVisibility());
    }

    /** Lays the activity's views out on a 480×800 screen, so lists create their rows. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // RecyclerView creates and attaches its rows during layout, so measuring alone would leave
        // getChildAt with nothing to return.
        root.layout(0, 0, 480, 800);
    }
}
