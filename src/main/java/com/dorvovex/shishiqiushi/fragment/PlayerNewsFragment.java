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
public class PlayerNewsFragment extends BaseFragment {

    private ListView newsList;
    private void initViews() {
        newsList = (ListView) rootView.findViewById(R.id.lv_player_news);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news, null);
        initViews();
        return rootView;
    }

}
