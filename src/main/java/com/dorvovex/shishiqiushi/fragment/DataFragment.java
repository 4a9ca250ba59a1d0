/*
 * Shows live match figures: a circular progress bar with two percentage labels, plus a list of
 * per-item rows. All of it is taken from realtimeData once the activity is created. Only the first
 * entry drives the progress bar, and nothing is drawn when the list is null or empty.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.RealTimeDataAdapter;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.RealTimeDataBean;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

@SuppressLint("ValidFragment")
public class DataFragment extends BaseFragment {

    private ListView listView;
    private List<RealTimeDataBean.DataEntity> realtimeData;

    /**
     * Looks up views in rootView, so it must run after createView has inflated the layout.
     */
    private void showRealtimeData() {
        listView = (ListView) rootView.findViewById(R.id.lv_realtime_data);
        CircularProgressBar progresBar = (CircularProgressBar) rootView.findViewById(R.id.progress_circle_data);
        TextView tvProgressBarLeftData = (TextView) rootView.findViewById(R.id.tv_progress_circle_data_1);
        TextView tvProgressBarRightData = (TextView) rootView.findViewById(R.id.tv_progress_circle_data_2);
        // Guards against a null or empty list and a null first entry; in those cases neither the
        // bar nor the list adapter is set.
        if (realtimeData != null && realtimeData.size() != 0 && realtimeData.get(0) != null) {
            // The value "-1" switches to a full bar with blank labels. Otherwise the guest value
            // sets the bar and both values become labels; for example, home "40" and guest "60"
            // give progress 60 with labels "40%" and "60%".
            if (!realtimeData.get(0).homeTeamGoal.equals("-1")) {
                // Float.parseFloat throws NumberFormatException if guestTeamGoal is not numeric.
                progresBar.setProgress(Float.parseFloat(realtimeData.get(0).guestTeamGoal));
                tvProgressBarLeftData.setText(realtimeData.get(0).homeTeamGoal + "%");
                tvProgressBarRightData.setText(realtimeData.get(0).guestTeamGoal + "%");
            } else {
                progresBar.setProgress(Float.parseFloat("100"));
                tvProgressBarLeftData.setText("");
                tvProgressBarRightData.setText("");
            }
            RealTimeDataAdapter adapter = new RealTimeDataAdapter(realtimeData);
            listView.setAdapter(adapter);
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_data, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showRealtimeData();
    }
}
