package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseFragment;

@SuppressLint("ValidFragment")
public class OutlineFragment extends BaseFragment {

    private TextView seasonScore;
    private TextView lastScore;
    private TextView averageScore;
    private TextView value;
    private ListView outlineList;
    private TextView newsTitle;
    private TextView newsDesc;

    private void initViews() {
        seasonScore = (TextView) rootView.findViewById(R.id.tv_player_season_score);
        lastScore = (TextView) rootView.findViewById(R.id.tv_player_last_score);
        averageScore = (TextView) rootView.findViewById(R.id.tv_player_average_score);
        value = (TextView) rootView.findViewById(R.id.tv_player_value);
        outlineList = (ListView) rootView.findViewById(R.id.lv_player_outline);
        newsTitle = (TextView) rootView.findViewById(R.id.ll_player_news).findViewById(R.id.tv_player_news_title);
        newsDesc = (TextView) rootView.findViewById(R.id.ll_player_news).findViewById(R.id.tv_player_news_des);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_outline, null);
        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
