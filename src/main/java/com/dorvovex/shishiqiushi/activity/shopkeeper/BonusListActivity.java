/*
 * Shows two bonus list fragments as swipeable pages under fixed tabs below a titled bar. The views
 * are bound after the layout is set, and the fragments go into a pager adapter whose page titles
 * come from a parallel array. The tab layout is then tied to the pager, and it builds one tab per
 * adapter page with that page's title.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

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

public class BonusListActivity extends AppCompatActivity {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tab)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private BonusListFragment1 fragment1;
    private BonusListFragment2 fragment2;
    /**
     * Titles are matched to pages by index: getPageTitle reads this array with the same position
     * that getItem uses on the fragment list, so both need the same length and order.
     */
    String[] tabTitles={"待派奖","已派奖"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_list);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        tbv.setTitle("派奖管理");
        fragment1=new BonusListFragment1();
        fragment2=new BonusListFragment2();
        List<BasicFragment> fragments=new ListUtils<BasicFragment>()
                .add(fragment1)
                .add(fragment2).getItems();
        // In fixed mode the tabs share the full width instead of scrolling.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        BonusListPagerAdapter adapter=new BonusListPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
        viewpager.setAdapter(adapter);
        tablayout.setTabTextColors(Color.BLACK,Color.parseColor("#3485cb"));//设置tab未选中与选中的字体颜色
        // This runs after setAdapter so the tabs are built from the adapter's page count and
        // titles.
        tablayout.setupWithViewPager(viewpager);

    }

    private class BonusListPagerAdapter extends FragmentPagerAdapter {
        public List<BasicFragment> fragments;
        public String[] titles;

        public BonusListPagerAdapter(FragmentManager fm, List<BasicFragment> fragments, String[] tabTitles) {
            super(fm);
            this.fragments=fragments;
            this.titles=tabTitles;
        }

        @Override
        public Fragment getItem(int position){
            // The same fragment instance is returned for a position each time;
            // FragmentPagerAdapter calls this only when it holds no fragment for that position
            // yet.
            return fragments.get(position);
        }
        @Override
        public int getCount(){
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
