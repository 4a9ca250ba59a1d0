/*
 * Shows one row per odds entry in the bean's data list, with no header row, reusing rows through a
 * ViewHolder stored as the view's tag. ViewHolder.bind writes the opening and current win, draw
 * and loss values, then colours each current value from its own string flag.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.PreCompetitionOddBean;

/**
 * 赛前预测--欧指详情Adapter
 */
public class PreOddAdapter extends BaseAdapter {

    private PreCompetitionOddBean oddData;

    /**
     * Casts at once, so an object of another type fails here with ClassCastException at
     * construction.
     */
    public PreOddAdapter(Object oddData) {
        this.oddData = (PreCompetitionOddBean)oddData;
    }

    @Override
    public int getCount() {
        // No header row, so the count equals the list size and position maps straight to the
        // index.
        return oddData.data.size();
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
        PreCompetitionOddBean.DataEntity itemData = oddData.data.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(BaseApplication.getInstance(), R.layout.item_pre_odd_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(itemData);
        return convertView;
    }

    class ViewHolder{

        TextView oddTypeView;
        TextView firstWinView;
        TextView firstDrawView;
        TextView firstLossView;
        TextView winView;
        TextView drawView;
        TextView lossView;

        public ViewHolder(View convertView){
            oddTypeView = (TextView) convertView.findViewById(R.id.pre_odd_type);
            firstWinView = (TextView) convertView.findViewById(R.id.pre_odd_fwv);
            firstDrawView = (TextView) convertView.findViewById(R.id.pre_odd_fdv);
            firstLossView = (TextView) convertView.findViewById(R.id.pre_odd_flv);
            winView = (TextView) convertView.findViewById(R.id.pre_odd_wv);
            drawView = (TextView) convertView.findViewById(R.id.pre_odd_dv);
            lossView = (TextView) convertView.findViewById(R.id.pre_odd_lv);
        }

        public void bind(PreCompetitionOddBean.DataEntity itemData){
            oddTypeView.setText(itemData.oddTypeName);
            firstWinView.setText(itemData.firstWinValue);
            firstDrawView.setText(itemData.firstDrawValue);
            firstLossView.setText(itemData.firstLossValue);
            winView.setText(itemData.winValue);
            drawView.setText(itemData.drawValue);
            lossView.setText(itemData.lossValue);

            // Each current value has its own flag, so win, draw and loss can be coloured
            // differently on the same row.
            String winColorFlag = itemData.winColorFlag;
            String drawColorFlag = itemData.drawColorFlag;
            String lossColorFlag = itemData.lossColorFlag;

            // Colours are resolved through the row view's resources on every bind.
            int textColorWhite = winView.getResources().getColor(R.color.pre_text_white);
            int textColorRed = winView.getResources().getColor(R.color.pre_text_red);
            int textColorGreen = winView.getResources().getColor(R.color.pre_text_green);

            // Flag "0" gives white, "1" gives green, and any other string, null included, gives
            // red; flags "0", "1", "2" colour win, draw and loss white, green and red.
            int winColor = "0".equals(winColorFlag) ? textColorWhite : ("1".equals(winColorFlag) ? textColorGreen : textColorRed);
            int drawColor = "0".equals(drawColorFlag) ? textColorWhite : ("1".equals(drawColorFlag) ? textColorGreen : textColorRed);
            int lossColor = "0".equals(lossColorFlag) ? textColorWhite : ("1".equals(lossColorFlag) ? textColorGreen : textColorRed);

            winView.setTextColor(winColor);
            drawView.setTextColor(drawColor);
            lossView.setTextColor(lossColor);

        }
    }
}
