/*
 * Hosts two order tabs, paid and unpaid, in a ViewPager linked to a TabLayout, and reloads both
 * whenever an activity started from here returns a result. onCreate reuses fragments the fragment
 * manager already holds under the pager's tags, so after the activity is recreated the adapter
 * hands out the same instances the pager shows, and onActivityResult reaches them. Tab order,
 * titles and pager positions must stay aligned: index 0 is fragment1 with the first title, and
 * index 1 is fragment2 with the second.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.content.Intent;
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

public class OrderListActivity extends AppCompatActivity {
    String[] tabTitles = {"已支付", "未支付"};
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tab)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private OrderListFragment1 fragment1;
    private OrderListFragment2 fragment2;

    /**
     * Any returning result reloads both tabs from page 1, whatever the request or result code.
     * Both fragments are set in onCreate, so they are set by the time this runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("onActivityResult");
        fragment1.dispatchLazyLoad();
        fragment2.dispatchLazyLoad();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_list);
        ButterKnife.bind(this);
        tbv.setTitle("订单列表");

        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:" plus the pager
        // id, a colon and the position, so these lookups find the fragments from before a
        // recreate; on a fresh start both are null and new fragments are made.
        Fragment restored1 = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        Fragment restored2 = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        fragment1 = restored1 instanceof OrderListFragment1 ? (OrderListFragment1) restored1 : new OrderListFragment1();
        fragment2 = restored2 instanceof OrderListFragment2 ? (OrderListFragment2) restored2 : new OrderListFragment2();
        List<BasicFragment> fragments = new ListUtils<BasicFragment>().add(fragment1).add(fragment2).getItems();
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        BonusListPagerAdapter adapter = new BonusListPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        // Unselected tab text is black and the selected tab is #3485cb; setupWithViewPager then
        // creates the tabs from getPageTitle.
        tablayout.setTabTextColors(Color.BLACK, Color.parseColor("#3485cb"));
        tablayout.setupWithViewPager(viewpager);
    }

    private class BonusListPagerAdapter extends FragmentPagerAdapter {
        public List<BasicFragment> fragments;
        public String[] titles;

        public BonusListPagerAdapter(FragmentManager fragmentManager, List<BasicFragment> fragments, String[] titles) {
            super(fragmentManager);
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
            // titles needs at least as many entries as fragments, or this index fails.
            return titles[position];
        }
    }


}
