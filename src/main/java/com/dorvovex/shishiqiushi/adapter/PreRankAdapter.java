/*
 * Shows one league table from a ranking bean: the constructor keeps a single DataEntity picked by
 * index, and the list draws a header at position 0 followed by one row per entry of its
 * leagueTableColumn. getView builds the header fresh each time and reuses detail rows through a
 * ViewHolder stored as the view's tag. ViewHolder.bind copies the row's title, match count, win,
 * draw and loss figures, goals, points, position and win rate into text views.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.IntegralRankBean;

/**
 * 积分排名Adapter
 */
public class PreRankAdapter extends BaseAdapter {

    private IntegralRankBean.DataEntity rankData;

    /**
     * Keeps only the entry at index position of the bean's data list; position 1 selects the
     * second table, and an index outside the list throws IndexOutOfBoundsException here.
     */
    public PreRankAdapter(Object rankData, int position) {
        this.rankData = ((IntegralRankBean)rankData).data.get(position);
    }


    @Override
    public int getCount() {
        // One extra row for the header, so 3 table rows give a count of 4.
        return rankData.leagueTableColumn.size()+1;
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
        // The header gets its own view type so a recycled header view is never passed to a detail
        // position, where getTag is cast to ViewHolder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_rank_list, null);
        } else {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_rank_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Position 0 is the header, so row n binds entry n-1.
            viewHolder.bind(rankData.leagueTableColumn.get(position-1));
        }
        return convertView;
    }

    class ViewHolder{

        TextView allView;
        TextView matchesView;
        TextView winScoreView;
        TextView drawScoreView;
        TextView lossScoreView;
        TextView goalsView;
        TextView goalsAgainstView;
        TextView pointsView;
        TextView sortView;
        TextView rateView;

        public ViewHolder(View convertView){
            allView = (TextView) convertView.findViewById(R.id.pre_rank_all);
            matchesView = (TextView) convertView.findViewById(R.id.pre_rank_matches);
            winScoreView = (TextView) convertView.findViewById(R.id.pre_rank_win);
            drawScoreView = (TextView) convertView.findViewById(R.id.pre_rank_draw);
            lossScoreView = (TextView) convertView.findViewById(R.id.pre_rank_lose);
            goalsView = (TextView) convertView.findViewById(R.id.pre_rank_goals);
            goalsAgainstView = (TextView) convertView.findViewById(R.id.pre_rank_goalsAgainst);
            pointsView = (TextView) convertView.findViewById(R.id.pre_rank_point);
            sortView = (TextView) convertView.findViewById(R.id.pre_rank_sort);
            rateView = (TextView) convertView.findViewById(R.id.pre_rank_rate);
        }

        /**
         * Every field is passed to setText as it is, so each must already be text.
         */
        public void bind(IntegralRankBean.DataEntity.LeagueTableColumnEntity itemData){
            allView.setText(itemData.titleName);
            matchesView.setText(itemData.matches);
            winScoreView.setText(itemData.winScore);
            drawScoreView.setText(itemData.drawScore);
            lossScoreView.setText(itemData.lossScore);
            goalsView.setText(itemData.goalsScore);
            goalsAgainstView.setText(itemData.goalsAgainstScore);
            pointsView.setText(itemData.pointsScore);
            sortView.setText(itemData.sortPosition);
            rateView.setText(itemData.winRate);
        }
    }
}
