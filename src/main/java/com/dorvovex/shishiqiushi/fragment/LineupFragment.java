/*
 * Shows two lineups, home and guess, in two list views, each filled from one entry of lineupData.
 * setLineupData has to be called before the activity is created, because initViews reads the list
 * in onActivityCreated, after createView has inflated the layout that holds both lists.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.LineupAdapter;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.LineupBean;

import java.util.List;

public class LineupFragment extends BaseFragment{
	private ListView homeListView;
	private ListView guessListView;
	/**
	 * Supplied from outside through setLineupData; only its first two entries are shown.
	 */
	private List<LineupBean.DataEntity> lineupData;
	
	public void setLineupData(List<LineupBean.DataEntity> lineupData) {
		this.lineupData = lineupData;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_lineup, null);
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}
	private void initViews() {
		homeListView=(ListView) rootView.findViewById(R.id.lv_lineup_home);
		guessListView=(ListView) rootView.findViewById(R.id.lv_lineup_guess);
		// Fewer than two entries leave both lists without adapters. Otherwise entry 0 feeds the home list
		// and entry 1 the guess list, so two entries are expected.
		if(lineupData.size()<2)return;
		LineupBean.DataEntity homeEntity = lineupData.get(0);
		LineupBean.DataEntity guessEntity = lineupData.get(1);
		// Each list gets its own adapter built from a single entity, so the two lists are filled
		// independently of each other.
		LineupAdapter homeLineupAdapter = new LineupAdapter(homeEntity);
		LineupAdapter guessLineupAdapter = new LineupAdapter(guessEntity);
		homeListView.setAdapter(homeLineupAdapter);
		guessListView.setAdapter(guessLineupAdapter);
	}
	
}
