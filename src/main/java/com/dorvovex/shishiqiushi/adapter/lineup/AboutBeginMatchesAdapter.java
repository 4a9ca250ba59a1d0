/*
 * Lists match rooms with MyMathchesViewHolder, which fills each row and runs its countdown. Every
 * holder the adapter has used is kept in a set, so cancelTimers can stop all the countdowns at
 * once. The exit button is wired only for room type 11111, and only on rows whose room is not
 * full.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.lineup.MyMatchesActivity;

import java.util.HashSet;
import java.util.List;

public class AboutBeginMatchesAdapter extends BaseAdapter {
    private List<?> items;//数据
    private int roomType;//房间类型
    private String userId;//用户ID
    private MyMatchesActivity activity;
    /**
     * The set uses identity, since the holder does not override equals, so a recycled holder is
     * stored once no matter how often it is rebound.
     */
    private HashSet<MyMathchesViewHolder> holders;

    public AboutBeginMatchesAdapter(List<?> items, MyMatchesActivity activity, int roomType, String userId) {
        super();
        this.items = items;
        this.userId = userId;
        this.roomType = roomType;
        this.activity = activity;
        holders=new HashSet<>();
    }

    @Override
    public int getCount() {
        return items.size();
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
        MyMathchesViewHolder vh = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_rooms, null);
            vh = new MyMathchesViewHolder(convertView, roomType,activity);
            convertView.setTag(vh);
        } else {
            vh = (MyMathchesViewHolder) convertView.getTag();
        }
        holders.add(vh);
        // Binding comes before the exit check, because bindRace is what sets canExit for the new
        // row.
        vh.bindRace(items.get(position));
        // setup passes the item list, this adapter and the user id to the holder for its exit
        // request.
        if (roomType == 11111) {//设置按钮监听
            if (vh.canExit()) {
                vh.setup(items, this, userId);
            }
        }
        return convertView;
    }

    /**
     * Stops the countdown of every holder this adapter has handed out, including holders whose
     * rows are off screen.
     */
    public void cancelTimers() {
        for (MyMathchesViewHolder holder:holders) {
            holder.cancelTimer();
        }
    }

}
