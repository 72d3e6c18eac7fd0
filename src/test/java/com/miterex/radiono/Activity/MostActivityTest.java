/*
 * Drives Most_Activity under Robolectric against a local RadioApiServer. Before each test the
 * static Setting flags are put back and AsyncTasks run inline. open then serves a given number of
 * stations, launches the screen, calls its private getData and lets the paused main looper run one
 * 20 ms frame. Because the licence check refuses, nothing loads until getData is called by hand.
 * Much of the checked state lives in statics: Setting, adapter_home and PlayService.mediaPlayer.
 */
package com.miterex.radiono.Activity;

import static android.view.View.*;
import static com.miterex.radiono.Activity.Most_Activity.adapter_home;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.miterex.radiono.R;
import com.miterex.radiono.SharedPref.Setting;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import server.RadioApiServer;

@RunWith(RobolectricTestRunner.class)
public class MostActivityTest {

    private Most_Activity activity;

    @Before
    public void reset() {
        // Setting is static, so ad and layout flags turned on by one test would carry into the
        // next.
        Setting.ToolBar_Color = Setting.isAdmobNativeAd = Setting.isBannerAd = Setting.isInterAd = false;
        Setting.My_layut_type = "";
        // The background step then runs on the calling thread, but the result still reaches the
        // activity through the main looper, hence the idle after each load.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // Also the README's start: prints what the screen shows
    @Test
    public void appStartsBehindTheLicence() {
        // Checks the launcher entry and what a bare start shows when the licence check refuses:
        // the database exists, the title is set, the drawer is locked and neither a list nor a
        // banner is loaded.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(Most_Activity.class.getName(), app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        start();
        System.out.println("Started '" + activity.toolbar.getTitle() + "', rows: " + rv().getChildCount() + ", licence: " + ShadowLog.getLogsForTag("Nemosofts").get(0).msg);
        assertTrue(app.getDatabasePath("radio.db").exists());
        assertEquals(activity.getString(R.string.most), activity.toolbar.getTitle());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawer.getDrawerLockMode(Gravity.LEFT));
        assertNull(rv().getAdapter());
        assertEquals(0, view(R.id.adView_radio).getHeight());
        assertEquals(R.drawable.ic_keyboard_backspace_black_24dp2, shadowOf(activity.toolbar.getNavigationIcon()).getCreatedFromResId());
        Setting.ToolBar_Color = true;
        // Not laid out: the panel moves at once
        activity = Robolectric.buildActivity(Most_Activity.class).create().get();
        assertEquals(R.drawable.ic_keyboard_backspace_black_24dp, shadowOf(activity.toolbar.getNavigationIcon()).getCreatedFromResId());
        activity.mLayout.setPanelState(PanelState.EXPANDED);
        // The first back collapses the expanded panel and keeps the screen; only the second back
        // finishes it.
        activity.onBackPressed();
        assertEquals(PanelState.COLLAPSED, activity.mLayout.getPanelState());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listLoadsPageByPage() throws Exception {
        // There are 70 stations, most viewed first, so row i shows S(70 − i): row 0 is S70 and row
        // 59 is S11.
        open(70, "");
        assertEquals(INVISIBLE, view(R.id.load_video).getVisibility());
        assertEquals("S70", text(row(0)));
        scrollDown(2);
        assertEquals(VISIBLE, view(R.id.fab).getVisibility());
        view(R.id.fab).performClick();
        idle(300);
        assertEquals(GONE, view(R.id.fab).getVisibility());
        scrollDown(7);
        assertEquals("S11", text(row(59)));
        assertEquals(60, adapter_home.getItemCount());
        // 12 stations make one full page and one page of 2, so further scrolling leaves the count
        // at 12.
        open(12, "");
        scrollDown(2);
        assertEquals(12, adapter_home.getItemCount());
    }

    @Test
    public void errorsShowTheirMessageAndRetry() throws Exception {
        open(0, "");
        assertError(R.string.err_no_songs_found);
        // The server is stopped at once, so SERVER_URL points at a closed port, the request fails
        // and the server error shows.
        serve(1, "").stop(0);
        getData();
        idle(1);
        assertError(R.string.err_server);
        serve(1, "");
        getData();
        idle(1);
        assertEquals(VISIBLE, rv().getVisibility());
        // The server expects the key other, which the app does not send, so it answers
        // verifyStatus -1 with its message, and the app shows that message in a dialog.
        open(1, "other");
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.error_unauth_access), dialog.getTitle());
        assertEquals("Invalid API key", dialog.getMessage());
        // With no active network, the network check fails before any request is made.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(1, "");
        assertError(R.string.err_internet_not_conn);
        view(R.id.btn_empty_try).performClick();
        // Each of the three launches and the retry ran the licence check once, and each check logs
        // one line.
        assertEquals(4, ShadowLog.getLogsForTag("Nemosofts").size());
    }

    @Test
    public void adsTakeTheirPlacesAndClicksPlay() throws Exception {
        // Every 2nd click shows an interstitial and an ad follows every 3 stations, so 7 stations
        // give sssasssas.
        Setting.isBannerAd = Setting.isInterAd = Setting.isAdmobNativeAd = true;
        Setting.interstitialAdShow = 2;
        Setting.admobNativeShow = 3;
        Setting.My_layut_type = "grid_view";
        open(7, "");
        String kinds = "";
        for (int i = 0; i < 9; i++) {
            kinds += adapter_home.getItemViewType(i) >= 1000 ? "a" : "s";
        }
        assertEquals("sssasssas", kinds);
        View ad = row(3);
        assertTrue(ad instanceof NativeAdView);
        assertEquals(rv().getWidth(), ad.getWidth());
        assertEquals(50, view(R.id.adView_radio).getHeight());
        // Counting from adCount 0, this first click is 1 of 2 and shows nothing; the second click,
        // on row 4, shows the interstitial.
        row(1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        row(4).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InterstitialAd);
        // The play queue holds the 7 stations without the ad slots, and row 4, S4, sits at index 3
        // after S7, S6 and S5.
        assertEquals(7, Setting.arrayList_play.size());
        assertEquals(3, Setting.playPos);
        // Only this stream plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("u4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The service is built from the intent that the click started, then runs one start
        // command.
        Robolectric.buildService(PlayService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        idle(1);
        assertTrue(PlayService.mediaPlayer.isPlaying());
        // The sticky ItemSong posted when playback starts marks row 4 and sets the player title.
        assertNotNull(((TextView) row(4)).getCompoundDrawables()[0]);
        assertEquals("S4", text(view(R.id.tv_player_title)));
        activity.onDestroy();
        assertEquals(GONE, ad.getVisibility());
    }

    /**
     * setupActivity takes the screen through create, start and resume, so the licence check has
     * already logged by the time it returns.
     */
    private void start() {
        activity = Robolectric.setupActivity(Most_Activity.class);
    }

    private HttpServer serve(int count, String apiKey) throws Exception {
        ArrayList<JSONObject> stations = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            stations.add(new JSONObject("{id:" + i + ", title:S" + i + ", url:u" + i + ", views:" + i + "}"));
        }
        HttpServer server = RadioApiServer.start(stations, apiKey);
        // Each call points the app at a fresh server on a free port.
        Setting.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        return server;
    }

    private void open(int count, String apiKey) throws Exception {
        serve(count, apiKey);
        start();
        getData();
        idle(1);
    }

    // As the licence library would after a pass
    private void getData() throws Exception {
        var getData = Most_Activity.class.getDeclaredMethod("getData");
        getData.setAccessible(true);
        getData.invoke(activity);
    }

    private void idle(int frames) {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void scrollDown(int times) {
        for (int i = 0; i < times; i++) {
            // 100000 px reaches the end of any list used here; the frame after each scroll lets
            // loads post their results.
            rv().scrollBy(0, 100000);
            idle(1);
        }
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView rv() {
        return activity.findViewById(R.id.recycler);
    }

    private View row(int position) {
        // Only rows laid out on screen have a holder; any other position gives null here.
        return rv().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void assertError(int message) {
        assertEquals(GONE, rv().getVisibility());
        assertEquals(activity.getString(message), text(view(R.id.tv_empty_msg)));
    }
}
