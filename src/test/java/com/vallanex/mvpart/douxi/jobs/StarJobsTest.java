package com.vallanex.mvpart.douxi.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallanex.mvpart.douxi.AppTestBase;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.CheatsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.EventPlanningActivityActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyMoonActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarPondActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.StarRankingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.StarRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Star pool and wallet. */
public class StarJobsTest extends AppTestBase {

    /** An ordinary seeded user holding 15 shares of moon 501 (小雅之月): gives shares to fresh users in setups. */
    static final String MOON_DONOR_PHONE = "13800000004";

    @Test
    public void starPoolDropsAreCollectedIntoTheBalanceAndTodaysRecords() {
        MainActivity main = loginAs(newUser(), PASSWORD);
        click(main.findViewById(R.id.star_btn));
        View screen = main.starFragment.getView();
        List<View> four = settledDrops(screen.findViewById(R.id.wv_water));
        assertEquals(4, four.size());
        TextView balance = screen.findViewById(R.id.star_tv);
        assertEquals("0.000", balance.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.one_ll).getVisibility());

        click(four.get(0));
        assertEquals("0.520", balance.getText().toString());
        // the others in a row, before any answer comes back
        for (View drop : four.subList(1, 4)) {
            drop.performClick();
        }
        idle();
        assertEquals("4.760", balance.getText().toString());
        // once all are in, the pool reloads: today's records, and a growing drop in place of the others
        waitFor(() -> screen.findViewById(R.id.two_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wv_water_alone).getVisibility());
        assertEquals("领取星星", text(screen, R.id.one_today_name_tv));
        assertEquals("领取星星", text(screen, R.id.two_today_name_tv));
        assertTrue(text(screen, R.id.one_number_tv).startsWith("+"));

        click(screen.findViewById(R.id.star_ranking_tv));
        StarRankingActivity ranking = next(main, StarRankingActivity.class);
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 3);
        layout(ranking);
        // the pool's top three are the ranking's first three
        assertEquals(text(screen, R.id.one_ranking_name_tv), text(rows.getChildAt(0), R.id.name_tv));
        assertEquals(text(screen, R.id.three_ranking_name_tv), text(rows.getChildAt(2), R.id.name_tv));

        click(screen.findViewById(R.id.star_record_tv));
        StarRecordActivity records = next(main, StarRecordActivity.class);
        waitFor(() -> ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
        layout(records);
        assertTrue(screenText(records).contains("领取星星 |"));

        click(screen.findViewById(R.id.cheats_img));
        CheatsActivity cheats = next(main, CheatsActivity.class);
        waitFor(() -> text(cheats.getWindow().getDecorView(), R.id.basics_tv).equals("基础星力值 100"));
        // logging in is today's task done
        assertEquals(View.VISIBLE, cheats.findViewById(R.id.dl_ok_tv).getVisibility());

        click(screen.findViewById(R.id.event_planning_img));
        EventPlanningActivityActivity event = next(main, EventPlanningActivityActivity.class);
        assertTrue(screenText(event).startsWith("活动策划"));
    }

    @Test
    public void walletShowsStarsAndMoonsWithTheirRecords() {
        String phone = newUser();
        collectDrops(phone);
        giveMoonShares(MOON_DONOR_PHONE, userId(phone), 2);
        MainActivity main = loginAs(phone, PASSWORD);
        click(main.findViewById(R.id.my_btn));
        click(main.mineFragment.getView().findViewById(R.id.my_star_pool_ll));
        MyStarPondActivity wallet = next(main, MyStarPondActivity.class);
        RecyclerView moons = wallet.findViewById(R.id.recyclerView);
        waitFor(() -> "4.76".equals(text(wallet.getWindow().getDecorView(), R.id.star_number)) && moons.getAdapter().getItemCount() == 1);
        layout(wallet);
        assertTrue(screenText(wallet).contains("小雅之月 | 2.00"));

        clickRow(moons, 0);
        MyMoonActivity moonRecords = next(wallet, MyMoonActivity.class);
        waitFor(() -> ((RecyclerView) moonRecords.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        layout(moonRecords);
        assertTrue(screenText(moonRecords).matches(".*赵一鸣 \\| [^|]+ \\| \\+2\\.00.*"));

        click(wallet.findViewById(R.id.my_star_ll));
        MyStarActivity starRecords = next(wallet, MyStarActivity.class);
        waitFor(() -> ((RecyclerView) starRecords.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
        layout(starRecords);
        assertTrue(screenText(starRecords).matches(".*领取星星 \\| [^|]+ \\| \\+0\\.52.*"));
    }

    /** The drops shown once the pool has stopped redrawing them (showing the tab reloads it, twice). */
    private static List<View> settledDrops(ViewGroup drops) {
        long[] changed = {System.currentTimeMillis()};
        View[] first = {drops.getChildAt(0)};
        waitFor(() -> {
            if (drops.getChildAt(0) != first[0]) {
                first[0] = drops.getChildAt(0);
                changed[0] = System.currentTimeMillis();
            }
            return first[0] != null && System.currentTimeMillis() - changed[0] > 300;
        });
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < drops.getChildCount(); i++) {
            shown.add(drops.getChildAt(i));
        }
        return shown;
    }

    // ---- helpers shared with GivingJobsTest ----------------------------------------------------------------

    /** The text of the latest toast, the app's own or utilcode's (which shows its text in a view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (toast == null || (text != null && !text.isEmpty()) || toast.getView() == null) {
            return text;
        }
        return String.join(" ", visibleTexts(toast.getView()));
    }

    /** Measures and lays out the screen so its lists create their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        idle();
    }

    /** Taps a list row (the screen must be laid out). */
    static void clickRow(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The user id of a phone's account on the backend stand-in. */
    static String userId(String phone) {
        return call(login(phone), "/api/user/v1/userIndexInfo", "{}").get("userId").getAsString();
    }

    /** Collects every star drop waiting in the user's pool, straight on the backend stand-in. */
    static void collectDrops(String phone) {
        String session = login(phone);
        for (JsonElement drop : call(session, "/api/user/v1/starPool", "{}").getAsJsonArray("preReceive")) {
            call(session, "/api/user/v1/receiveStar", "{\"opId\":\"" + drop.getAsJsonObject().get("id").getAsString() + "\"}");
        }
    }

    /** Gives shares of moon 501 from one user to another, straight on the backend stand-in. */
    static void giveMoonShares(String fromPhone, String toUserId, int count) {
        call(login(fromPhone), "/api/user/v1/sendMoon", "{\"opId\":\"501\",\"otherId\":\"" + toUserId + "\",\"count\":\"" + count + "\"}");
    }

    /** A backend call as the session's user; returns the reply's data, which must be a success. */
    static JsonObject call(String session, String path, String json) {
        return reply(post(path, session, json)).get("data").getAsJsonObject();
    }
}
