package com.dravevel.android.emergency.more.scenic;

import com.dravevel.android.emergency.view.TitleActivity;

/** 景区 */
public class ScenicActivity extends TitleActivity {
}
