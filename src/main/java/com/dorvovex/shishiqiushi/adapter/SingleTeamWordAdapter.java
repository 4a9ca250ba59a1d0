/*
 * Lists one team's text lines, one row per entry of wordList, each row also showing the team name.
 * teamSingle in the bean picks the side: 1 uses the home layout and home views, 2 uses the guest
 * layout and guest views. The holder fills only the fields for that side, so the same flag must
 * reach both its constructor and bind, as getView does. getItem and getItemId simply return the
 * position.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.SingleTeamPowerBean;

public class SingleTeamWordAdapter extends BaseAdapter {
    private SingleTeamPowerBean teamPower;

    public SingleTeamWordAdapter(SingleTeamPowerBean teamPower) {
        this.teamPower = teamPower;
    }

    @Override
    public int getCount() {
        return teamPower.data.wordList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // 1: 主队, 2: 客队
        int teamSingle = teamPower.data.teamSingle;
        // The layout is chosen only when a new view is inflated; a recycled view keeps the layout
        // it was built with, and the holder from its tag is used as is.
        if (view == null) {
            if (teamSingle == 1)
                view = View.inflate(BaseApplication.getInstance(), R.layout.item_team_power_home_list, null);
            if (teamSingle == 2)
                view = View.inflate(BaseApplication.getInstance(), R.layout.item_team_power_guest_list, null);
            viewHolder = new ViewHolder(view, teamSingle);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every row gets the same teamName; only the word text changes with the position.
        viewHolder.bind(teamPower.data.teamName, teamPower.data.wordList.get(i), teamSingle);
        return view;
    }

    class ViewHolder {
        TextView homeTeamName;
        TextView guestTeamName;
        TextView homeTeamWords;
        TextView guestTeamWords;

        /**
         * Only the two fields for the given side are looked up; the other side's fields stay null,
         * so bind must be called with the same flag.
         */
        public ViewHolder(View view, int flag) {
            if (flag == 1) {
                this.homeTeamName = (TextView) view.findViewById(R.id.home_team_name);
                this.homeTeamWords = (TextView) view.findViewById(R.id.home_team_words);
            }
            if (flag == 2) {
                this.guestTeamName = (TextView) view.findViewById(R.id.guest_team_name);
                this.guestTeamWords = (TextView) view.findViewById(R.id.guest_team_words);
            }
        }

        public void bind(String name, String text, int flag) {
            if (flag == 1) {
                this.homeTeamName.setText(name);
                this.homeTeamWords.setText(text);
            }
            if (flag == 2) {
                this.guestTeamName.setText(name);
                this.guestTeamWords.setText(text);
            }
        }
    }
}
