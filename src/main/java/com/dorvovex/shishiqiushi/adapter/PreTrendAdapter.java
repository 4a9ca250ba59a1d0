/*
 * Shows a team's handicap trend table: a header at position 0, one row per entry of trendVos, and
 * a footer after them. The footer is filled by hand from the first two entries of fiveRencentVOs,
 * one line of coloured results and one line of plain over/under flags. Header and footer are
 * inflated fresh on every call, while middle rows are reused through a ViewHolder stored as the
 * view's tag and filled by bind.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.HandicapTrendBean;

/**
 * 盘路走势Adapter
 */
public class PreTrendAdapter extends BaseAdapter {

    HandicapTrendBean.DataEntity trendData;

    public PreTrendAdapter(HandicapTrendBean.DataEntity trendData) {
        this.trendData = trendData;
    }

    @Override
    public int getCount() {
        // Two extra rows for header and footer: 3 trend rows give 5, with the footer at position
        // 4.
        return trendData.trendVos.size()+2;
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
        if (position == 0) {
            return 0;
        } else if (position == trendData.trendVos.size()+1){
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            //顶部
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_trend_list, null);
        } else if (getItemViewType(position) == 2){
            //底部
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_trend_list_bottom, null);
            // Builds HTML from the flags of fiveRencentVOs entry 0: 输 keeps the layout's text
            // colour, 平 is white and any other flag red, so 赢, 平, 输 become a red 赢, a white 平 and
            // a plain 输.
            StringBuilder sb = new StringBuilder();
            //胜平负走势
            for (int i = 0; i < trendData.fiveRencentVOs.get(0).flagVos.size(); i++) {
                String flagName = trendData.fiveRencentVOs.get(0).flagVos.get(i).flagName;
                if ("输".equals(flagName)) {
                    sb.append(flagName);
                } else if ("平".equals(flagName)) {
                    sb.append("<font color=\"#FFFFFF\">"+flagName+"</font>");
                } else {
                    sb.append("<font color=\"#FF5F5F\">"+flagName+"</font>");
                }
            }
            TextView winTv = (TextView) convertView.findViewById(R.id.pre_trend_sixWin);
            // Html.fromHtml is needed so the font tags added above show as colours rather than as
            // text.
            winTv.setText(Html.fromHtml(sb.toString()));

            // The second line reads fiveRencentVOs entry 1, so the footer reads both index 0 and
            // index 1 of that list.
            StringBuilder sb1 = new StringBuilder();
            //大小走势
            for (int i = 0; i < trendData.fiveRencentVOs.get(1).flagVos.size(); i++) {
                String flagName = trendData.fiveRencentVOs.get(1).flagVos.get(i).flagName;
                sb1.append(flagName);
            }
            TextView sizeTv = (TextView) convertView.findViewById(R.id.pre_trend_sixSize);
            // The flags are joined without separators or markup and shown as plain text.
            sizeTv.setText(sb1.toString());
        } else {
            //中间显示
            ViewHolder viewHolder = null;
            // Only middle rows reach this branch, so a reused convertView here already holds a
            // ViewHolder tag.
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_trend_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Position 0 is the header, so row n shows trendVos entry n-1.
            viewHolder.bind(trendData.trendVos.get(position-1));
        }
        return convertView;
    }

    class ViewHolder{

        TextView allView;
        TextView winScoreView;
        TextView drawScoreView;
        TextView lossScoreView;
        TextView winRateView;
        TextView overScoreView;
        TextView overRateView;
        TextView underScoreView;
        TextView underRateView;

        public ViewHolder(View convertView){
            allView = (TextView) convertView.findViewById(R.id.pre_trend_all);
            winScoreView = (TextView) convertView.findViewById(R.id.pre_trend_winScore);
            drawScoreView = (TextView) convertView.findViewById(R.id.pre_trend_drawScore);
            lossScoreView = (TextView) convertView.findViewById(R.id.pre_trend_lossScore);
            winRateView = (TextView) convertView.findViewById(R.id.pre_trend_winRate);
            overScoreView = (TextView) convertView.findViewById(R.id.pre_trend_overScore);
            overRateView = (TextView) convertView.findViewById(R.id.pre_trend_overRate);
            underScoreView = (TextView) convertView.findViewById(R.id.pre_trend_underScore);
            underRateView = (TextView) convertView.findViewById(R.id.pre_trend_underRate);
        }

        /**
         * Copies the nine text fields as they are; no formatting or colouring is applied to trend
         * rows.
         */
        public void bind(HandicapTrendBean.DataEntity.TrendVosEntity itemData){
            allView.setText(itemData.titleName);
            winScoreView.setText(itemData.winScore);
            drawScoreView.setText(itemData.drawScore);
            lossScoreView.setText(itemData.lossScore);
            winRateView.setText(itemData.winRate);
            overScoreView.setText(itemData.overScore);
            overRateView.setText(itemData.overRate);
            underScoreView.setText(itemData.underScore);
            underRateView.setText(itemData.underRate);
        }
    }
}
