package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseFragment;

@SuppressLint("ValidFragment")
public class PlayerHistoryFragment extends BaseFragment {

    private ListView historyList;
    private void initViews() {
        historyList = (ListView) rootView.findViewById(R.id.lv_player_history);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history_score, null);
        initViews();
        return rootView;
    }

}
