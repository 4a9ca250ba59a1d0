/*
 * Shows the user's rankings in two tabs, swapping an income-ranking fragment and an
 * accuracy-ranking fragment inside one container as the radio group's checked button changes. The
 * base class's hooks supply the layout, bind the views and read the user id from the launching
 * intent. Fragments are first looked up by tag, so instances the fragment manager already holds
 * are reused instead of being added again. On each tab switch the chosen fragment is created and
 * added on first use, the other one is hidden and the chosen one is shown.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.fragment.AccuracyRankFragment;
import com.dorvovex.shishiqiushi.fragment.IncomeRankFragment;

// 我的排名页面
public class MyRankActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_my_rank)
    RadioGroup rgMyRank;

    /**
     * Null until found by tag in initView or first created in onCheckedChanged.
     */
    private IncomeRankFragment incomeRankFragment;
    private AccuracyRankFragment accuracyRankFragment;
    private FragmentManager fragmentManager;
    private String userId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_rank);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // May be null when the extra is absent; it is passed on to the fragments unchanged.
        userId=intent.getStringExtra("userId");
        // Only fragments already found by tag are updated here; a fragment created later gets the
        // id in onCheckedChanged before it is added.
        if (incomeRankFragment != null) incomeRankFragment.setUserId(userId);
        if (accuracyRankFragment != null) accuracyRankFragment.setUserId(userId);
    }

    @Override
    protected void initView() {
        // BaseActivity.onCreate runs initView before this class's onCreate body, so the views are
        // bound here, before rgMyRank is used.
        ButterKnife.bind(this);
        mBtn_title_home.setVisibility(View.GONE);
        mToolbar_title.setText("我的排名");
        fragmentManager = getSupportFragmentManager();
        // These tags must match the ones passed to add() below, or instances already held by the
        // fragment manager are not found.
        incomeRankFragment = (IncomeRankFragment) fragmentManager.findFragmentByTag("incomeRank");
        accuracyRankFragment = (AccuracyRankFragment) fragmentManager.findFragmentByTag("accuracyRank");
        rgMyRank.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the id of the newly checked radio button, and ids other than the two tabs are
        // ignored. Each add, hide and show is its own separately committed transaction.
        switch (i) {
            case R.id.radio_incomeRanking://盈利排行
                if (incomeRankFragment == null) {
                    incomeRankFragment = new IncomeRankFragment();
                    incomeRankFragment.setUserId(userId);
                    fragmentManager.beginTransaction().add(R.id.frame_my_rank, incomeRankFragment, "incomeRank").commit();

                }
                if (accuracyRankFragment != null) {
                    fragmentManager.beginTransaction().hide(accuracyRankFragment).commit();
                }
                fragmentManager.beginTransaction().show(incomeRankFragment).commit();

                break;
            case R.id.radio_accuracyRanking://准确率排行
                if (accuracyRankFragment == null) {
                    accuracyRankFragment = new AccuracyRankFragment();
                    accuracyRankFragment.setUserId(userId);

                    getSupportFragmentManager().beginTransaction().add(R.id.frame_my_rank, accuracyRankFragment, "accuracyRank").commit();
                }
                if (incomeRankFragment != null) {
                    fragmentManager.beginTransaction().hide(incomeRankFragment).commit();
                }
                fragmentManager.beginTransaction().show(accuracyRankFragment).commit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
