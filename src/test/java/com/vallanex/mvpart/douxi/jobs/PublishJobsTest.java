package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LiveEndActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.OneselfSinatvActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SinatvTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16 go live and J17 record a short video, from the publish button. */
public class PublishJobsTest extends AppTestBase {

    @Test
    public void goLiveWithCategoryAndCoverThenEndWithASummary() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        SinatvTypeActivity type = openGoLive(main);
        waitFor(() -> rows(type).getAdapter().getItemCount() == 4);
        click(row(type, 1));  // 戏曲
        click(type.findViewById(R.id.cover_img));
        ((EditText) type.findViewById(R.id.content_edt)).setText("今晚唱一段");
        click(type.findViewById(R.id.start_tv));
        OneselfSinatvActivity room = waitForNext(type, OneselfSinatvActivity.class);
        System.out.println(screenText(room));

        click(room.findViewById(R.id.back_img));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveEndActivity end = waitForNext(room, LiveEndActivity.class);
        waitFor(() -> ((TextView) end.findViewById(R.id.activity_live_end_name)).length() > 0);
        System.out.println(screenText(end));
    }

    @Test
    public void goingLiveNeedsACategoryAndACover() {
        SinatvTypeActivity type = openGoLive(loginAs(newUser(), PASSWORD));
        waitFor(() -> rows(type).getAdapter().getItemCount() == 4);
        click(type.findViewById(R.id.start_tv));
        assertEquals("请选择直播分类", ShadowToast.getTextOfLatestToast());
        click(row(type, 0));
        click(type.findViewById(R.id.start_tv));
        assertEquals("请上传直播封面", ShadowToast.getTextOfLatestToast());
    }

    private static SinatvTypeActivity openGoLive(MainActivity main) {
        click(main.findViewById(R.id.add_btn));
        Dialog publish = ShadowDialog.getLatestDialog();
        click(publish.findViewById(R.id.sinatv_tv));
        return next(main, SinatvTypeActivity.class);
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Row i of the screen's list, after a layout pass creates the rows. */
    private static View row(Activity activity, int i) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return rows(activity).getLayoutManager().findViewByPosition(i);
    }
}
