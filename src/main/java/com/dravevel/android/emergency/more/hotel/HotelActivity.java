package com.dravevel.android.emergency.more.hotel;

import com.dravevel.android.emergency.view.TitleActivity;

/** 酒店 */
public class HotelActivity extends TitleActivity {
}
