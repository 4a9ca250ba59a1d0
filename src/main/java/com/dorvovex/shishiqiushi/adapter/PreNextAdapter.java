/*
 * Lists a team's next fixtures under a header row at position 0; each later position shows entry
 * position-1 of matchesList. getView builds the header fresh each time and reuses detail rows
 * through a ViewHolder kept as the view's tag. ViewHolder.bind fills date, league, both team names
 * and the interval, and also reads teamName from the shared data entity so the followed team is
 * drawn yellow whichever side it plays.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.NextThreeHandicapBean;

/**
 * 赛前预测--未来三场Adapter
 */
public class PreNextAdapter extends BaseAdapter {

    /**
     * Besides the match list, bind reads teamName from this entity to choose which team name to
     * highlight.
     */
    NextThreeHandicapBean.DataEntity nextData;

    public PreNextAdapter(NextThreeHandicapBean.DataEntity nextData) {
        this.nextData = nextData;
    }

    @Override
    public int getCount() {
        // One extra row for the header: 3 fixtures give 4 rows.
        return nextData.matchesList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // The header ignores convertView and is never tagged, which is why it needs its own
            // view type.
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_next_list, null);
        } else {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_next_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Shift by one past the header row.
            viewHolder.bind(nextData.matchesList.get(position-1));
        }
        return convertView;
    }

    class ViewHolder{
        TextView matchDateView;
        TextView leagueView;
        TextView homeTeamView;
        TextView guestTeamView;
        TextView intervalView;

        public ViewHolder(View convertView){
            matchDateView = (TextView) convertView.findViewById(R.id.pre_next_data);
            leagueView = (TextView) convertView.findViewById(R.id.pre_next_league);
            homeTeamView = (TextView) convertView.findViewById(R.id.pre_next_home);
            guestTeamView = (TextView) convertView.findViewById(R.id.pre_next_guess);
            intervalView = (TextView) convertView.findViewById(R.id.pre_next_interval);
        }

        public void bind(NextThreeHandicapBean.DataEntity.MatchesEntity itemData){
            // Long dates are cut to characters 2 to 9, turning yyyy-MM-dd hh:mm into yy-MM-dd; a
            // null or short date is passed to setText unchanged.
            if (itemData.matchDate != null && itemData.matchDate.length() > 10) {
                matchDateView.setText(itemData.matchDate.substring(2,10));
            }else {
                matchDateView.setText(itemData.matchDate);
            }
            leagueView.setText(itemData.leagueName);
            homeTeamView.setText(itemData.homeTeamName);
            guestTeamView.setText(itemData.guestTeamName);

            //判断主队字段与TeamName是否相等，如果相等则为文字黄色，另一支为白色
            if (itemData.homeTeamName != null && itemData.homeTeamName.equals(nextData.teamName)){
                // Both colours are set on every bind, because a recycled row still has the colours
                // left by the record it showed before.
                int homeTextColor = BaseApplication.getInstance().getResources().getColor(R.color.text_yellow);
                int guestTextColor = BaseApplication.getInstance().getResources().getColor(R.color.text_white);
                homeTeamView.setTextColor(homeTextColor);
                guestTeamView.setTextColor(guestTextColor);
            }else {
                // The same two colours as above, swapped, so the guest view turns yellow; a null
                // home name also ends up here.
                int homeTextColor = BaseApplication.getInstance().getResources().getColor(R.color.text_yellow);
                int guestTextColor = BaseApplication.getInstance().getResources().getColor(R.color.text_white);
                guestTeamView.setTextColor(homeTextColor);
                homeTeamView.setTextColor(guestTextColor);
            }
            intervalView.setText(itemData.interval);
        }
    }
}
