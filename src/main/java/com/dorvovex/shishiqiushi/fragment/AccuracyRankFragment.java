/*
 * Shows an accuracy ranking list with three tabs: total, month and week. The radio group's
 * listener loads the chosen tab into one shared adapter. Cached JSON in shared preferences is used
 * first, and otherwise a request goes through RankController. setUserId must run before
 * onActivityCreated, because the request parameters are built there. Selecting the month tab on
 * start fires the first load.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.AccuracyRankAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.AccuracyRankBean;
import com.dorvovex.shishiqiushi.controller.RankController;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AccuracyRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab selector whose checked id decides which ranking type is shown.
     */
    private RadioGroup radioGroup;
    private ListView listView;
    private String userId;
    /**
     * Request body shared by all three tabs; only its "type" entry changes between tabs.
     */
    private JSONObject requestParams;
    /**
     * Created on the first tab change and reused for every later tab, so a tab switch only
     * replaces the list contents.
     */
    private AccuracyRankAdapter adapter;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_rank, null);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_rank);
        listView = (ListView) rootView.findViewById(R.id.lv_my_rank);


        return rootView;
    }

    /**
     * Must be called before onActivityCreated; later calls do not reach requestParams.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captures userId once per activity creation; with org.json a null userId leaves the
        // "userId" key out.
        requestParams = new JSONObject();
        try {
            requestParams.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is attached before check() so that checking the month tab immediately runs
        // onCheckedChanged and loads the first list.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.radio_rank_month);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_rank_total:
                // Lazily creates the adapter on whichever tab fires first; the same check is
                // repeated in each branch for that reason.
                if (adapter == null) {
                    adapter = new AccuracyRankAdapter();
                    listView.setAdapter(adapter);
                }
                if (SharedPreferencesUtils.hasKey(BaseApplication.getInstance(), "type1")) {
                    String jsonString = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "type1");
                    AccuracyRankBean bean = GsonTools.fromJson(jsonString, AccuracyRankBean.class);
                    adapter.setRankList(bean.getData());
                } else {
                    try {
                        // put replaces the previous tab's value, so the request always carries the
                        // type of the tab just selected.
                        requestParams.put("type", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The adapter and cache key are passed along so the controller can deliver the
                    // result to this list.
                    RankController.loadAccuracyRank(requestParams, adapter, "type1");
                }

                break;
            case R.id.radio_rank_month:
                if (adapter == null) {
                    adapter = new AccuracyRankAdapter();
                    listView.setAdapter(adapter);
                }
                if (SharedPreferencesUtils.hasKey(BaseApplication.getInstance(), "type2")) {
                    String jsonString = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "type2");
                    AccuracyRankBean bean = GsonTools.fromJson(jsonString, AccuracyRankBean.class);
                    adapter.setRankList(bean.getData());
                } else {
                    try {
                        requestParams.put("type", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RankController.loadAccuracyRank(requestParams, adapter, "type2");
                }
                break;
            case R.id.radio_rank_week:
                if (adapter == null) {
                    adapter = new AccuracyRankAdapter();
                    listView.setAdapter(adapter);
                }
                if (SharedPreferencesUtils.hasKey(BaseApplication.getInstance(), "type3")) {
                    String jsonString = SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "type3");
                    AccuracyRankBean bean = GsonTools.fromJson(jsonString, AccuracyRankBean.class);
                    adapter.setRankList(bean.getData());
                } else {
                    try {
                        requestParams.put("type", "3");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RankController.loadAccuracyRank(requestParams, adapter, "type3");
                }
                break;

            // Unknown ids are ignored and leave the current list unchanged.
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds annotated fields against the view produced by the base class.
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
