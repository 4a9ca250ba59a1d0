/*
 * Shows each entry of the given list as one list row with seven text values and a date, tinting
 * three of the values by a per-value flag. getView inflates the row layout only when no recycled
 * view is passed in, keeps a ViewHolder in the view's tag, and then binds the entry at that
 * position. The red, green and white colour ints are adapter fields that each new ViewHolder
 * reloads from resources, so all holders share the same values. The list is held by reference, so
 * changes the caller makes to it show up the next time the rows are bound.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.EuropeOddDetailBean;

import java.util.List;

public class EuOddDetailAdapter extends BaseAdapter {
    private List<EuropeOddDetailBean.DataEntity> dataList;
    /**
     * Filled in the ViewHolder constructor, so they are only valid once at least one row has been
     * created, and bind always runs after that.
     */
    private int redColor, greenColor, whiteColor;

    public EuOddDetailAdapter(List<EuropeOddDetailBean.DataEntity> list) {
        this.dataList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null.
        return dataList.size();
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
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_eu_odd_detail, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(dataList.get(i));
        return view;
    }


    class ViewHolder {
        TextView homeOddText, drawOddText, guestOddText, returnRateText, kellyHomeOddText, kellyDrawOddText, kellyGuestOddText;
        TextView dateText;

        public ViewHolder(View view) {
            homeOddText = view.findViewById(R.id.tv_eu_detail_1);
            drawOddText = view.findViewById(R.id.tv_eu_detail_2);
            guestOddText = view.findViewById(R.id.tv_eu_detail_3);
            returnRateText = view.findViewById(R.id.tv_eu_detail_4);
            kellyHomeOddText = view.findViewById(R.id.tv_eu_detail_5);
            kellyDrawOddText = view.findViewById(R.id.tv_eu_detail_6);
            kellyGuestOddText = view.findViewById(R.id.tv_eu_detail_7);
            dateText = view.findViewById(R.id.tv_eu_detail_8);
            redColor = homeOddText.getResources().getColor(R.color.pre_text_red);
            greenColor = homeOddText.getResources().getColor(R.color.pre_text_green);
            whiteColor = homeOddText.getResources().getColor(R.color.pre_text_white);

        }


        public void bind(EuropeOddDetailBean.DataEntity entity) {
            homeOddText.setText(entity.homeOdd);
            // Flag "0" gives white and "1" gives red. Any other value, including null, gives
            // green, because the string literal is the receiver of equals.
            homeOddText.setTextColor("0".equals(entity.homeColorFlg) ? whiteColor : "1".equals(entity.homeColorFlg) ? redColor : greenColor);
            drawOddText.setText(entity.drawOdd);
            drawOddText.setTextColor("0".equals(entity.drawColorFlg) ? whiteColor : "1".equals(entity.drawColorFlg) ? redColor : greenColor);
            guestOddText.setText(entity.guestOdd);
            guestOddText.setTextColor("0".equals(entity.guestColorFlg) ? whiteColor : "1".equals(entity.guestColorFlg) ? redColor : greenColor);
            returnRateText.setText(entity.returnRate);
            kellyHomeOddText.setText(entity.kellyHomeOdd);
            kellyDrawOddText.setText(entity.kellyDrawOdd);
            kellyGuestOddText.setText(entity.kellyGuestOdd);
            // A date longer than five characters is split after its fifth character onto two
            // lines. For example, "abcdefghij" is shown as "abcde" over "fghij". A null or shorter
            // date is not written at all, so the text view keeps whatever it already held.
            if (entity.date != null && entity.date.length() > 5) {
                dateText.setText(entity.date.substring(0, 5) + "\n" + entity.date.substring(5));
            }
        }
    }
}
