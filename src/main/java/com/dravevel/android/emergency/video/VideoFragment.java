package com.dravevel.android.emergency.video;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.view.TitleFragment;

/**
 * 视频
 */
public class VideoFragment extends TitleFragment {

    public VideoFragment() {
        super(R.string.video);
    }
}
