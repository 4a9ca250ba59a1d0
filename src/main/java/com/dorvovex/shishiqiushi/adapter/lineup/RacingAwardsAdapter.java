/*
 * Shows award tiers in a list: each row gets the rank, an English ordinal suffix and the award
 * amount, shortened to thousands when it is large. getView reuses recycled rows through a
 * ViewHolder stored in the view's tag. The bind step does all the formatting.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.lineup.RacingAwardsBean;

import java.util.List;

public class RacingAwardsAdapter extends BaseAdapter {

    private List<RacingAwardsBean.DataEntity> data;

    public RacingAwardsAdapter(List<RacingAwardsBean.DataEntity> data){
        this.data=data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return data!=null? data.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            // Inflates with the application context instead of the parent's context.
            convertView= View.inflate(BaseApplication.getContext(),R.layout.item_racing_awards,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        holder.bind(data.get(position));
        return convertView;

    }


    class ViewHolder{
        TextView rankText;
        TextView suffixText;
        TextView scoreText;

        public ViewHolder(View rootView) {
            this.rankText= (TextView) rootView.findViewById(R.id.tv_racing_rank);
            this.suffixText= (TextView) rootView.findViewById(R.id.tv_racing_rank_2);
            this.scoreText= (TextView) rootView.findViewById(R.id.tv_racing_score_2);
        }

        public void bind(RacingAwardsBean.DataEntity data) {
            rankText.setText(data.rank);
            // The rank is compared as a string. Only exactly "1", "2" and "3" get "st", "nd" and
            // "rd"; every other value gets "th".
            if("1".equals(data.rank)){
                suffixText.setText("st");
            }else if("2".equals(data.rank)){
                suffixText.setText("nd");
            }else if("3".equals(data.rank)){
                suffixText.setText("rd");
            }else{
                suffixText.setText("th");
            }

            String score=data.awardAmount;

            // Amounts below 1000 are cut to an integer, so "999.9" shows "999". Larger amounts are
            // divided by 1000 as a float, so "2500" shows "2.5k".
            try{
                float amount=Float.parseFloat(score);
                if(amount<1000){
                    scoreText.setText(""+(int)amount);
                }else{
                    scoreText.setText((float)amount/1000+"k");
                }
            }catch (Exception e){
                scoreText.setText(score);
            }

        }
    }
}
