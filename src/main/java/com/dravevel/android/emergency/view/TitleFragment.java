package com.dravevel.android.emergency.view;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.widget.HeadView;

import butterknife.BindView;

/**
 * 标题栏标签页
 */
public class TitleFragment extends BaseFragment {

    @BindView(R.id.head)
    protected HeadView head;

    private final int title;

    public TitleFragment(int title) {
        this.title = title;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_title;
    }

    @Override
    protected void initView() {
        head.setTitle(getString(title));
        head.setBackHidden(false);
    }
}
