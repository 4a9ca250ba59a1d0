/*
 * Shows a list of pre-match fixtures with a title row at position 0 and one detail row per entry
 * of the bean's data list after it. getView uses getItemViewType to choose between inflating a
 * fresh title row and reusing a detail row through a ViewHolder stored as the view's tag.
 * ViewHolder.bind turns each entry into date, league, team names, an HTML-styled score with the
 * half-time score below it, and a coloured handicap result.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.PreMatchListBean;

/**
 * 赛前比赛列表适配器
 */
public class PreMatchAdapter extends BaseAdapter {

    private PreMatchListBean matchList;

    /**
     * The argument is cast at once, so an object of another type fails here with
     * ClassCastException rather than later during layout.
     */
    public PreMatchAdapter(Object matchList) {
        this.matchList = (PreMatchListBean)matchList;
    }

    @Override
    public int getCount() {
        // Adds one row for the title: 8 matches give 9 rows.
        return matchList.data.size()+1;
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
        // Separate view types stop a title view from being handed back as convertView for a detail
        // row, where the getTag cast expects a ViewHolder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_match_list_title, null);
        } else {
            // Position 0 is the title, so detail position n maps to entry n-1.
            PreMatchListBean.DataEntity dataEntity = matchList.data.get(position-1);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_match_list_detail, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.bind(dataEntity);
        }
        return convertView;
    }

    class ViewHolder{
        TextView matchDateView;
        TextView leagueView;
        TextView homeTeamView;
        TextView hVSgView;
        TextView guestTeamView;
        TextView handicapView;

        public ViewHolder(View convertView){
            matchDateView = (TextView) convertView.findViewById(R.id.pre_match_data);
            leagueView = (TextView) convertView.findViewById(R.id.pre_match_league);
            homeTeamView = (TextView) convertView.findViewById(R.id.pre_match_home);
            hVSgView = (TextView) convertView.findViewById(R.id.pre_match_hVSg);
            guestTeamView = (TextView) convertView.findViewById(R.id.pre_match_guess);
            handicapView = (TextView) convertView.findViewById(R.id.pre_match_handicap);
        }
        public void bind(PreMatchListBean.DataEntity itemData){
            // A date longer than ten characters is split over two lines: characters 0 to 3, a
            // newline, then characters 5 to 9, so yyyy-MM-dd hh:mm shows as yyyy above MM-dd; no
            // text is set otherwise.
            if (itemData.matchDate != null && itemData.matchDate.length() > 10) {
                matchDateView.setText(itemData.matchDate.substring(0,4) + "\n" + itemData.matchDate.substring(5,10));
            }
            leagueView.setText(itemData.leagueName);
            homeTeamView.setText(itemData.homeTeamName);
            // Html.fromHtml renders the full-time score on the first line and the half-time score
            // in parentheses in white on a second line, for example 2:1 over (1:0).
            hVSgView.setText(Html.fromHtml(itemData.hVSg+"<br><font color=\"#FFFFFF\">"+"("+itemData.hVSgByHalf+")"+"</font>"));
            guestTeamView.setText(itemData.guestTeamName);
            // colorFlag chooses the handicap styling: 0 white with 平, 1 red with 赢, 2 green with
            // 输, 3 the handicap followed by a white dash; any other value sets no text.
            switch (itemData.colorFlag){
                case 0 :
                    handicapView.setText(Html.fromHtml("<font color='#FFFFFF'>"+itemData.handicap+"<br>平</font>"));
                    break;
                case 1 :
                    handicapView.setText(Html.fromHtml("<font color='#FF5F5F'>"+itemData.handicap+"<br>赢</font>"));
                    break;
                case 2 :
                    handicapView.setText(Html.fromHtml("<font color='#48E388'>"+itemData.handicap+"<br>输</font>"));
                    break;
                case 3 :
                    handicapView.setText(Html.fromHtml(itemData.handicap+"<font color='#FFFFFF'>-</font>"));
                    break;
            }
        }
    }
}
