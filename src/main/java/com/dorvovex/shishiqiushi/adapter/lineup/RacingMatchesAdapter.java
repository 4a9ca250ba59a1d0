/*
 * Shows a list of race matches, one recycled row per entry. getView inflates item_racing_matches
 * only when no row is offered for reuse. It keeps the row's four TextViews in a ViewHolder stored
 * as the row's tag, then fills them from the entry at that position.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.lineup.RacingMatchBean;

import java.util.List;

/**
 * ListView adapter for the matches of a race: home team, score, guest team and date. A null list
 * gives zero rows.
 */
public class RacingMatchesAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy. When it is null, getCount returns 0, so the ListView
     * never asks getItem or getView for a row.
     */
    private List<RacingMatchBean.DataEntity> data;

    public RacingMatchesAdapter(List<RacingMatchBean.DataEntity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an entry when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the row's root are not
            // applied.
            convertView = View.inflate(BaseApplication.getContext(), R.layout.item_racing_matches, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as its tag, set when the row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(data.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView homeText;
        TextView scoreText;
        TextView guestText;
        TextView dateText;

        public ViewHolder(View rootView) {
            homeText = (TextView) rootView.findViewById(R.id.tv_racing_home);
            scoreText = (TextView) rootView.findViewById(R.id.tv_racing_match_score);
            guestText = (TextView) rootView.findViewById(R.id.tv_racing_guest);
            dateText = (TextView) rootView.findViewById(R.id.tv_racing_match_date);
        }

        public void bind(RacingMatchBean.DataEntity match) {
            homeText.setText(match.homeTeam);
            guestText.setText(match.guestTeam);
            dateText.setText(match.matchDate);
            // Before kickoff there is no score yet.
            if (match.homeTeamScore == null || match.guestTeamScore == null) {
                // Either score missing shows VS. With home 2 and guest 1, the row shows "2 : 1".
                scoreText.setText("VS");
            } else {
                scoreText.setText(match.homeTeamScore + " : " + match.guestTeamScore);
            }
        }
    }
}
