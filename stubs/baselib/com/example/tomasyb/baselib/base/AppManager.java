// Stand-in for baselib: keeps the open activities so that the app can leave at once.
package com.example.tomasyb.baselib.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    // Finishes every open activity; the process is left to the system.
    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
