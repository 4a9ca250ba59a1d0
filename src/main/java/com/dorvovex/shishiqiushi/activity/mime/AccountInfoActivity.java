/*
 * Shows an account statement screen under a title bar, with five tabs, each backed by its own list
 * fragment. onCreate inflates the layout, binds the views and builds the fragment list in tab
 * order. It hands that list, with the matching title array, to a FragmentPagerAdapter. The
 * TabLayout is then linked to the ViewPager, so tab labels come from getPageTitle.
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

public class AccountInfoActivity extends AppCompatActivity {

    @BindView(R.id.tab)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tbv)
    TitleBarView tbv;
    /**
     * Tab labels matched to fragments by index. This array and the fragment list must keep the
     * same length and order, because getPageTitle indexes this array with the pager position.
     */
    String[] titles={"全部","充值","投注","奖金","提现"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Binding must come first, because tbv, tablayout and viewpager are null until it runs.
        ButterKnife.bind(this);
        tbv.setTitle("账户明细");
        List<BasicFragment> fragments = new ListUtils<BasicFragment>()
                .add(new AccountInfoFragment1())
                .add(new AccountInfoFragment2())
                .add(new AccountInfoFragment3())
                .add(new AccountInfoFragment4())
                .add(new AccountInfoFragment5()).getItems();

        // Fixed mode spreads all five tabs across the width instead of letting them scroll.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        AccountInfoPagerAdapter pagerAdapter = new AccountInfoPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setTabTextColors(Color.BLACK, Color.parseColor("#3485cb"));
        // Called after setAdapter so that the tabs are built from the adapter's page count and
        // titles.
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * Serves pre-built fragments by position. getCount comes from the fragment list, so a title
     * array shorter than that list would throw in getPageTitle.
     */
    private class AccountInfoPagerAdapter extends FragmentPagerAdapter {

        public List<BasicFragment> fragments;
        public String[] titles;


        public AccountInfoPagerAdapter(FragmentManager fm, List<BasicFragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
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
