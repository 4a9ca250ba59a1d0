/*
 * Shows one row per recommended match from a GoalInModelInBean, with home and guest team names and
 * their goal-in values as text. The list can be swapped with setMatches, and a null list gives
 * zero rows. Rows are inflated with the application instance and reuse a ViewHolder stored in the
 * view's tag.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.GoalInModelInBean;

import java.util.List;

public class OtherAdapter extends BaseAdapter {
    List<GoalInModelInBean.DataEntity.RecommendMatchListEntity> matches;
    Context context;

    public OtherAdapter(List<GoalInModelInBean.DataEntity.RecommendMatchListEntity> matches) {
        this.matches = matches;
        context = BaseApplication.getInstance();
    }

    /**
     * Replaces the list without notifying the view; the caller has to call notifyDataSetChanged
     * for the rows to change.
     */
    public void setMatches(List<GoalInModelInBean.DataEntity.RecommendMatchListEntity> matches) {
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so getItemAtPosition on the list view yields null; item
        // ids are the positions.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_other_matches, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (matches != null) {
            holder.bind(matches.get(i));
        }
        return view;
    }

    class ViewHolder {
        TextView team1View;
        TextView team2View;
        TextView team1ScoreView;
        TextView team2ScoreView;

        ViewHolder(View view) {
            team1View = (TextView) view.findViewById(R.id.tv_other_team1);
            team2View = (TextView) view.findViewById(R.id.tv_other_team2);
            team1ScoreView = (TextView) view.findViewById(R.id.tv_other_team1_score);
            team2ScoreView = (TextView) view.findViewById(R.id.tv_other_team2_score);
        }

        /**
         * Each TextView is set only for a non-empty field; otherwise its text is left as it was.
         */
        void bind(GoalInModelInBean.DataEntity.RecommendMatchListEntity info) {
            if (!TextUtils.isEmpty(info.homeTeamName)) {
                team1View.setText(info.homeTeamName);
            }
            if (!TextUtils.isEmpty(info.guestTeamName)) {
                team2View.setText(info.guestTeamName);
            }
            if (!TextUtils.isEmpty(info.homeTeamGoalIn)) {
                team1ScoreView.setText(info.homeTeamGoalIn);
            }
            if (!TextUtils.isEmpty(info.guestTeamGoalIn)) {
                team2ScoreView.setText(info.guestTeamGoalIn);
            }
        }
    }
}
