/*
 * Shows the betting-record screen as five fragments, one per record filter, paged by a ViewPager
 * and labelled by a fixed TabLayout. onCreate binds the views and builds the fragment list. It
 * hands that list, with the title array, to a private FragmentPagerAdapter, then links the tabs to
 * the pager.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.utils.ListUtils;
import com.dorvovex_common.extendedview.TitleBarView;

import java.util.List;

/**
 * 投注记录界面
 */

public class BettingRecordActivity extends AppCompatActivity {

    /**
     * Tab labels (All, Won, Not won, Awaiting draw, Cancelled). Index i titles the fragment at
     * position i, so the array must follow the fragment list's order and be at least as long, or
     * getPageTitle goes out of bounds.
     */
    String[] tabTitles = {"全部", "中奖", "未中奖", "待开奖", "撤单"};
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tab)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betting_record);
        ButterKnife.bind(this);
        tbv.setTitle("投注记录");
        List<BasicFragment> fragments = new ListUtils<BasicFragment>()
                .add(new BettingRecordFragment1())
                .add(new BettingRecordFragment2())
                .add(new BettingRecordFragment3())
                .add(new BettingRecordFragment4())
                .add(new BettingRecordFragment5())
                .getItems();
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        BettingRecordPagerAdapter adapter = new BettingRecordPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        tablayout.setTabTextColors(Color.BLACK, Color.parseColor("#3485cb"));//设置tab文字的默认颜色和选中后的颜色
        // Called after the adapter is set, so the tabs are built from its page count and page
        // titles.
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * Serves fragments and titles by position from the lists passed in; the page count follows the
     * fragment list alone.
     */
    private class BettingRecordPagerAdapter extends FragmentPagerAdapter {
        public List<BasicFragment> fragments;
        public String[] titles;

        public BettingRecordPagerAdapter(FragmentManager fm, List<BasicFragment> fragments, String[] tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.titles = tabTitles;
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
}
