/*
 * Builds the "more" tab. It shows a header with a settings shortcut, the stored phone number
 * masked, the selected region, resource counts, and a set of module entries. Entry visibility is
 * decided first by ProjectConfig.APPID and then narrowed by the stored "auth" string. initView
 * sets up the header and visibility once and then calls initData; onHiddenChanged calls initData
 * again whenever the fragment is shown, so region and counts follow changes made elsewhere. The
 * counts come from IndexFragment.resourceList, a list shared with the index screen. Each entry
 * click builds an Intent in onViewClicked; several entries open BaseWebFileActivity with "url" and
 * "title" extras.
 */
package com.dravevel.android.emergency.more;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.map.ElectronicMapActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.team.WSTeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class MoreFragment extends BaseFragment {

    @BindView(R.id.more_head)
    HeadView moreHead;
    @BindView(R.id.more_tv_phone)
    TextView moreTvPhone;
    @BindView(R.id.more_tv_region)
    TextView moreTvRegion;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.more_tv_scenic)
    TextView moreTvScenic;
    @BindView(R.id.more_tv_weather)
    TextView moreTvWeather;
    @BindView(R.id.more_tv_hotel)
    TextView moreTvHotel;
    @BindView(R.id.more_tv_travel)
    TextView moreTvTravel;
    @BindView(R.id.more_tv_guide)
    TextView moreTvGuide;
    @BindView(R.id.more_tv_cultural)
    TextView moreTvCultural;
    @BindView(R.id.more_tv_team)
    TextView moreTvTeam;

    @BindView(R.id.more_ll_scenic)
    LinearLayout moreLlScenic;
    @BindView(R.id.more_ll_weather)
    LinearLayout moreLlWeather;
    @BindView(R.id.more_ll_hotel)
    LinearLayout moreLlHotel;
    @BindView(R.id.more_ll_travel)
    LinearLayout moreLlTravel;
    @BindView(R.id.more_ll_guide)
    LinearLayout moreLlGuide;
    @BindView(R.id.ll_cultural)
    LinearLayout llCultural;
    @BindView(R.id.more_ll_team)
    LinearLayout moreLlTeam;
    @BindView(R.id.ll_xiz)
    LinearLayout llXiz;
    @BindView(R.id.more_ll_statistic)
    LinearLayout moreLlStatistic;
    @BindView(R.id.more_ll_zhusu)
    LinearLayout morellZhusu;
    @BindView(R.id.more_ll_traffic)
    LinearLayout morellTraffic;
    @BindView(R.id.more_ll_map)
    LinearLayout morellMap;

    Unbinder unbinder;
    /**
     * Holds the last Intent built by onViewClicked and is overwritten on each click rather than
     * created per call.
     */
    private Intent intent = null;

    /**
     * initData replaces this by reference with IndexFragment.resourceList, so after the first call
     * both classes point at the same list object; the empty list created here only lasts until
     * then.
     */
    public List<ResourceCountEntity> resourceList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        moreHead.setTitle("更多");
        moreHead.setMenuHidden(true);
        moreHead.setMenuTextDrawableLeft(R.mipmap.more_icon_manage_normal);
        moreHead.setBackHidden(false);
        // Tapping the header menu opens SettingActivity.
        moreHead.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                ActivityUtils.startActivity(getActivity(),SettingActivity.class);
            }
        });

        // Masks the middle of the stored phone number by keeping characters 0–2 and everything
        // from index 7 on, so "13812345678" becomes "138****5678". The stored value needs at least
        // 7 characters, or substring throws StringIndexOutOfBoundsException.
        moreTvPhone.setText(SPUtils.getInstance().getString("phone").substring(0, 3) + "****"
                + SPUtils.getInstance().getString("phone").substring(7, SPUtils.getInstance().getString("phone").length()));

        // Every visibility choice in this block depends only on ProjectConfig, so the result is
        // settled when the app is built, not at run time. Later blocks may override earlier ones;
        // for example, the 23939 branch hides llReport again.
        if (ProjectConfig.APPID.equals("99494") || ProjectConfig.APPID.equals("74495")) {
            // For these two APPIDs the report/query row stays hidden, because no later block in
            // this method shows llReport again.
            llReport.setVisibility(View.GONE);
        } else if (ObjectUtils.isNotEmpty("http://emergency.example")) {
            llReport.setVisibility(View.VISIBLE);
            // The same three APPIDs also get the electronic map entry further down.
            if (ProjectConfig.APPID.equals("93529")
                    || ProjectConfig.APPID.equals("34495")
                    || ProjectConfig.APPID.equals("97857")) {
                ivReport.setImageResource(R.mipmap.more_report_new);
                ivQuery.setImageResource(R.mipmap.more_inquire_new);
            }
        }


        // Shown when STATISTIC_ANALYSIS is non-empty, but the auth check below can still hide it
        // when "app_statis" is absent.
        if (ObjectUtils.isNotEmpty(ProjectConfig.STATISTIC_ANALYSIS)) {
            moreLlStatistic.setVisibility(View.VISIBLE);
        }
        // For 23939 the accommodation and traffic analysis entries appear, and the report row is
        // hidden even if the previous block had made it visible.
        if (ProjectConfig.APPID.equals("23939")) {
            morellZhusu.setVisibility(View.VISIBLE);
            morellTraffic.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);
        } else {
            morellZhusu.setVisibility(View.GONE);
            morellTraffic.setVisibility(View.GONE);
        }
        if (ProjectConfig.APPID.equals("93641") || ProjectConfig.APPID.equals("82726")) {
            llCultural.setVisibility(View.VISIBLE);
        } else {
            llCultural.setVisibility(View.GONE);
        }

        //西藏项目
        if (ProjectConfig.APPID.equals("68315")) {
            llXiz.setVisibility(View.VISIBLE);
        } else {
            llXiz.setVisibility(View.GONE);
        }


        // Only 29397 hides the team entry here; for every other APPID it keeps the visibility it
        // already has.
        if (ProjectConfig.APPID.equals("29397")) {
            moreLlTeam.setVisibility(View.GONE);
        }

        if (ProjectConfig.APPID.equals("93529") || ProjectConfig.APPID.equals("34495")
                || ProjectConfig.APPID.equals("97857")) {
            morellMap.setVisibility(View.VISIBLE);
        }
        // Hide every module the account has no permission for
        if (!SPUtils.getInstance().getString("auth").isEmpty()) {
            if (!SPUtils.getInstance().getString("auth").contains("app_scenic")) {
                moreLlScenic.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_venue")) {
                llCultural.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_weather")) {
                moreLlWeather.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_hotel")) {
                moreLlHotel.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_travel")) {
                moreLlTravel.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_guide")) {
                moreLlGuide.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_team")) {
                moreLlTeam.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_statis")) {
                moreLlStatistic.setVisibility(View.GONE);
            }
        }

        // Called last, so the region and counts are filled in when the view is first set up.
        initData();
    }

    public void initData() {
        // The region label shows the "area_selected" preference as stored.
        moreTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        resourceList = IndexFragment.resourceList;
        // Counters are reset to "0" before the loop, so a type missing from the list shows 0
        // instead of a value left over from an earlier call. The weather and team counters are not
        // touched here.
        moreTvScenic.setText("0");
        moreTvHotel.setText("0");
        moreTvTravel.setText("0");
        moreTvGuide.setText("0");
        moreTvCultural.setText("0");
        // Each entity is matched to a counter by its type name; unknown types are ignored, and if
        // a type appears twice the later entry wins. For example, [{scenery, 12}, {hotel, 5}]
        // gives scenic 12, hotel 5 and 0 for travel, guide and cultural.
        if (ObjectUtils.isNotEmpty(resourceList) && resourceList.size() > 0) {
            for (ResourceCountEntity entity : resourceList) {
                if (entity.getType().equals("scenery"))
                    moreTvScenic.setText(entity.getTotal() + "");
                else if (entity.getType().equals("hotel"))
                    moreTvHotel.setText(entity.getTotal() + "");
                else if (entity.getType().equals("travel"))
                    moreTvTravel.setText(entity.getTotal() + "");
                else if (entity.getType().equals("guide"))
                    moreTvGuide.setText(entity.getTotal() + "");
                else if (entity.getType().equals("cultureVenues"))
                    moreTvCultural.setText(entity.getTotal() + "");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("---------------------" + hidden + IndexFragment.resourceList.toString());
        // Counts and region are refreshed only when the fragment becomes visible; hiding it does
        // nothing further.
        if (!hidden) {
            initData();
        }
    }


    @OnClick({R.id.more_ll_map, R.id.more_ll_scenic, R.id.more_ll_weather, R.id.more_ll_hotel, R.id.more_ll_travel,
            R.id.more_ll_guide, R.id.more_ll_team, R.id.iv_query, R.id.iv_report, R.id.more_ll_cultural,
            R.id.more_ll_statistic, R.id.ll_xiz, R.id.more_ll_traffic, R.id.more_ll_zhusu})
    public void onViewClicked(View view) {
        // Every id listed in the annotation has a case below, so each click replaces the intent
        // field before it is launched.
        switch (view.getId()) {
            case R.id.more_ll_scenic:
                intent = new Intent(getActivity(), ScenicActivity.class);
                break;
            case R.id.more_ll_weather:
                intent = new Intent(getActivity(), WeatherActivity.class);
                break;
            case R.id.more_ll_hotel:
                intent = new Intent(getActivity(), HotelActivity.class);
                break;
            case R.id.more_ll_travel:
                intent = new Intent(getActivity(), TravelActivity.class);
                break;
            case R.id.more_ll_guide:
                intent = new Intent(getActivity(), GuideActivity.class);
                break;
            case R.id.more_ll_cultural:
                intent = new Intent(getActivity(), CulturalActivity.class);
                break;
            case R.id.more_ll_statistic://统计分析
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "");
                intent.putExtra("title", "统计分析");
                break;
            case R.id.more_ll_team:
                // APPID 94483 opens WSTeamActivity; every other APPID opens TeamActivity.
                if (ProjectConfig.APPID.equals("94483")){
                    intent = new Intent(getActivity(), WSTeamActivity.class);
                }else {
                    intent = new Intent(getActivity(), TeamActivity.class);
                }

                break;
            case R.id.iv_report:
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://emergency.example/emer/event.html");
                intent.putExtra("title", "应急事件上报");
                break;
            case R.id.iv_query:
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://emergency.example/emer/event_query.html");
                intent.putExtra("title", "应急事件查询");
                break;
            case R.id.ll_xiz:
                // The stored "region" value is appended as is, without URL encoding, so it has to
                // be URL-safe already.
                String url = "http://portal.example/xizang-examine/index.html#/provinceDetail" +
                        "?appId=YOUR_APP_ID&type=detail&regionName=%E8%A5%BF%E8%97%8F&region=" + SPUtils.getInstance().getString("region");
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "云瞰西藏");
                break;
            case R.id.more_ll_zhusu://住宿分析
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://widgets.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427452325282316288&pageId=1427452325626249216");
                intent.putExtra("title", "住宿数据分析");
                break;
            case R.id.more_ll_traffic://交通分析
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://widgets.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427441960599289856&pageId=1427441960624455680");
                intent.putExtra("title", "交通数据分析");
                break;
            case R.id.more_ll_map://电子地图
                intent = new Intent(getActivity(), ElectronicMapActivity.class);
                break;
        }
        // The non-empty check only matters while the intent field still holds its initial null.
        if (ObjectUtils.isNotEmpty(intent)) {
            ActivityUtils.startActivity(intent);
        }
    }


}
