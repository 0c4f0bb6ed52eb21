package com.dravevel.android.emergency.more.guide;

import com.dravevel.android.emergency.view.TitleActivity;

/** 导游 */
public class GuideActivity extends TitleActivity {
}
