/*
 * Lists recent matches with three kinds of row: a title at position 0, one detail row per entry of
 * recordVOs, and a footer after the last record showing matchesDesc. getCount and getItemViewType
 * both work out the footer's position from the size of recordVOs, and getView branches on the view
 * type. Title and footer are inflated fresh on every call, while detail rows are reused through a
 * ViewHolder kept as the view's tag. ViewHolder.bind formats the date, an HTML-styled score and a
 * coloured handicap result.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.RecentMatchListBean;

/**
 * 赛前预测--近期比赛Adapter
 */
public class PreRecentAdapter extends BaseAdapter {

    RecentMatchListBean.DataEntity recentData;

    public PreRecentAdapter(RecentMatchListBean.DataEntity recentData) {
        this.recentData = recentData;
    }

    @Override
    public int getCount() {
        // Without a record list only a single row is counted, the one at position 0.
        if (recentData.recordVOs == null) {
            return 1;
        } else {
            // Adds title and footer rows: 4 records give 6 rows, with 0 the title, 1 to 4 the
            // records and 5 the footer.
            return recentData.recordVOs.size()+2;
        }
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
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer index is the record count plus one; with 4 records, position 5 is type 2 and
        // positions 1 to 4 are type 1.
        if (position == 0) {
            return 0;
        } else if (position == recentData.recordVOs.size()+1){
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            //顶部
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_match_list_title, null);
        } else if(getItemViewType(position) == 2){
            //底部
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_match_list_bottom, null);
            // The footer's only content is the summary text matchesDesc from the data entity.
            TextView bottomTv = (TextView) convertView.findViewById(R.id.tv_recent_bottom);
            bottomTv.setText(recentData.matchesDesc);
        } else {
            //中间显示
            RecentMatchListBean.DataEntity.RecordVOsEntity itemData = recentData.recordVOs.get(position-1);
            // The record was fetched at position-1 above, because position 0 holds the title.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_match_list_detail, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.bind(itemData);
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

        public void bind(RecentMatchListBean.DataEntity.RecordVOsEntity itemData){
            // A date longer than ten characters shows characters 0 to 3 and 5 to 9 on two lines,
            // giving yyyy above MM-dd; no text is set otherwise.
            if (itemData.matchDate != null && itemData.matchDate.length() > 10) {
                matchDateView.setText(itemData.matchDate.substring(0,4) + "\n" + itemData.matchDate.substring(5,10));
            }
            leagueView.setText(itemData.leagueName);
            homeTeamView.setText(itemData.homeTeamName);
            // Html.fromHtml puts the half-time score, in parentheses and white, on a line under
            // the full-time score.
            hVSgView.setText(Html.fromHtml(itemData.hVSg+"<br><font color=\"#FFFFFF\">"+"("+itemData.hVSgByHalf+")"+"</font>"));
            guestTeamView.setText(itemData.guestTeamName);
            // Flags 0, 1, 2 and 3 give white 平, red 赢, green 输, or the handicap followed by a
            // white dash; other values set no text.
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
