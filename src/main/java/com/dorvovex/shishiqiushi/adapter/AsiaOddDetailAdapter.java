/*
 * Shows the change history of one company's odds, using one row layout and one ViewHolder for two
 * data kinds. listType 1 casts items to AsiaOddDetailBean detail entries and listType 2 to
 * SizeBallOddDetailBean detail entries, and that static type chooses which overloaded bind fills
 * the three odds columns and the date. Each odds column is coloured white, red or green from its
 * own flag string.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AsiaOddDetailBean;
import com.dorvovex.shishiqiushi.bean.SizeBallOddDetailBean;

import java.util.List;

/**
 * 亚盘详情
 */
public class AsiaOddDetailAdapter extends BaseAdapter {
    /**
     * Must be non-null since getCount calls size() on it, and its elements must match listType.
     */
    private List<?> items;
    /**
     * Any value other than 1 or 2 leaves teamView null, so getView returns null.
     */
    private int listType;

    public AsiaOddDetailAdapter(List<?> items, int listType) {
        this.items = items;
        this.listType = listType;
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View teamView = null;

        switch (listType) {
            case 1:
                ViewHolder viewHolder;
                // The holder is created and tagged only on inflation; a recycled row reuses the
                // tagged one.
                if (convertView == null) {
                    teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_detail_list, null);
                    viewHolder = new ViewHolder(teamView);
                    teamView.setTag(viewHolder);
                } else {
                    teamView = convertView;
                    viewHolder = (ViewHolder) teamView.getTag();
                }

                // The cast selects the Asian-handicap bind overload at compile time; an element of
                // the other type throws ClassCastException here.
                viewHolder.bind((AsiaOddDetailBean.DataEntity.DetailListEntity) items.get(position));
                break;

            case 2:
                ViewHolder viewHolderSizeBall;
                if (convertView == null) {
                    teamView = View.inflate(BaseApplication.getInstance(), R.layout.item_odd_detail_list, null);
                    viewHolderSizeBall = new ViewHolder(teamView);
                    teamView.setTag(viewHolderSizeBall);
                } else {
                    teamView = convertView;
                    viewHolderSizeBall = (ViewHolder) teamView.getTag();
                }

                // This cast selects the over/under bind overload instead.
                viewHolderSizeBall.bind((SizeBallOddDetailBean.DataEntity.DetailListEntity) items.get(position));
                break;
        }

        return teamView;
    }

    /**
     * The three colours are resolved once per inflated row and reused by every later bind on it.
     */
    class ViewHolder {
        TextView winText;
        TextView drawText;
        TextView loseText;
        TextView dataText;
        int whiteColor;
        int redColor;
        int greenColor;

        public ViewHolder(View view) {
            winText = (TextView) view.findViewById(R.id.tv_odd_detail_win);
            drawText = (TextView) view.findViewById(R.id.tv_odd_detail_draw);
            loseText = (TextView) view.findViewById(R.id.tv_odd_detail_lose);
            dataText = (TextView) view.findViewById(R.id.tv_odd_detail_data);

            whiteColor = winText.getResources().getColor(R.color.text_white);
            redColor = winText.getResources().getColor(R.color.text_red);
            greenColor = winText.getResources().getColor(R.color.text_green);
        }

        /**
         * 亚盘
         */
        public void bind(AsiaOddDetailBean.DataEntity.DetailListEntity detailListEntity) {

            // Home odd goes in the first column, current handicap in the middle and guest odd in
            // the third; for each, flag "0" gives white, "1" red, and anything else, including
            // null, green.
            winText.setText(detailListEntity.getCurHomeOdd());
            winText.setTextColor("0".equals(detailListEntity.getCurHomeColorFlg()) ? whiteColor : "1".equals(detailListEntity.getCurHomeColorFlg()) ? redColor : greenColor);
            drawText.setText(detailListEntity.getCurrentHandicap());
            drawText.setTextColor("0".equals(detailListEntity.getCurrentHandicapColorFlg()) ? whiteColor : "1".equals(detailListEntity.getCurrentHandicapColorFlg()) ? redColor : greenColor);
            loseText.setText(detailListEntity.getCurGuestOdd());
            loseText.setTextColor("0".equals(detailListEntity.getCurGuestColorFlg()) ? whiteColor : "1".equals(detailListEntity.getCurGuestColorFlg()) ? redColor : greenColor);
            dataText.setText(detailListEntity.getDate());
        }

        /**
         * 大小
         */
        public void bind(SizeBallOddDetailBean.DataEntity.DetailListEntity detailListEntity) {

            // Over odd fills the first column, the handicap line the middle and the under odd the
            // third, read as fields rather than through getters, with the same "0"/"1"/other
            // colour rule.
            winText.setText(detailListEntity.curOverOdd);
            winText.setTextColor("0".equals(detailListEntity.curOverColorFlg) ? whiteColor : "1".equals(detailListEntity.curOverColorFlg) ? redColor : greenColor);
            drawText.setText(detailListEntity.currentHandicap);
            drawText.setTextColor("0".equals(detailListEntity.currentHandicapColorFlg) ? whiteColor : "1".equals(detailListEntity.currentHandicapColorFlg) ? redColor : greenColor);
            loseText.setText(detailListEntity.curUnderOdd);
            loseText.setTextColor("0".equals(detailListEntity.curUnderColorFlg) ? whiteColor : "1".equals(detailListEntity.curUnderColorFlg) ? redColor : greenColor);
            dataText.setText(detailListEntity.date);
        }
    }
}
