/*
 * Builds the 方案 tab strip: a ViewPager over eight child list fragments, with the TabLayout
 * attached after the adapter is set. getItem creates a new fragment per position, while getCount
 * and getPageTitle both come from tabTitles, so adding a page means adding a title and a case
 * together.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 主页-方案: tabs over the eight programme lists. Each page casts getParentFragment() to this class
 * and rewrites every tab title as "label\ncount" from its response, so the page order here must
 * follow the order of their titles arrays.
 */
public class MainProgrammeFragment extends BasicFragment {

    /**
     * Starting titles for the eight tabs; their number is also the page count.
     */
    String[] tabTitles = {"全部", "单关", "2串1", "3串1", "比分", "总进球", "半全场", "我的方案"};
    @BindView(R.id.tab)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    @Override
    protected int getLayoutId() {
        return R.layout.mainprogrammefragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); binding runs on that view before the pager is
        // used, so tablayout and viewpager are set by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The pages live in this fragment's child manager, which is what makes this fragment their
        // getParentFragment().
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new MainProgrammeFragment_All();
                    case 1:
                        return new MainProgrammeFragment_1_1();
                    case 2:
                        return new MainProgrammeFragment_2_1();
                    case 3:
                        return new MainProgrammeFragment_3_1();
                    case 4:
                        return new MainProgrammeFragment_4_1();
                    case 5:
                        return new MainProgrammeFragment_5_1();
                    case 6:
                        return new MainProgrammeFragment_6_1();
                    // Only position 7, the last one, falls to default, so
                    // MainProgrammeFragment_7_1 is the 我的方案 page.
                    default:
                        return new MainProgrammeFragment_7_1();
                }
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Called after setAdapter so the tabs are created from getPageTitle; from then on, swipes
        // move the selected tab and tab taps move the pager.
        tablayout.setupWithViewPager(viewpager);
        return view;
    }
}
