/*
 * Shows lineup slots in a RecyclerView, each with the player name (or the slot's position label
 * when no name is set) and an image. A tap records selectedPosition and deleteMode, then opens one
 * shared popup under the slot. The popup shows "删除" for a filled slot and "添加" for an empty one.
 * Its button reads the recorded state: delete clears the slot's player fields, reports through the
 * callback and resets the position label. Add reports through the callback unless multiSelect is
 * true, in which case it shows a toast instead.
 */
package com.dorvovex.shishiqiushi.adapter.lineup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;
import com.dorvovex.shishiqiushi.utils.PopViewUtils;

import java.util.ArrayList;

public class SelectPlayerAdapter extends RecyclerView.Adapter {
    /**
     * The popup button edits the list passed to the constructor, not this field, so assigning a
     * new list here does not change what a delete clears.
     */
    public ArrayList<SelectPlayerInfo_Model> players;

    public Context context;
    private android.view.View createdView;
    /**
     * When true, the add action shows the "阵容已满" toast and does not call back.
     */
    public boolean multiSelect;
    PopViewUtils popViewUtils;
    /**
     * Shared by every row. It is written on each tap and read by the popup button.
     */
    public int selectedPosition;
    public boolean deleteMode;
    public CallbackListener callbackListener;
    /**
     * Holds the popup returned by the last tap. The button dismisses it, and the button can only
     * be reached after a tap has set it.
     */
    PopupWindow popupWindow;

    public SelectPlayerAdapter(final Context context, final ArrayList<SelectPlayerInfo_Model> list, final CallbackListener callbackListener, final boolean multiSelect) {
        super();
        this.context = context;
        this.players = list;
        this.callbackListener = callbackListener;
        this.multiSelect = multiSelect;
        // The popup view is inflated once here and reused for every row.
        popupView = View.inflate(context, R.layout.selectplayeradapter_popw, null);
        deleteOrAddText = (TextView) popupView.findViewById(R.id.tv);
        deleteOrAddText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (deleteMode) { //删除模式
                    list.get(selectedPosition).player_name = "";
                    list.get(selectedPosition).player_imagUrl1 = "";
                    list.get(selectedPosition).player_imagUrl2 = "";
                    list.get(selectedPosition).player_price = 0;
                    list.get(selectedPosition).player_matchId = "";
                    list.get(selectedPosition).player_flag = false;//是否被选中
                    // The callback runs after the player fields are cleared but before the
                    // position is reset, so it receives the slot's old position label. Swapping
                    // these steps would always report "F".
                    callbackListener.onPlayerSelected(list, selectedPosition, deleteMode, list.get(selectedPosition).player_Position);
                    list.get(selectedPosition).player_Position = "F";//设置默认的位置
                    // Rebinds the slot. With its name now empty, the slot shows its position
                    // label, "F".
                    notifyItemChanged(selectedPosition);

                    popupWindow.dismiss();
                } else {//添加球员模式

                    if (!multiSelect) {
                        callbackListener.onPlayerSelected(list, selectedPosition, deleteMode, list.get(selectedPosition).player_Position);
                    } else {//阵容已满
                        Toast.makeText(context, "阵容已满不能选择该位置!", Toast.LENGTH_SHORT).show();

                    }
                    popupWindow.dismiss();
                }

            }
        });

    }

    public interface CallbackListener {
        /**
         *  回调选择或删除的结果
         * @param players 选择回来的球员数组
         * @param selectedPosition 位置
         * @param deleteMode 删除球员模式
         * @param position_F 记录的位置(P信息)
         */
        void onPlayerSelected(ArrayList<SelectPlayerInfo_Model> players,int selectedPosition, boolean deleteMode, String position_F);
    }

    TextView deleteOrAddText;
    View popupView;

    /**
     * 创建ViewHolder
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Holds only the row most recently inflated.
        createdView = android.view.View.inflate(context, R.layout.selectplayeradapter, null);
        ViewHolder holder = new ViewHolder(createdView);


        return holder;
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {


        ((ViewHolder)holder).nameText.setText(TextUtils.isEmpty(players.get(i).player_name)?players.get(i).player_Position:players.get(i).player_name);
        // pic_place_add serves as both placeholder and error image.
        Glide.with(context).load(players.get(i).player_imagUrl1).dontAnimate().placeholder(R.drawable.pic_place_add).error(R.drawable.pic_place_add).into(((ViewHolder)holder).headImage);
        ((RecyclerView.ViewHolder)holder).itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // player_flag decides the mode: a set flag offers delete, and a cleared flag
                // offers add.
                if (players.get(i).player_flag) {//选择过得
                    // A new PopViewUtils is created on each tap.
                    popViewUtils = new PopViewUtils();
                    selectedPosition = i;
                    deleteMode = true;

                    deleteOrAddText.setText("删除");
                    // The last argument is the negative of the container height plus 1.3 times the
                    // name height, cut to an int. A container of 200 and a name of 40 give -(200 +
                    // 52) = -252. The add branch computes the same value.
                    popupWindow = popViewUtils.showPopup(view, popupView, 12, 0, -((ViewHolder)holder).container.getHeight()-(int)(((ViewHolder)holder).nameText.getHeight()*1.3));
                } else {//未选中的球员
                    popViewUtils = new PopViewUtils();
                    selectedPosition = i;
                    deleteMode = false;
                    deleteOrAddText.setText("添加");
                    popupWindow = popViewUtils.showPopup(view, popupView, 12, 0, -(((ViewHolder)holder).container.getHeight()+(int)(((ViewHolder)holder).nameText.getHeight()*1.3)));



                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // players must not be null here.
        return players.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        private final ImageView headImage;
        final LinearLayout container;

        public ViewHolder(android.view.View rootView) {
            super(rootView);
            nameText = (TextView) rootView.findViewById(R.id.tv_head);
            headImage = (ImageView) rootView.findViewById(R.id.image);
            container = ((LinearLayout) rootView.findViewById(R.id.ll));//整个容器,为了获取其高度

        }
    }

}
