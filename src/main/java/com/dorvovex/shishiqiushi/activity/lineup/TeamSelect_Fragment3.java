/*
 * Builds an 11-player lineup across 14 fixed slots: forwards in slots 0-2, midfielders in 3-7,
 * defenders in 8-12 and the goalkeeper in 13. The list all holds one model per slot, selectIVList
 * holds the slot views in the same order, and selectList holds only the flagged (picked) models
 * that are submitted. Tapping a slot starts SelectPlayer_Activity with request code 10001 plus the
 * slot index. The returned slot list replaces all, rebinds every view and recomputes the remaining
 * fee. A recommended or saved lineup comes in through showRecommend. When flag is set the screen
 * stays read-only until the modify button clears it.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.lineup.presenter.TeamSelectFragmentPresent;
import com.dorvovex.shishiqiushi.activity.lineup.view.TeamSelectFragmentView;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.RecommendForJackson;
import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Every input (race, league, betting group, saved lineup and the read-only flag) is read from
 * getArguments in createView rather than passed to a constructor.
 */
@SuppressLint("ValidFragment")
public class TeamSelect_Fragment3 extends BaseFragment implements View.OnClickListener, View.OnLongClickListener, TeamSelectFragmentView {
    String raceId;
    Button commitButton;
    Button recommendButton;
    private TextView moneyText;
    private TextView peopleText;
    private TeamSelect_FragmentItemView iv;
    TeamSelectFragmentPresent presenter;
    private LoadingDialogFragment loadingDialog;
    /**
     * Parallel to Icons and players: index i in all three arrays describes the same slot, and slot
     * i's view is also selectIVList.get(i).
     */
    int[] ivIds = new int[]{R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.iv10, R.id.iv11, R.id.iv12, R.id.iv13, R.id.iv14};
    int[] Icons = new int[]{R.drawable.btn_close_f,R.drawable.btn_close_f,R.drawable.btn_close_f,R.drawable.btn_close_m,R.drawable.btn_close_m,R.drawable.btn_close_m,R.drawable.btn_close_m,R.drawable.btn_close_m,R.drawable.btn_close_d,R.drawable.btn_close_d,R.drawable.btn_close_d,R.drawable.btn_close_d,R.drawable.btn_close_d,R.drawable.btn_close_g};
    private float price;
    private String playerName;
    private String matchId;
    private String personId;
    private String playerImage;
    private String selectPosition;
    /**
     * -1 means no slot was tapped; otherwise it holds 10001 to 10014 and doubles as the request
     * code for startActivityForResult.
     */
    private int selectedIVPoint = -1;
    /**
     * Position label of each slot (forward ×3, midfield ×5, defender ×5, goalkeeper ×1); the same
     * labels are compared in showRecommend and sent to the picker as selectposition.
     */
    String[] players = new String[]{"前锋", "前锋", "前锋", "中场", "中场", "中场", "中场", "中场", "后卫", "后卫", "后卫", "后卫", "后卫", "门将"};
    private ArrayList<SelectPlayerInfo_Model> forwards = new ArrayList<SelectPlayerInfo_Model>();
    private ArrayList<SelectPlayerInfo_Model> midfielders = new ArrayList<SelectPlayerInfo_Model>();
    private ArrayList<SelectPlayerInfo_Model> defenders = new ArrayList<SelectPlayerInfo_Model>();
    private ArrayList<SelectPlayerInfo_Model> goalkeepers = new ArrayList<SelectPlayerInfo_Model>();
    /**
     * Always kept in slot order and index-aligned with selectIVList, because onClick and
     * onActivityResult index both with the same slot number.
     */
    private ArrayList<SelectPlayerInfo_Model> all = new ArrayList<SelectPlayerInfo_Model>();
    /**
     * Rebuilt from all after every change and passed to submitLineup, so it must be cleared before
     * each rebuild.
     */
    ArrayList<SelectPlayerInfo_Model> selectList = new ArrayList<SelectPlayerInfo_Model>();
    private SelectPlayerInfo_Model player;
    private RecommendForJackson.DataBean data;
    /**
     * While true, onClick ignores every tap; ModifyClickListener sets it back to false.
     */
    boolean flag;
    Button modifyButton;
    private float leftFee;
    private String leagueId;
    private String bettingGroup;
    /**
     * Sent with the submit; ModifyClickListener switches it to the update action once a saved
     * lineup is being edited.
     */
    public String lineupAction = "createUserLineups";
    private List<TeamSelect_FragmentItemView> selectIVList = new ArrayList<TeamSelect_FragmentItemView>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // getArguments must be non-null here; the bundle is read before any view is wired.
        View rootView = View.inflate(inflater.getContext(), R.layout.teamselect_fragment3, null);
        Bundle arguments = getArguments();
        raceId = arguments.getString("raceId");
        data = arguments.getParcelable("playerData");
        flag = arguments.getBoolean("flag");
        leagueId = arguments.getString("leagueId");
        bettingGroup = arguments.getString("bettingGroup");
        loadingDialog = new LoadingDialogFragment();
        commitButton = (Button) rootView.findViewById(R.id.bt_commit);
        recommendButton = (Button) rootView.findViewById(R.id.bt_recommend);
        peopleText = (TextView) rootView.findViewById(R.id.tv_people);
        moneyText = (TextView) rootView.findViewById(R.id.tv_money);
        modifyButton = (Button) rootView.findViewById(R.id.bt_modify);
        // Without a saved lineup the fee label keeps its layout text and leftFee stays 0 until a
        // pick or recommendation sets it.
        if (data != null) {
            String string = "剩余转会费:" + data.transferFee;
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            leftFee = data.transferFee;
            // Characters 0 to 6 cover the 6-character label and its colon, so only the label turns
            // yellow and the number keeps the default colour.
            builder.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyText.setText(builder);
        }
        // Gives each slot view its position icon and registers this fragment for both click and
        // long click, so onClick must tell slot views from the buttons by view id.
        for (int i = 0; i < ivIds.length; i++) {
            iv = (TeamSelect_FragmentItemView) rootView.findViewById(ivIds[i]);

            iv.setIconResource(activity, Icons[i]);
            selectIVList.add(iv);
            iv.setOnClickListener(this);
            iv.setOnLongClickListener(this);
        }
        // Seeds all with 14 unflagged placeholders so the slot indices in onClick are valid before
        // any pick is made.
        for (int i = 0; i < 14; i++) {
            player = new SelectPlayerInfo_Model("", "", "", players[i], 0f, "", "", false);
            all.add(player);
        }
        presenter = new TeamSelectFragmentPresent(activity, this);
        // In read-only mode data must be non-null, since showRecommend reads its personList and
        // the fee line reads leftFeeFloat.
        if (flag) {
            modifyButton.setVisibility(View.VISIBLE);
            showRecommend(data);
            modifyButton.setOnClickListener(new ModifyClickListener(this));
            peopleText.setText("阵容选择完毕");
            // This replaces the yellow-spanned text that showRecommend just set with plain text.
            moneyText.setText("剩余转会费：" + data.leftFeeFloat);

            commitButton.setVisibility(View.GONE);
            recommendButton.setVisibility(View.GONE);
        }
        recommendButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Read-only mode swallows every tap, including commit and recommend, until modify is
        // pressed.
        if (!flag) {
            int id = v.getId();
            switch (id) {
                case R.id.bt_commit:
                    // Resetting to -1 keeps the slot-launch block below from running for the two
                    // buttons.
                    selectedIVPoint = -1;
                    selectPosition = "-1";
                    // 11 is the required player count; the presenter receives the current picks,
                    // the remaining fee, the race, the create or update action and the betting
                    // group.
                    presenter.submitLineup(selectList,11, leftFee,raceId,lineupAction,bettingGroup);
                    break;
                case R.id.bt_recommend:
                    selectedIVPoint = -1;
                    selectPosition = "-1";
                    presenter.requestRecommendLineups(raceId,"11");
                    break;
                // Each slot maps to code 10001 + index; for example iv9 gives 10009, which is slot
                // index 8, the first defender.
                case R.id.iv1:
                    selectedIVPoint = 10001;
                    selectPosition = "前锋";
                    break;
                case R.id.iv2:
                    selectedIVPoint = 10002;
                    selectPosition = "前锋";
                    break;
                case R.id.iv3:
                    selectedIVPoint = 10003;
                    selectPosition = "前锋";
                    break;
                case R.id.iv4:
                    selectedIVPoint = 10004;
                    selectPosition = "中场";
                    break;
                case R.id.iv5:
                    selectedIVPoint = 10005;
                    selectPosition = "中场";
                    break;
                case R.id.iv6:
                    selectedIVPoint = 10006;
                    selectPosition = "中场";
                    break;
                case R.id.iv7:
                    selectedIVPoint = 10007;
                    selectPosition = "中场";
                    break;
                case R.id.iv8:
                    selectedIVPoint = 10008;
                    selectPosition = "中场";
                    break;
                case R.id.iv9:
                    selectedIVPoint = 10009;
                    selectPosition = "后卫";
                    break;
                case R.id.iv10:
                    selectedIVPoint = 10010;
                    selectPosition = "后卫";
                    break;
                case R.id.iv11:
                    selectedIVPoint = 10011;
                    selectPosition = "后卫";
                    break;
                case R.id.iv12:
                    selectedIVPoint = 10012;
                    selectPosition = "后卫";
                    break;
                case R.id.iv13:
                    selectedIVPoint = 10013;
                    selectPosition = "后卫";
                    break;
                case R.id.iv14:
                    selectedIVPoint = 10014;
                    selectPosition = "门将";
                    break;
            }
            // Request codes start at 10001; subtracting it gives the slot index.
            if (selectedIVPoint != -1) {
                // The picker is refused only for an empty, unflagged slot once 11 are chosen, so
                // tapping a filled slot still opens it to swap that player.
                if (selectList.size() == 11 && selectIVList.get(selectedIVPoint - 10001).isEmpty() && !all.get(selectedIVPoint - 10001).player_flag) {
                    Toast.makeText(activity, "已经选择了11人阵容不能继续添加", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, SelectPlayer_Activity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("raceId", raceId);
                    bundle1.putString("raceStyle", "11");
                    bundle1.putParcelableArrayList("allselectPlayer", all);
                    bundle1.putString("selectposition", selectPosition);
                    // The picker receives the whole slot list plus the index, and hands back a
                    // full replacement list that onActivityResult adopts.
                    bundle1.putInt("listPosition", selectedIVPoint - 10001);
                    bundle1.putString("leagueId", leagueId);
                    // Budget for this slot is its current player's price plus what is left, e.g. a
                    // slot priced 8.0 with 5.5 left gets 13.5; an empty slot passes just leftFee.
                    bundle1.putFloat("price", all.get(selectedIVPoint- 10001).player_price+leftFee);
                    intent.putExtra("bundle", bundle1);
                    startActivityForResult(intent, selectedIVPoint);
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker leaves all, the views and the fee
        // untouched.
        if (resultCode == -1) {
            playerName = data.getStringExtra("playerName");
            matchId = data.getStringExtra("matchId");
            personId = data.getStringExtra("personId");
            price = data.getFloatExtra("price", 0);
            playerImage = data.getStringExtra("image");
            // requestCode is not checked; the returned list is taken as the full slot list in slot
            // order and must hold no more than 14 entries, since each index is bound to
            // selectIVList.
            ArrayList<SelectPlayerInfo_Model> allList = data.getParcelableArrayListExtra("allselectPlayer");
            float allMoney = 0;
            for (int i = 0; i < allList.size(); i++) {
                allMoney = allMoney + allList.get(i).player_price;
            }
            // Locale.US forces a dot decimal separator so Float.valueOf can parse the formatted
            // text back on any device locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            float money = Float.valueOf(decimalFormat.format(allMoney));
            // Remaining fee is recomputed from scratch as 110 minus the rounded total, e.g. picks
            // priced 12.0 and 9.5 give 21.5 and leave 88.5.
            leftFee = 110;
            leftFee -= money;
            String format = decimalFormat.format(leftFee);
            String tips = "剩余转会费:" + format;
            SpannableStringBuilder builder = new SpannableStringBuilder(tips);
            builder.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyText.setText(builder);
            List<SelectPlayerInfo_Model> selectPlayers = new ArrayList<SelectPlayerInfo_Model>();
            selectPlayers.clear();
            // Only flagged entries count as picked; placeholders from createView and showRecommend
            // are unflagged.
            for (int i = 0; i < allList.size(); i++) {
                if (allList.get(i).player_flag)
                    selectPlayers.add(allList.get(i));
            }
            // Shows "lineup complete" at exactly 11, otherwise how many are still needed, e.g. 7
            // picked shows 4.
            if (selectPlayers.size() == 11) {
                peopleText.setText("阵容选择完毕");
            } else
                peopleText.setText("还需要选择" + (11 - selectPlayers.size()));
            player = new SelectPlayerInfo_Model(playerName, playerImage, playerImage, "", price, matchId, personId, true);
            all.clear();
            all.addAll(allList);
            // Rebinds every slot, so a swap or removal done in the picker shows everywhere;
            // unflagged slots get an empty name and a price of 0, which bindPlayer shows as blank.
            for (int i = 0; i < all.size(); i++) {
                selectIVList.get(i).bindPlayer(activity, allList.get(i).player_name, allList.get(i).player_imagUrl2, allList.get(i).player_price);
            }
            // Cleared first because PickedSelectionCollector appends flagged entries to selectList.
            // Without this, earlier picks would be counted twice.
            selectList.clear();
            // map runs PickedSelectionCollector on each slot in order, last keeps only the final,
            // fully filled list and the subscriber ignores it; all must be non-empty because last
            // fails on an empty stream.
            Observable.from(all).map(new PickedSelectionCollector(this)).last().subscribe(new NoOpPickedListAction(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's work when the view goes away, so its callbacks stop reaching
        // views that no longer exist.
        presenter.unsubscribe();
    }

    @Override
    public boolean onLongClick(View v) {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).player_flag) {

            }

        }
        // Returning true consumes the long press, so Android does not also deliver onClick to the
        // slot.
        return true;
    }

    @Override
    public void showLoading() {
        // The dialog is shown on the fragment manager and closed by hideLoading, which the
        // presenter calls around its requests.
        loadingDialog.showDialog(getFragmentManager(), "loadingDialogFragment");
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showRecommend(RecommendForJackson.DataBean data) {
        // The four group lists are fields reused on every call, so they are cleared first to avoid
        // stacking entries from an earlier recommendation.
        forwards.clear();
        midfielders.clear();
        defenders.clear();
        goalkeepers.clear();
        // Groups players by their position label; an entry whose label matches none of the four is
        // dropped.
        for (int i = 0; i < data.personList.size(); i++) {
            if (data.personList.get(i).position.equals("前锋")) {
                player = new SelectPlayerInfo_Model(data.personList.get(i).personZhName, data.personList.get(i).playerImgUrl1, data.personList.get(i).playerImgUrl2, data.personList.get(i).position, data.personList.get(i).priceFloat, data.personList.get(i).matchId, data.personList.get(i).personId, true);
                forwards.add(player);
            } else if (data.personList.get(i).position.equals("中场")) {
                player = new SelectPlayerInfo_Model(data.personList.get(i).personZhName, data.personList.get(i).playerImgUrl1, data.personList.get(i).playerImgUrl2, data.personList.get(i).position, data.personList.get(i).priceFloat, data.personList.get(i).matchId, data.personList.get(i).personId, true);
                midfielders.add(player);
            } else if (data.personList.get(i).position.equals("后卫")) {
                // Defenders with an empty name are skipped, so they are later replaced by
                // unflagged placeholders.
                if(!TextUtils.isEmpty(data.personList.get(i).personZhName)){
                    player = new SelectPlayerInfo_Model(data.personList.get(i).personZhName, data.personList.get(i).playerImgUrl1, data.personList.get(i).playerImgUrl2, data.personList.get(i).position, data.personList.get(i).priceFloat, data.personList.get(i).matchId, data.personList.get(i).personId, true);
                    defenders.add(player);
                }
            } else if (data.personList.get(i).position.equals("门将")) {
                player = new SelectPlayerInfo_Model(data.personList.get(i).personZhName, data.personList.get(i).playerImgUrl1, data.personList.get(i).playerImgUrl2, data.personList.get(i).position, data.personList.get(i).priceFloat, data.personList.get(i).matchId, data.personList.get(i).personId, true);
                goalkeepers.add(player);
            }
        }
        // Pads each group with unflagged placeholders up to 3, 5, 5 and 1 so all always ends up
        // covering the 14 slots.
        while (forwards.size() < 3) {
            player = new SelectPlayerInfo_Model("", "", "", "前锋", 0f, "", "", false);
            forwards.add(player);
        }
        while (midfielders.size() < 5) {
            player = new SelectPlayerInfo_Model("", "", "", "中场", 0f, "", "", false);
            midfielders.add(player);
        }
        while (defenders.size() < 5) {
            player = new SelectPlayerInfo_Model("", "", "", "后卫", 0f, "", "", false);
            defenders.add(player);
        }
        while (goalkeepers.size() < 1) {
            player = new SelectPlayerInfo_Model("", "", "", "门将", 0f, "", "", false);
            goalkeepers.add(player);
        }
        // The goalkeeper group is cut down to exactly one whatever its size.
        while (goalkeepers.size() > 1) {
            goalkeepers.remove(goalkeepers.size() - 1);
        }
        // Each pass removes one player from the end, so over the two passes a group that is up to
        // two over its size ends at 3, 5 or 5, e.g. 4 forwards becomes 3.
        if (forwards.size() > 3) {
            forwards.remove(forwards.size() - 1);
        }
        if (midfielders.size() > 5)
            midfielders.remove(midfielders.size() - 1);
        if (defenders.size() > 5) {
            defenders.remove(defenders.size() - 1);
        }
        if (forwards.size() > 3) {
            forwards.remove(forwards.size() - 1);
        }
        if (midfielders.size() > 5)
            midfielders.remove(midfielders.size() - 1);
        if (defenders.size() > 5) {
            defenders.remove(defenders.size() - 1);
        }
        // Concatenating in forward, midfield, defender, goalkeeper order reproduces the slot order
        // used by ivIds and players.
        all.clear();
        all.addAll(forwards);
        all.addAll(midfielders);
        all.addAll(defenders);
        all.addAll(goalkeepers);

        // Offsets 0, 3, 8 and 13 are where each group's slots begin in selectIVList.
        for (int i = 0; i < forwards.size(); i++) {
            selectIVList.get(i).bindPlayer(activity, forwards.get(i).player_name, forwards.get(i).player_imagUrl2, forwards.get(i).player_price);
        }
        for (int i = 0; i < midfielders.size(); i++) {
            selectIVList.get(i + 3).bindPlayer(activity, midfielders.get(i).player_name, midfielders.get(i).player_imagUrl2, midfielders.get(i).player_price);
        }
        for (int i = 0; i < defenders.size(); i++) {
            selectIVList.get(i + 8).bindPlayer(activity, defenders.get(i).player_name, defenders.get(i).player_imagUrl2, defenders.get(i).player_price);
        }
        selectIVList.get(13).bindPlayer(activity, goalkeepers.get(0).player_name, goalkeepers.get(0).player_imagUrl2, goalkeepers.get(0).player_price);
        // Same reason as in onActivityResult: RecommendedSelectionCollector appends to selectList, so
        // selectList must start empty.
        selectList.clear();
        // Same chain as in onActivityResult: selectList ends up with every flagged recommended
        // player.
        Observable.from(all).map(new RecommendedSelectionCollector(this)).last().subscribe(new NoOpRecommendedListAction(this));
        peopleText.setText("阵容选择完毕");
        // The fee comes straight from the server data instead of the 110-minus-total formula used
        // after a manual pick.
        leftFee = data.leftFeeFloat;
        String tips = "剩余转会费:" + data.leftFeeFloat;
        SpannableStringBuilder builder = new SpannableStringBuilder(tips);
        builder.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyText.setText(builder);
    }

    /**
     * Static class holding an explicit fragment reference rather than an anonymous inner class; it
     * unlocks a read-only saved lineup for editing.
     */
    private static class ModifyClickListener implements View.OnClickListener {
        final  TeamSelect_Fragment3 fragment;
        ModifyClickListener(TeamSelect_Fragment3 fragment){
            this.fragment=fragment;
        }
        @Override
        public void onClick(View v) {
            // Asks the presenter for the selectable players for an 11-player race before the
            // buttons are switched.
            fragment.presenter.requestSelectPlayers(fragment.raceId,"11");
            fragment.commitButton.setVisibility(View.VISIBLE);
            fragment.modifyButton.setVisibility(View.GONE);
            fragment.recommendButton.setVisibility(View.VISIBLE);
            // Clearing flag is what lets onClick respond again, and the new action makes the next
            // commit update the saved lineup instead of creating one.
            fragment.flag = false;
            fragment.lineupAction = "updateUserRaceLineups";
        }
    }

    /**
     * Action1 given as the last step of the chain in onActivityResult. It is typed on the list
     * PickedSelectionCollector returns.
     */
    private static class NoOpPickedListAction implements Action1<List<SelectPlayerInfo_Model>>{
        final  TeamSelect_Fragment3 fragment;
        NoOpPickedListAction(TeamSelect_Fragment3 fragment){
            this.fragment=fragment;
        }
        @Override
        public void call(List<SelectPlayerInfo_Model> selectPlayerInfo_models) {

        }
    }

    /**
     * Side-effecting mapper: each flagged slot is appended to fragment.selectList, and every call
     * returns that same shared list.
     */
    private static class PickedSelectionCollector implements Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>>{
        final  TeamSelect_Fragment3 fragment;
        PickedSelectionCollector(TeamSelect_Fragment3 fragment){
            this.fragment=fragment;
        }
        @Override
        public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model selectPlayerInfo_model) {
            if (selectPlayerInfo_model.player_flag)
                fragment.selectList.add(selectPlayerInfo_model);
            return fragment.selectList;
        }
    }

    /**
     * Action1 given as the last step of the chain in showRecommend. It is typed on the list
     * RecommendedSelectionCollector returns.
     */
    private static class NoOpRecommendedListAction implements Action1<List<SelectPlayerInfo_Model>> {
        final  TeamSelect_Fragment3 fragment;
        NoOpRecommendedListAction(TeamSelect_Fragment3 fragment){
            this.fragment=fragment;
        }
        @Override
        public void call(List<SelectPlayerInfo_Model> selectPlayerInfo_models) {

        }
    }

    /**
     * Same behaviour as PickedSelectionCollector, used by showRecommend; it appends flagged slots
     * to fragment.selectList and returns that shared list.
     */
    private static class RecommendedSelectionCollector implements Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>> {
        final  TeamSelect_Fragment3 fragment;
        RecommendedSelectionCollector(TeamSelect_Fragment3 fragment){
            this.fragment=fragment;
        }
        @Override
        public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model selectPlayerInfo_model) {
            if (selectPlayerInfo_model.player_flag)
                fragment.selectList.add(selectPlayerInfo_model);
            return fragment.selectList;
        }
    }
}
