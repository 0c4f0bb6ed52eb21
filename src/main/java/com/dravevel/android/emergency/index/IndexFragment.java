package com.dravevel.android.emergency.index;

import android.annotation.SuppressLint;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.view.TitleFragment;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页
 */
public class IndexFragment extends TitleFragment {

    /**
     * 所选区域的资源数量
     */
    public static List<ResourceCountEntity> resourceList = new ArrayList<>();

    public IndexFragment() {
        super(R.string.index);
    }

    /**
     * 标题栏，并获取资源数量
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        super.initView();
        RetrofitHelper.getApiService()
                .getResourceCount(SPUtils.getInstance().getString("region"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> resourceList = list,
                        throwable -> LogUtils.e("获取资源数量失败：" + throwable.getMessage()));
    }
}
