/*
 * Feeds a list with a team's historical handicap records. Position 0 is a header row, and each
 * later position shows record position-1 of teamHandicaps. getView asks getItemViewType which kind
 * of row to build: the header is inflated fresh on every call, while detail rows are reused
 * through a ViewHolder kept as the view's tag. ViewHolder.bind copies one record's text fields
 * into the row and colours the result column from its value.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.HistoryHandicapBean;

/**
 * 历史让球列表适配器
 */
public class PreHandicapAdapter extends BaseAdapter {

    /**
     * Read on every getCount and getView call, so the row count and contents always follow the
     * current teamHandicaps list.
     */
    HistoryHandicapBean.DataEntity handicapData;

    public PreHandicapAdapter(HistoryHandicapBean.DataEntity handicapData) {
        this.handicapData = handicapData;
    }

    @Override
    public int getCount() {
        // One extra row for the header: 5 records give a count of 6, with positions 1 to 5 showing
        // records 0 to 4.
        return handicapData.teamHandicaps.size()+1;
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
        // Two view types keep header and detail rows in separate recycle pools, so a convertView
        // passed to a detail position came from the detail branch and carries a ViewHolder tag.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // The passed convertView is ignored here and the header gets no tag.
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_hishan_list, null);
        } else {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_hishan_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Subtract one because position 0 is taken by the header.
            viewHolder.bind(handicapData.teamHandicaps.get(position-1));
        }
        return convertView;
    }

    class ViewHolder{
        TextView leagueNameView;
        TextView matchDateView;
        TextView upperHandicapView;
        TextView firstHandicapView;
        TextView overHandicapView;
        TextView scoresView;
        TextView plateView;

        public ViewHolder(View convertView){
            leagueNameView = (TextView) convertView.findViewById(R.id.pre_hishan_league_name);
            matchDateView = (TextView) convertView.findViewById(R.id.pre_hishan_data);
            upperHandicapView = (TextView) convertView.findViewById(R.id.pre_hishan_upperHandicap);
            firstHandicapView = (TextView) convertView.findViewById(R.id.pre_hishan_firstHandicap);
            overHandicapView = (TextView) convertView.findViewById(R.id.pre_hishan_overHandicap);
            scoresView = (TextView) convertView.findViewById(R.id.pre_hishan_scores);
            plateView = (TextView) convertView.findViewById(R.id.pre_hishan_plate);
        }

        public void bind(HistoryHandicapBean.DataEntity.TeamHandicapsEntity itemData){
            leagueNameView.setText(itemData.leagueName);
            // Strings longer than ten characters keep only characters 2 to 9, so a value shaped
            // yyyy-MM-dd hh:mm is shown as yy-MM-dd; shorter strings are shown whole.
            if (itemData.matchDate.length() > 10){
                matchDateView.setText(itemData.matchDate.substring(2,10));
            }else {
                matchDateView.setText(itemData.matchDate);
            }
            upperHandicapView.setText(itemData.upperHandicap);
            firstHandicapView.setText(itemData.firstHandicap);
            overHandicapView.setText(itemData.overHandicap);
            scoresView.setText(itemData.scores);
            // Only the exact text 赢 is drawn red; any other value, null included, is drawn green.
            int textColor = "赢".equals(itemData.plate) ? plateView.getResources().getColor(R.color.pre_text_red) : plateView.getResources().getColor(R.color.pre_text_green);
            plateView.setText(itemData.plate);
            plateView.setTextColor(textColor);
        }
    }
}
