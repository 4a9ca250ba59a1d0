/*
 * A list adapter that builds one row per room, showing the room name and an up or down image
 * chosen from its boolean status. getView inflates a new row on every call and ignores the
 * recycled view it is given. The two view fields hold only the views of the last row built.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.lineup.NumberList_Activity;
import com.dorvovex.shishiqiushi.base.BasicAdapter;

import java.util.List;

/**
 * 选择房间的适配器
 */
public class NumberListRoomChooseAdapter extends BasicAdapter {
    public List<NumberList_Activity.RoomStatus> rooms;
    public Context context;
    private TextView nameText;
    private ImageView statusImage;

    public NumberListRoomChooseAdapter(Context context, List<NumberList_Activity.RoomStatus> list) {
        super(context, list);
        this.rooms = list;
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The convertView argument is never reused, so scrolling inflates a fresh row each time.
        View view1 = View.inflate(context, R.layout.numberlistroomchooseadapter, null);
        nameText = (TextView) view1.findViewById(R.id.tv_name);
        statusImage = (ImageView) view1.findViewById(R.id.iv_status);
        nameText.setText(rooms.get(i).name);
        // true selects match_up, and false selects match_down.
        statusImage.setBackgroundResource(rooms.get(i).status ? R.drawable.match_up : R.drawable.match_down);
        return view1;
    }

}
