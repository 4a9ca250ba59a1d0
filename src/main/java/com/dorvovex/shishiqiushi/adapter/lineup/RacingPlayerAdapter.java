/*
 * Lists racing players with a rank, user name and circular head image. The rank comes from the
 * row's position, not from the data. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.lineup.RacingPlayersBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RacingPlayerAdapter extends BaseAdapter {

    List<RacingPlayersBean.DataEntity> data;

    public RacingPlayerAdapter(List<RacingPlayersBean.DataEntity> data){
        this.data=data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return data!=null? data.size():0;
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
            convertView= View.inflate(BaseApplication.getContext(),R.layout.item_racing_players ,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        holder.bind(data.get(position),position);
        return convertView;
    }


    class ViewHolder{
        TextView rankText;
        TextView nameText;
        CircleImageView headImage;
        public ViewHolder(View rootView) {
            rankText= (TextView) rootView.findViewById(R.id.tv_racing_player_rank);
            nameText= (TextView) rootView.findViewById(R.id.tv_racing_player_name);
            headImage= (CircleImageView) rootView.findViewById(R.id.civ_racing_player_head);
        }

        public void bind(RacingPlayersBean.DataEntity data, int position) {
            // The rank is the position plus one, so the list's order alone decides it: position 0
            // shows "1".
            rankText.setText(""+(position+1));
            nameText.setText(data.userName);
            // Loading with the application context ties the request to the application rather than
            // to an Activity. The personal drawable is shown while loading and when the load
            // fails, and dontAnimate skips Glide's fade-in.
            Glide.with(BaseApplication.getContext()).load(data.headImgUrl).dontAnimate().placeholder(R.drawable.personal).error(R.drawable.personal).into(headImage);


        }
    }
}
