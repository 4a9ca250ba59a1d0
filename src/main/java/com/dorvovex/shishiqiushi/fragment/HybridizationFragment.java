/*
 * Hosts two child fragments in a ViewPager under a fixed-mode TabLayout, with tab titles from a
 * fixed string array. onCreateView inflates the layout and binds it with ButterKnife. It then
 * gives the adapter a fresh list holding a HomeBallMarketFragment and a TaomallFragment, and links
 * the tabs to the pager. Back presses are always reported as handled.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.fragment.fragmentwebview.BackHandledFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂交的fragment
 */
@SuppressLint("ValidFragment")
public class HybridizationFragment extends BackHandledFragment {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public HybridizationFragment() {
    }


    /**
     * The layout is not taken from here; onCreateView inflates
     * R.layout.fragment_hybridizationfragment itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Always consumes the back press.
     */
    @Override
    public boolean onBackPressed() {
        Log.v("webView.goBack()", "webView.goBack()");
        return true;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(inflater.getContext(), R.layout.fragment_hybridizationfragment, null);
        // Must run before tab and viewpager are used, as both stay null until binding.
        ButterKnife.bind(this, rootView);
        List<BasicFragment> fraList = new ArrayList<BasicFragment>();
        fraList.add(new HomeBallMarketFragment());
        fraList.add(new TaomallFragment());
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        viewpager.setAdapter(new HybridizationFragmentPagerAdapter(getChildFragmentManager(), fraList));
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for unselected tabs; the selected tab
        // uses text_yellow.
        tab.setTabTextColors(-1, getResources().getColor(R.color.text_yellow));
        tab.setTabMode(TabLayout.MODE_FIXED);
        // Must follow setAdapter, because the tabs are created from the adapter's page titles.
        tab.setupWithViewPager(viewpager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * getPageTitle indexes pageTitles by position, so the titles must stay in the same order and
     * count as the fragment list.
     */
    private class HybridizationFragmentPagerAdapter extends FragmentPagerAdapter {
        public String[] pageTitles = new String[]{"推荐文章", "淘宝店铺"};
        public List<BasicFragment> fragments;

        public HybridizationFragmentPagerAdapter(FragmentManager fm, List<BasicFragment> fragments) {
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
            return pageTitles[position];
        }
    }
}
