package com.dravevel.android.emergency.more.weather;

import com.dravevel.android.emergency.view.TitleActivity;

/** 天气 */
public class WeatherActivity extends TitleActivity {
}
