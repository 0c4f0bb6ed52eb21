// Stand-in for baselib: reads the app's shared preferences.
package com.example.tomasyb.baselib.util;

import com.example.tomasyb.baselib.base.BaseApplication;

public class SPUtils {

    public static final String NAME = "spUtils";

    public static SPUtils getInstance() {
        return new SPUtils();
    }

    public String getString(String key) {
        return BaseApplication.getAppContext().getSharedPreferences(NAME, 0).getString(key, "");
    }
}
