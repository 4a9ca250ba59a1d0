/*
 * Lists one team's lineup, showing each player's shirt number and name. The row layout depends on
 * the team side held in the data, and each row caches its two TextViews in a ViewHolder kept in
 * the view's tag, so recycled rows skip the findViewById lookups.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.LineupBean;

public class LineupAdapter extends BaseAdapter {
    private LineupBean.DataEntity data;

    public LineupAdapter(LineupBean.DataEntity data) {
        super();
        this.data = data;
    }

    @Override
    public int getCount() {
        // When lineups is null the list shows no rows instead of failing.
        return data.lineups == null ? 0 : data.lineups.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // The layout is picked only when a row is first inflated, and recycled rows keep it.
            // That works because teamType belongs to the single data object this adapter holds, so
            // every row uses the same side.
            if ("Home".equals(data.teamType)) {
                convertView = View.inflate(BaseApplication.getContext(), R.layout.item_lineup_home, null);
            } else {
                convertView = View.inflate(BaseApplication.getContext(), R.layout.item_lineup_guess, null);
            }
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.bind(data.lineups.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView numberView, nameView;

        public ViewHolder(View v) {
            // Both row layouts have to use the tv_lineup_home_* ids, because the same holder is
            // built for the home layout and the other one.
            numberView = (TextView) v.findViewById(R.id.tv_lineup_home_number);
            nameView = (TextView) v.findViewById(R.id.tv_lineup_home_name);
        }

        public void bind(LineupBean.DataEntity.LineupsEntity lineup) {
            numberView.setText(lineup.shirtNumber);
            nameView.setText(lineup.playerName);
        }

    }
}
