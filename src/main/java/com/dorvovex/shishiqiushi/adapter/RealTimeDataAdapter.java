/*
 * Fills a list with one team-statistics row per entry, leaving out the first entry of the list it
 * is given. getCount reports one row fewer than the list holds, and getView reads entry i + 1 for
 * each position i. Rows are recycled through a ViewHolder kept in the view's tag, so lookups by id
 * happen once per inflated view.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.RealTimeDataBean;

import java.util.List;

public class RealTimeDataAdapter extends BaseAdapter {

    private List<RealTimeDataBean.DataEntity> dataEntities;

    public RealTimeDataAdapter(List<RealTimeDataBean.DataEntity> dataEntities) {
        this.dataEntities = dataEntities;
    }

    @Override
    public int getCount() {
        // Drops the first entry from the count, so a list of 5 entries gives 4 rows, at positions
        // 0 to 3.
        return dataEntities.size() - 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflates with the application context and no parent; the holder is stored in the tag
            // so later calls for a recycled view can skip the id lookups.
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_fragment_data, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 第一条数据不显示在列表中
        viewHolder.bind(dataEntities.get(i + 1));
        return view;
    }

    class ViewHolder {
        /**
         * 主队数值进度
         */
        private ProgressBar homeProgress;
        /**
         * 客队数值进度
         */
        private ProgressBar guestProgress;
        /**
         * 主队进球数
         */
        private TextView homeGoalText;
        /**
         * 客队进球数
         */
        private TextView guestGoalText;
        /**
         * 统计项说明
         */
        private TextView statsDescription;

        public ViewHolder(View view) {
            homeProgress = (ProgressBar) view.findViewById(R.id.progress_data_1);
            guestProgress = (ProgressBar) view.findViewById(R.id.progress_data_2);
            homeGoalText = (TextView) view.findViewById(R.id.tv_progress_data_1);
            guestGoalText = (TextView) view.findViewById(R.id.tv_progress_data_2);
            statsDescription = (TextView) view.findViewById(R.id.tv_data_description);
        }

        public void bind(RealTimeDataBean.DataEntity entity) {
            // Each goal string is parsed as an int for the bar and also shown as text. A string
            // that is not a whole number makes parseInt throw NumberFormatException, and
            // ProgressBar clamps the value to its own range.
            homeProgress.setProgress(Integer.parseInt(entity.homeTeamGoal));
            guestProgress.setProgress(Integer.parseInt(entity.guestTeamGoal));
            homeGoalText.setText(entity.homeTeamGoal);
            guestGoalText.setText(entity.guestTeamGoal);
            statsDescription.setText(entity.statsName);
        }
    }
}
