/*
 * Shows a player's news: createView inflates the layout and caches the list, and setData replaces
 * the list's adapter with one text row per news item.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerNewsBean;

import java.util.ArrayList;
import java.util.List;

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

    /** One row per news item: its time, then its text. */
    public void setData(List<PlayerNewsBean.DataEntity> data) {
        List<String> rows = new ArrayList<>();
        // A null list yields an empty adapter, so earlier rows are cleared. An item with
        // displayTime T and content C becomes a row with T, a newline, then C.
        if (data != null) {
            for (PlayerNewsBean.DataEntity news : data) {
                rows.add(news.displayTime + "\n" + news.content);
            }
        }
        newsList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
    }

}
