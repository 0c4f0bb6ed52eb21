package com.dravevel.android.emergency.view;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

import butterknife.BindView;

/**
 * 标题栏页面，标题为清单的 label
 */
public class TitleActivity extends BaseActivity {

    @BindView(R.id.head)
    protected HeadView head;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title;
    }

    @Override
    public void initView() {
        head.setTitle(getTitle());
    }
}
