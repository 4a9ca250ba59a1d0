/*
 * Hosts two analysis pages in a ViewPager under a fixed TabLayout and shares a screenshot of the
 * screen. onCreate builds the page list, swaps in any pages the fragment manager restored, then
 * gives that list to the inner adapter, which also supplies the tab titles. The share button calls
 * prepareShare, shareContent and restoreLayout in that order. prepareShare and restoreLayout
 * toggle the same toolbar and page views, and each finds the page on screen through fragmentList
 * and the pager's current item.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.ShareActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据分析
 */
public class DataAnalysis_Activity extends BasicActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title_return)
    Button btnTitleReturn;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.water_mark)
    TextView waterMark;
    /**
     * Pages in tab order, with index equal to tab position; the adapter holds this same list
     * object.
     */
    private List<BasicFragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_analysis);
        // Must follow setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);

        toolbarTitle.setText("数据分析");

        fragmentList = new ArrayList<>();
        fragmentList.add(new AnalysisVADFragment());
        fragmentList.add(new AnalysisBSBallFragment());
        if (savedInstanceState != null) {
            // The manager brings back the pages it saved and will not ask the adapter for them again.
            for (int i = 0; i < fragmentList.size(); i++) {
                // Matches the FragmentPagerAdapter tag "android:switcher:" + pager id + ":" + item
                // id, where the item id defaults to the position, so index 1 looks up
                // "android:switcher:<id>:1".
                Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + i);
                // instanceof also rejects null, so the new instance stays in place when nothing
                // was restored at that index.
                if (restored instanceof BasicFragment) {
                    fragmentList.set(i, (BasicFragment) restored);
                }
            }
        }

        viewpager.setAdapter(new DataAnalysis_ActivityPagerAdapter(getSupportFragmentManager(),fragmentList));
        // Unselected tab text is white; the selected tab uses text_yellow.
        tab.setTabTextColors(Color.WHITE, getResources().getColor(R.color.text_yellow));
        tab.setTabMode(TabLayout.MODE_FIXED);
        // Tab labels come from the adapter's getPageTitle.
        tab.setupWithViewPager(viewpager);
    }

    /**
     * Serves pages from the given list and titles from a fixed array; titles needs an entry for
     * every list index, or getPageTitle throws ArrayIndexOutOfBoundsException when a third page is
     * added.
     */
    public class DataAnalysis_ActivityPagerAdapter extends FragmentPagerAdapter {
        public String[] titles = new String[]{"胜平负分析", "大小球分析"};
        public List<BasicFragment> fragments;

        public DataAnalysis_ActivityPagerAdapter(FragmentManager fm, List<BasicFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @OnClick({R.id.btn_title_return, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_share:
                // The screenshot in shareContent is taken after prepareShare and before
                // restoreLayout undoes the same changes.
                prepareShare();
                shareContent();
                restoreLayout();
                break;
        }
    }

    /**
     * 截图前显示水印并隐藏按钮
     */
    private void prepareShare() {
        waterMark.setVisibility(View.VISIBLE);
        btnTitleReturn.setVisibility(View.INVISIBLE);
        tvShare.setVisibility(View.INVISIBLE);
        // Looked up on every call in the page on screen (both pages inflate the same layout), rather
        // than bound. Each id must be in that page, or setVisibility throws.
        View page = fragmentList.get(viewpager.getCurrentItem()).getView();
        // getView stays null until the current page has created its view, so that must happen
        // before sharing.
        page.findViewById(R.id.bt_commit).setVisibility(View.GONE);
        page.findViewById(R.id.tv_des).setVisibility(View.INVISIBLE);
        page.findViewById(R.id.tv2_top).setVisibility(View.INVISIBLE);
        page.findViewById(R.id.tv2_top2).setVisibility(View.VISIBLE);
    }

    /**
     * 截图后恢复界面
     */
    private void restoreLayout() {
        // Reverses each visibility that prepareShare sets, so a view added there needs a matching
        // restore here.
        waterMark.setVisibility(View.INVISIBLE);
        btnTitleReturn.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        View page = fragmentList.get(viewpager.getCurrentItem()).getView();
        page.findViewById(R.id.bt_commit).setVisibility(View.VISIBLE);
        page.findViewById(R.id.tv_des).setVisibility(View.VISIBLE);
        page.findViewById(R.id.tv2_top).setVisibility(View.VISIBLE);
        page.findViewById(R.id.tv2_top2).setVisibility(View.INVISIBLE);
    }

    /**
     * 跳转到分享页面
     */
    private void shareContent() {
        Intent intent = new Intent(this, ShareActivity.class);
        // takeScreenShot captures this activity and saveImage stores it; the value saveImage
        // returns goes to ShareActivity under "imgUrl".
        intent.putExtra("imgUrl", ImageUtils.saveImage(ImageUtils.takeScreenShot(this)));
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
