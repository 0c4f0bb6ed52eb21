package com.dravevel.android.emergency;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs from the app's start; a MockWebServer at base.url stands for the backend and update service.
 */
@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

    private static final String VERSION = "/appserives/Services.aspx?appId=56878";
    private final MockWebServer server = new MockWebServer();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    static void signIn(String phone, String auth, String area, String region) {
        RuntimeEnvironment.getApplication().getSharedPreferences(SPUtils.NAME, 0).edit().putString("phone", phone)
                .putString("auth", auth).putString("area_selected", area).putString("region", region).commit();
    }

    static TabMainActivity start(String auth) {
        signIn("13812345678", auth, "泸州市", "510500");
        return Robolectric.buildActivity(TabMainActivity.class).setup().get();
    }

    // Answers the view of the tab's fragment.
    static View tab(TabMainActivity activity, int position) {
        ((ViewGroup) activity.findViewById(R.id.tab_main_bar)).getChildAt(position).performClick();
        idle();
        return activity.fragments[position].getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets answers from other threads reach the main thread.
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static String logged() {
        return ShadowLog.getLogsForTag(LogUtils.TAG).toString();
    }

    private static String texts(View parent, int... ids) {
        String texts = "";
        for (int id : ids) {
            texts += ((TextView) parent.findViewById(id)).getText() + " ";
        }
        return texts.trim();
    }

    private static List<ResourceCountEntity> counts(String json) {
        return Arrays.asList(new Gson().fromJson(json, ResourceCountEntity[].class));
    }

    private TabMainActivity startServed(MockResponse... answers) throws Exception {
        for (MockResponse answer : answers) {
            server.enqueue(answer);
        }
        server.start(HttpUrl.get(ProjectConfig.BASE_URL).port());
        return start("");
    }

    private static MockResponse version(int code) {
        return new MockResponse().setBody("{\"versionCode\":" + code + ",\"versionName\":\"1.1\",\"url\":\"http://127.0.0.1/a.apk\"}");
    }

    private String takePath() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    @Test
    public void bottomBarFollowsTheAccountsAuth() {
        String[][] cases = {{"", "首页视频监测更多"}, {"app_video,app_monitor", "首页视频监测更多"}, {"app_hotel", "首页更多"},
                {"app_video", "首页视频更多"}, {"app_monitor", "首页监测更多"}};
        for (String[] authAndTabs : cases) {
            TabMainActivity activity = start(authAndTabs[0]);
            ViewGroup bar = activity.findViewById(R.id.tab_main_bar);
            String tabs = "";
            for (int i = 0; i < bar.getChildCount(); i++) {
                tabs += ((TextView) bar.getChildAt(i)).getText();
            }
            assertEquals(authAndTabs[1], tabs);
            assertTrue(activity.indexFragment.isVisible());
        }
    }

    @Test
    public void aTabShowsItsFragmentAndMoreRefreshesWhenShownAgain() {
        TabMainActivity activity = start("");
        tab(activity, 3);
        assertSame(activity.moreFragment, activity.getSupportFragmentManager().findFragmentByTag("more"));
        assertTrue(activity.moreFragment.isVisible() && activity.indexFragment.isHidden());
        tab(activity, 0);
        assertTrue(activity.indexFragment.isVisible() && activity.moreFragment.isHidden());

        IndexFragment.resourceList = counts("[{\"type\":\"travel\",\"total\":5}]");
        assertEquals("5", texts(tab(activity, 3), R.id.more_tv_travel));

        ViewGroup shown = Robolectric.buildActivity(TabMainActivity.class).setup().recreate().get().findViewById(R.id.tab_main_fragment);
        assertEquals(1, shown.getChildCount());
    }

    @Test
    public void backTwiceFinishesEveryScreen() {
        TabMainActivity activity = start("");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing() && setting.isFinishing());
    }

    @Test
    public void theSixPermissionsAreAskedAndTheAnswerLogged() {
        TabMainActivity activity = start("");
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(6, asked.requestedPermissions.length);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0, -1, 0, 0});
        assertTrue(logged().contains("获取权限失败"));

        app.grantPermissions(asked.requestedPermissions);
        start("");
        assertTrue(logged().contains("获取权限成功"));
    }

    @Test
    public void moreShowsTheAccountTheCountsAndOnlyTheAuthorisedRows() {
        IndexFragment.resourceList = counts("[{\"type\":\"hotel\",\"total\":4},{\"type\":\"scenery\",\"total\":3}]");
        View more = tab(start("app_video,app_monitor,app_hotel"), 3);
        assertEquals("138****5678 泸州市 4 3 0", texts(more, R.id.more_tv_phone, R.id.more_tv_region, R.id.more_tv_hotel,
                R.id.more_tv_scenic, R.id.more_tv_travel));
        for (int id : new int[]{android.R.id.icon, R.id.ll_report, R.id.more_ll_hotel}) {
            assertTrue(more.findViewById(id).isShown());
        }
        for (int id : new int[]{android.R.id.home, R.id.more_ll_scenic, R.id.more_ll_team, R.id.ll_cultural, R.id.more_ll_map}) {
            assertFalse(more.findViewById(id).isShown());
        }
    }

    @Test
    public void moreEntriesOpenTheirScreens() {
        View more = tab(start(""), 3);
        app.clearNextStartedActivities();
        for (int id : new int[]{android.R.id.icon, R.id.more_ll_hotel, R.id.iv_report}) {
            more.findViewById(id).performClick();
            idle();
        }
        Intent report = app.getNextStartedActivity();
        assertEquals(".more.hotel.HotelActivity", app.getNextStartedActivity().getComponent().getShortClassName());
        assertEquals(".more.setting.SettingActivity", app.getNextStartedActivity().getComponent().getShortClassName());

        BaseWebFileActivity web = Robolectric.buildActivity(BaseWebFileActivity.class, report).setup().get();
        assertEquals("http://emergency.example/emer/event.html", shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.head).getParent()).getChildAt(1)).getLastLoadedUrl());
        assertEquals("应急事件上报", texts(web.findViewById(R.id.head), android.R.id.title));
        web.findViewById(android.R.id.home).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void indexLoadsTheSavedRegionsCountsForTheMoreTab() throws Exception {
        TabMainActivity activity = startServed(new MockResponse().setBody("[{\"type\":\"scenery\",\"total\":3},{\"type\":\"cultureVenues\",\"total\":2}]"));
        assertEquals("/sem-app/resource/count?region=510500", takePath());
        settle();
        assertEquals("3 2 0", texts(tab(activity, 3), R.id.more_tv_scenic, R.id.more_tv_cultural, R.id.more_tv_hotel));
    }

    @Test
    public void aFailedCountRequestIsLoggedAndLeavesTheCounts() throws Exception {
        IndexFragment.resourceList = counts("[]");
        TabMainActivity activity = startServed(new MockResponse().setResponseCode(500));
        takePath();
        settle();
        assertEquals("0", texts(tab(activity, 3), R.id.more_tv_scenic));
        assertTrue(logged().contains("获取资源数量失败：HTTP 500 Server Error"));
    }

    @Test
    public void onceInstallsAreAllowedANewerVersionOffersItsDownload() throws Exception {
        TabMainActivity activity = startServed(new MockResponse().setBody("[]"), version(2));
        takePath();
        shadowOf(activity).getNextStartedActivityForResult(); // the permissions, asked last
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES package:com.dravevel.android.emergency 1001",
                asked.intent.getAction() + " " + asked.intent.getData() + " " + asked.requestCode);

        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(VERSION, takePath());
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        app.clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://127.0.0.1/a.apk", app.getNextStartedActivity().getDataString());
    }

    @Test
    public void whenInstallsAreAllowedTheCheckRunsAtStartAndAnEqualVersionShowsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // both requests get the version, in whichever order they come: the counts then fail
        startServed(version(BuildConfig.VERSION_CODE), version(BuildConfig.VERSION_CODE));
        assertTrue(takePath().equals(VERSION) || takePath().equals(VERSION));
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
