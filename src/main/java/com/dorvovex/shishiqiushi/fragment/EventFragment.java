/*
 * Shows a match event timeline as a list framed by a header and a footer row. The list is filled
 * from the events field by an EventAdapter built once the activity is created.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.EventAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.MatchEventBean;

import java.util.List;

@SuppressLint("ValidFragment")
public class EventFragment extends BaseFragment {

    private List<MatchEventBean.DataEntity> events;
    private EventAdapter adapter;

    @Override

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Parentless inflation; the list and its decorations are attached later in
        // onActivityCreated.
        rootView = inflater.inflate(R.layout.fragment_event, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListView listView = (ListView) rootView.findViewById(R.id.lv_event_line);
        View headView = View.inflate(BaseApplication.getInstance(), R.layout.item_event_header, null);
        View footView = View.inflate(BaseApplication.getInstance(), R.layout.item_event_foot, null);
        // Header and footer are added before setAdapter, which older Android list views require.
        listView.addHeaderView(headView);
        listView.addFooterView(footView);
        // The adapter wraps whatever events holds at this moment.
        adapter = new EventAdapter(events);
        listView.setAdapter(adapter);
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
