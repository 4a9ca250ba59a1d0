/*
 * Lays out two teams' descriptive words side by side, one home/guest pair per row, from a single
 * DoubleTeamPowerBean. The row count is the longer of the two word lists; where the shorter list
 * has run out, getView passes null and bind shows an empty string. Every row repeats both team
 * names.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.DoubleTeamPowerBean;

/**
 * 两家球队词条
 */
public class DoubleTeamWordAdapter extends BaseAdapter{

    /**
     * Its data and both word lists must be non-null, since getCount calls size() on them directly.
     */
    private DoubleTeamPowerBean teamPower;

    public DoubleTeamWordAdapter(DoubleTeamPowerBean teamPower) {
        this.teamPower = teamPower;
    }

    @Override
    public int getCount() {
        // E.g. 4 home words and 2 guest words give 4 rows, and rows 2 and 3 show a blank guest
        // word.
        return teamPower.data.homeWordList.size() > teamPower.data.guestWordList.size() ? teamPower.data.homeWordList.size() : teamPower.data.guestWordList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View teamView;
        ViewHolder holder;
        if (convertView == null) {
            teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_team_power_double_list, null);
            holder = new ViewHolder(teamView);
            teamView.setTag(holder);
        } else {
            teamView = convertView;
            holder = (ViewHolder) teamView.getTag();
        }

        String homeName = teamPower.data.homeTeamName;
        String guestName = teamPower.data.guestTeamName;

        // The size check keeps the shorter list from being indexed past its end.
        String homeWord = (teamPower.data.homeWordList.size() > position) ? teamPower.data.homeWordList.get(position) : null;
        String guestWord = (teamPower.data.guestWordList.size() > position) ? teamPower.data.guestWordList.get(position) : null;

        holder.bind(homeName, homeWord, guestName, guestWord);

        return teamView;
    }

    class ViewHolder {
        TextView homeNameText;
        TextView homeWordsText;
        TextView guestNameText;
        TextView guestWordsText;

        public ViewHolder(View convertView) {
            homeNameText = (TextView) convertView.findViewById(R.id.double_home_team_name);
            homeWordsText = (TextView) convertView.findViewById(R.id.double_home_team_words);
            guestNameText = (TextView) convertView.findViewById(R.id.double_guest_team_name);
            guestWordsText = (TextView) convertView.findViewById(R.id.double_guest_team_words);
        }

        public void bind(String homeName, String homeWords, String guestName, String guestWords) {
            homeNameText.setText(homeName);
            // Writing "" instead of skipping clears a word left by the previous row when the view
            // is recycled.
            if (homeWords != null)
                homeWordsText.setText(homeWords);
            else homeWordsText.setText("");

            guestNameText.setText(guestName);
            if (guestWords != null)
                guestWordsText.setText(guestWords);
            else guestWordsText.setText("");
        }
    }
}
