package com.dravevel.android.emergency;

import static com.dravevel.android.emergency.TabMainActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.tomasyb.baselib.util.LogUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone's stand-in (the README's start): signs in, starts TabMainActivity, performs -Dtaps and prints
 * what a person would see after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Deque<Activity> screens = new ArrayDeque<>();
    private final SparseArray<View> shown = new SparseArray<>();
    private Intent forResult;
    private int logs;
    private int toasts;

    @Test
    public void start() throws Exception {
        signIn(System.getProperty("phone", "13812345678"), System.getProperty("auth", ""),
                System.getProperty("area", "泸州市"), System.getProperty("region", "510500"));
        screens.push(Robolectric.buildActivity(TabMainActivity.class).setup().get());
        show("start");
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty() && !screens.isEmpty()) {
                tap(screens.peek(), tap);
                show(tap);
            }
        }
    }

    private void tap(Activity screen, String tap) {
        int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
        if (tap.startsWith("tab:")) {
            tab((TabMainActivity) screen, Integer.parseInt(tap.substring(4)));
        } else if (tap.equals("back")) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (tap.equals("ok")) {
            shadowOf(screen).receiveResult(forResult, Activity.RESULT_OK, null);
        } else {
            shown.get(id != 0 ? id : screen.getResources().getIdentifier(tap, "id", "android")).performClick();
        }
    }

    private void show(String step) throws Exception {
        settle();
        System.out.println("== " + step);
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(LogUtils.TAG);
        while (logs < items.size()) {
            System.out.println("log: " + items.get(logs++).msg);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        while (!screens.isEmpty() && screens.peek().isFinishing()) {
            screens.pop();
        }
        if (screens.isEmpty()) {
            System.out.println("the app has finished");
            return;
        }
        for (Intent intent; (intent = shadowOf(screens.peek()).getNextStartedActivity()) != null; ) {
            System.out.println("opened: " + (intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getShortClassName()));
            if (intent.getComponent() == null) {
                forResult = intent;
            } else {
                screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
            }
        }
        shown.clear();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
        }
        System.out.println("screen: " + texts(screens.peek().getWindow().getDecorView(), new StringBuilder()));
    }

    // The texts on screen; the views are kept by id for the next tap.
    private StringBuilder texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return out;
        }
        if (shown.get(view.getId()) == null) {
            shown.put(view.getId(), view);
        }
        if (view instanceof WebView) {
            out.append("[web page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append("] ");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(view.isSelected() ? "* | " : " | ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
