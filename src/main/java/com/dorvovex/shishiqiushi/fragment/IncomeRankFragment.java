/*
 * Shows an income ranking list whose period is chosen with a radio group. The total, month and
 * week buttons each set a type in one shared JSON params object that already holds the user id,
 * and every change passes those params and the list's adapter to RankController.loadIncomeRank.
 * setUserId must be called before onActivityCreated, because that is where the params are built.
 * The first load starts there by checking the total button, and later loads come from the user
 * switching buttons.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.IncomeRankAdapter;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.controller.RankController;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private ListView rankList;
    private IncomeRankAdapter adapter;
    private String userId;
    /**
     * Built once in onActivityCreated and reused for every load, so the userId entry stays while
     * each selection overwrites the type entry.
     */
    private JSONObject params;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_rank, null);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_rank);
        rankList = (ListView) rootView.findViewById(R.id.lv_my_rank);
        return rootView;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        params = new JSONObject();
        try {
            params.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is attached before check so that checking the total button goes through
        // onCheckedChanged and does the first load.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.radio_rank_total);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Total, month and week map to type "1", "2" and "3", and any other id changes nothing.
        // For example, picking week after total leaves params as userId plus type "3" and loads
        // again into the same adapter.
        switch (checkedId) {
            case R.id.radio_rank_total:
                try {
                    params.put("type","1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is made and attached to the list on the first selection only, and
                // every later load reuses it.
                if (adapter == null) {
                    adapter = new IncomeRankAdapter();
                    rankList.setAdapter(adapter);
                }
                RankController.loadIncomeRank(params,adapter);
                break;
            case R.id.radio_rank_month:
                try {
                    params.put("type","2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adapter == null) {
                    adapter = new IncomeRankAdapter();
                    rankList.setAdapter(adapter);
                }
                RankController.loadIncomeRank(params,adapter);
                break;
            case R.id.radio_rank_week:
                try {
                    params.put("type","3");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adapter == null) {
                    adapter = new IncomeRankAdapter();
                    rankList.setAdapter(adapter);
                }
                RankController.loadIncomeRank(params,adapter);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against whatever view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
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
}
