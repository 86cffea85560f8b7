package com.rendatix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import server.TipsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The tips list, the single tip and TipsAdpater, against the tips server stand-in on a free port;
 * the JVM's proxy settings send the app's http requests there.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    static HttpServer server;
    static List<String[]> tips;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TipsServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        tips = TipsServer.tips();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a row a tip, in the data file's order, with its title, description and thumbnail.
     * The thumbnails are awaited in every test: Glide is one for all tests, and a load left running
     * when a test ends would never finish for the next one.
     */
    static void assertRowsShowTheTips(ViewGroup list) throws InterruptedException {
        waitFor(() -> list.getChildCount() == tips.size());
        for (int i = 0; i < tips.size(); i++) {
            View row = list.getChildAt(i);
            assertEquals(tips.get(i)[1], text(row, R.id.title));
            assertEquals(tips.get(i)[2], text(row, R.id.desc));
            waitFor(() -> ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() != null);
        }
    }

    RecyclerView openTips() throws InterruptedException {
        Tip tip = Robolectric.buildActivity(Tip.class).setup().get();
        RecyclerView list = (RecyclerView) tip.findViewById(R.id.lv);
        assertRowsShowTheTips(list);
        return list;
    }

    @Test
    public void tipShowsTheServersTipsInOrder() throws Exception {
        openTips();
    }

    @Test
    public void tappingACardOpensSingleTipsWithItsTip() throws Exception {
        RecyclerView list = openTips();
        list.getChildAt(1).performClick();
        Intent single = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(SingleTips.class.getName(), single.getComponent().getClassName());
        assertExtrasOf(tips.get(1), single);
    }

    /** The given field of every tip, in the data file's order. */
    static ArrayList<String> field(int index) {
        ArrayList<String> values = new ArrayList<>();
        for (String[] tip : tips) {
            values.add(tip[index]);
        }
        return values;
    }

    static void assertExtrasOf(String[] tip, Intent single) {
        assertEquals(tip[1], single.getCharSequenceExtra("title").toString());
        assertEquals(tip[2], single.getCharSequenceExtra("desc").toString());
        assertEquals(tip[3], single.getCharSequenceExtra("youtub").toString());
        assertEquals(tip[4], single.getCharSequenceExtra("image").toString());
    }

    @Test
    public void offlineTipToastsAndFetchesNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Tip tip = Robolectric.buildActivity(Tip.class).setup().get();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) tip.findViewById(R.id.lv)).getAdapter());
    }

    @Test
    public void aFailedRequestToasts() throws Exception {
        String api = Mainactivity.url;
        Mainactivity.url = "http://tips-site.example/no-such-api";
        try {
            Robolectric.buildActivity(Tip.class).setup();
            waitFor(() -> "Could not load the tips".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Mainactivity.url = api;
        }
    }

    @Test
    public void singleTipsShowsTheTipAndPlaysItsVideo() throws Exception {
        String[] tip = tips.get(0);
        Intent intent = new Intent().putExtra("title", tip[1]).putExtra("desc", tip[2])
                .putExtra("youtub", tip[3]).putExtra("image", tip[4]);
        SingleTips single = Robolectric.buildActivity(SingleTips.class, intent).setup().get();
        View screen = single.getWindow().getDecorView();
        assertEquals(tip[1], text(screen, R.id.title));
        assertEquals(tip[2], text(screen, R.id.desc));
        waitFor(() -> ((ImageView) single.findViewById(R.id.image)).getDrawable() != null);
        single.findViewById(R.id.play).performClick();
        Intent play = shadowOf(single).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(tip[3], play.getDataString());
    }

    @Test
    public void tipsAdpaterShowsRowsAndOpensTheTappedTip() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);
        list.setAdapter(new TipsAdpater(field(0), field(1), field(2), field(3), field(4), activity));
        activity.setContentView(list);
        assertRowsShowTheTips(list);
        list.getChildAt(2).performClick();
        Intent single = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleTips.class.getName(), single.getComponent().getClassName());
        assertExtrasOf(tips.get(2), single);
    }
}
