/*
 * Runs a lineup screen in which the user fills six position slots (two forwards, two midfielders,
 * two defenders) with at most five players, within a transfer-fee budget. createView reads the
 * fragment arguments and puts a placeholder entry in allPlayers for each slot, so index i of
 * allPlayers, itemViews and positions refer to the same slot. Tapping a slot opens
 * SelectPlayer_Activity with the full slot list. onActivityResult takes the updated list back,
 * recomputes the remaining fee and rebinds every slot. showRecommend fills the slots from server
 * data, either for a locked lineup or when the presenter answers the recommend button. In both
 * paths selectedPlayers is rebuilt from the flagged entries, and the commit button hands that list
 * to the presenter.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
 * 5人
 *
 */
@SuppressLint("ValidFragment")
public class TeamSelect_Fragment1 extends BaseFragment implements View.OnClickListener, TeamSelectFragmentView {

    /**
     * Holds only the last view assigned in the setup loop; per-slot access goes through itemViews.
     */
    private TeamSelect_FragmentItemView itemView;
    TeamSelectFragmentPresent presenter;
    Button commitButton, modifyButton, recommendButton;
    private LoadingDialogFragment loadingDialog;
    private TextView peopleText;
    private TextView feeText;
    private float price;
    /**
     * Starts at 50 and is later replaced by the server's remaining fee or by 50 minus the picked
     * prices.
     */
    private Float transferFee = 50f;
    private String playerName;
    private String matchId;
    private String personId;
    private String image;
    String raceId;
    /**
     * The order of these ids sets the slot index: 0-1 forward, 2-3 midfield, 4-5 defense, matching
     * itemIcons and positions.
     */
    int[] itemIds = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};
    int[] itemIcons = {R.drawable.btn_close_f, R.drawable.btn_close_f, R.drawable.btn_close_m, R.drawable.btn_close_m, R.drawable.btn_close_d, R.drawable.btn_close_d};
    /**
     * -1 means no slot is being edited; otherwise 10001..10006, used both as the activity request
     * code and, minus 10001, as the slot index.
     */
    private int selectedSlot = -1;
    private SelectPlayerInfo_Model currentPlayer;
    String[] positions = {"前锋", "前锋", "中场", "中场", "后卫", "后卫"};
    private List<SelectPlayerInfo_Model> frontLine = new ArrayList<>();
    private List<SelectPlayerInfo_Model> midfield = new ArrayList<>();
    private List<SelectPlayerInfo_Model> defense = new ArrayList<>();
    private ArrayList<SelectPlayerInfo_Model> allPlayers = new ArrayList<>();
    /**
     * Only entries whose player_flag is true; this is the list sent on commit.
     */
    ArrayList<SelectPlayerInfo_Model> selectedPlayers = new ArrayList<>();
    private RecommendForJackson.DataBean playerData;
    /**
     * While true, onClick ignores every tap.
     */
    boolean lineupLocked;
    private List<TeamSelect_FragmentItemView> itemViews = new ArrayList<>();
    /**
     * Switched to the update action once the user presses modify on a locked lineup.
     */
    public String requestAction = "createUserLineups";
    private String leagueId;
    private String selectPosition;
    private String bettingGroup;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.teamselect_fragment1, null);
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle.
        raceId = getArguments().getString("raceId");
        playerData = getArguments().getParcelable("playerData");
        lineupLocked = getArguments().getBoolean("flag");
        bettingGroup = getArguments().getString("bettingGroup");
        loadingDialog = new LoadingDialogFragment();
        commitButton = (Button) view.findViewById(R.id.bt_commit);
        modifyButton = (Button) view.findViewById(R.id.bt_modify);
        recommendButton = (Button) view.findViewById(R.id.bt_recommend);
        peopleText = (TextView) view.findViewById(R.id.tv_people);
        leagueId = getArguments().getString("leagueId");
        feeText = (TextView) view.findViewById(R.id.tv_moneysss);
        // Without playerData the fee label keeps its layout text and transferFee stays at 50.
        if (playerData != null) {
            SpannableStringBuilder style1 = new SpannableStringBuilder("剩余转会费:" + playerData.transferFee);
            // Indices 0..6 cover the six-character prefix "剩余转会费:", so only the label is yellow
            // and the amount keeps the default color.
            style1.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            transferFee = playerData.transferFee;
            feeText.setText(style1);
        }
        Log.i("TeamSelect_Fragment1", "5人初始化");
        for (int i = 0; i < itemIds.length; i++) {
            itemView = (TeamSelect_FragmentItemView) view.findViewById(itemIds[i]);
            itemView.setIconResource(context, itemIcons[i]);
            itemViews.add(itemView);
            itemView.setOnClickListener(this);
        }
        // Placeholders carry the slot's position, price 0 and player_flag false, which marks the
        // slot as empty for onClick.
        for (int i = 0; i < positions.length; i++) {
            currentPlayer = new SelectPlayerInfo_Model("", "", "", positions[i], 0.0f, "", "", false);
            allPlayers.add(currentPlayer);
        }

        presenter = new TeamSelectFragmentPresent(context, this);
        // A locked lineup requires playerData, because showRecommend and the fee text below
        // dereference it without a null check.
        if (lineupLocked) {
            modifyButton.setVisibility(View.VISIBLE);
            // Modify reloads the choices, brings back the commit and recommend buttons, and
            // unlocks the slots so later commits use the update action.
            modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.requestSelectPlayers(raceId, "5");
                    commitButton.setVisibility(View.VISIBLE);
                    modifyButton.setVisibility(View.GONE);
                    recommendButton.setVisibility(View.VISIBLE);
                    lineupLocked = false;
                    requestAction = "updateUserRaceLineups";
                }
            });
            showRecommend(playerData);
            peopleText.setText("阵容选择完毕");
            commitButton.setVisibility(View.GONE);
            recommendButton.setVisibility(View.GONE);
            // Replaces the styled label that showRecommend just set, using the server's
            // leftFeeFloat as plain text.
            feeText.setText("剩余转会费：" + playerData.leftFeeFloat);
        }
        recommendButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (!lineupLocked) {
            switch (v.getId()) {
                case R.id.iv1:
                    selectedSlot = 10001;
                    selectPosition = "前锋";
                    break;
                case R.id.iv2:
                    selectedSlot = 10002;
                    selectPosition = "前锋";
                    break;
                case R.id.iv3:
                    selectedSlot = 10003;
                    selectPosition = "中场";
                    break;
                case R.id.iv4:
                    selectedSlot = 10004;
                    selectPosition = "中场";
                    break;
                case R.id.iv5:
                    selectedSlot = 10005;
                    selectPosition = "后卫";
                    break;
                case R.id.iv6:
                    selectedSlot = 10006;
                    selectPosition = "后卫";
                    break;
                // Setting the slot to -1 keeps the picker from opening below; the presenter
                // answers through showRecommend.
                case R.id.bt_recommend:
                    selectedSlot = -1;
                    selectPosition = "-1";
                    presenter.requestRecommendLineups(raceId, "5");
                    break;
                case R.id.bt_commit:
                    selectedSlot = -1;
                    selectPosition = "-1";
                    presenter.submitLineup(selectedPlayers, 5, transferFee, raceId, requestAction, bettingGroup);
                    break;
            }
            if (selectedSlot != -1) {
                // Refuses to open the picker for an empty slot once five players are chosen.
                // Example: slots 1-5 filled, tap iv6, size is 5 and slot 5 is empty and unflagged,
                // so a toast shows. Tapping a filled slot still opens the picker so its player can
                // be replaced.
                if (selectedPlayers.size() == 5 && itemViews.get(selectedSlot - 10001).isEmpty() && !allPlayers.get(selectedSlot - 10001).player_flag) {
                    Toast.makeText(context, "已经选择了5人阵容不能继续添加", 0).show();
                } else {
                    Intent intent = new Intent(context, SelectPlayer_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("raceId", raceId);
                    bundle.putString("raceStyle", "5");
                    bundle.putParcelableArrayList("allselectPlayer", allPlayers);
                    bundle.putString("selectposition", selectPosition);
                    bundle.putInt("listPosition", selectedSlot - 10001);
                    bundle.putString("leagueId", leagueId);
                    // The budget given to the picker adds back the current occupant's price so a
                    // replacement can reuse it. Example: transferFee 12.5 with an 8.0 player in
                    // the slot gives 20.5; an empty slot adds 0.
                    float morney = transferFee + allPlayers.get(selectedSlot - 10001).player_price;
                    bundle.putFloat("price", morney);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, selectedSlot);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the slots, the fee and selectedPlayers unchanged; requestCode is
        // not checked, so every result is treated the same way.
        if (resultCode == Activity.RESULT_OK) {
            playerName = data.getStringExtra("playerName");
            matchId = data.getStringExtra("matchId");
            personId = data.getStringExtra("personId");
            price = data.getFloatExtra("price", 0.0f);
            image = data.getStringExtra("image");
            // The picker is expected to return the whole slot list in slot order, not just the one
            // picked player.
            ArrayList list = data.getParcelableArrayListExtra("allselectPlayer");
            float price = 0.0f;
            for (int i = 0; i < list.size(); i++) {
                price = price + ((SelectPlayerInfo_Model) list.get(i)).player_price;
            }
            // The sum is rounded to one decimal with US symbols so Float.valueOf always sees a
            // dot. Example: a sum of 23.449999 formats to "23.4", which leaves 26.6.
            transferFee = 50 - Float.valueOf(new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US)).format(price));
            // This display format uses the default locale, so the separator shown may differ from
            // the parsed one above.
            SpannableStringBuilder style1 = new SpannableStringBuilder("剩余转会费:" + new DecimalFormat("0.0").format(transferFee));
            style1.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            feeText.setText(style1);
            List<SelectPlayerInfo_Model> selectPlayerInfoModels = new ArrayList();
            selectPlayerInfoModels.clear();
            for (int i = 0; i < list.size(); i++) {
                if (((SelectPlayerInfo_Model) list.get(i)).player_flag) {
                    selectPlayerInfoModels.add((SelectPlayerInfo_Model) list.get(i));
                }
            }
            // This label is set again further down from selectedPlayers, which adds the "人"
            // suffix.
            if (selectPlayerInfoModels.size() == 5) {
                peopleText.setText("阵容选择完毕");
            } else {
                int count = 5 - selectPlayerInfoModels.size();
                peopleText.setText("还需要选择" + count);
            }
            currentPlayer = new SelectPlayerInfo_Model(playerName, image, image, "", this.price, matchId, personId, true);
            allPlayers.clear();
            allPlayers.addAll(list);
            // Each list entry is bound to the itemView of the same index, so the returned list may
            // hold at most six entries.
            for (int i = 0; i < allPlayers.size(); i++) {
                itemViews.get(i).bindPlayer(context, ((SelectPlayerInfo_Model) list.get(i)).player_name, ((SelectPlayerInfo_Model) list.get(i)).player_imagUrl2, ((SelectPlayerInfo_Model) list.get(i)).player_price);
            }
            selectedPlayers.clear();
            // Observable.from runs synchronously here, and map fills selectedPlayers as a side
            // effect. last() only forces the whole list through, and the empty subscriber discards
            // the value. The list must be non-empty, because last() on an empty stream signals an
            // error and there is no error handler.
            Observable.from(allPlayers).map(new Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>>() {
                @Override
                public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model selectPlayerInfo_model) {
                    if (selectPlayerInfo_model.player_flag) {
                        selectedPlayers.add(selectPlayerInfo_model);
                    }
                    return selectedPlayers;
                }
            }).last().subscribe(new Action1<List<SelectPlayerInfo_Model>>() {
                @Override
                public void call(List<SelectPlayerInfo_Model> selectPlayerInfoModels) {

                }
            });
            if (selectedPlayers.size() == 5) {
                peopleText.setText("阵容选择完毕");
            } else {
                int count = 5 - selectedPlayers.size();
                peopleText.setText("还需要选择" + count + "人");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's pending requests so they don't call back into a destroyed view.
        presenter.unsubscribe();
    }

    @Override
    public void showLoading() {
        // Uses a fixed tag when showing the shared dialog instance.
        loadingDialog.showDialog(getFragmentManager(), "loadingDialogFragment");
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showRecommend(RecommendForJackson.DataBean dataBean) {
        frontLine.clear();
        midfield.clear();
        defense.clear();
        // Players are grouped by their position text; entries whose position matches none of the
        // three are dropped.
        for (int i = 0; i < dataBean.personList.size(); i++) {
            if (dataBean.personList.get(i).position.equals("前锋")) {
                currentPlayer = new SelectPlayerInfo_Model(dataBean.personList.get(i).personZhName, dataBean.personList.get(i).playerImgUrl1, dataBean.personList.get(i).playerImgUrl2, dataBean.personList.get(i).position, dataBean.personList.get(i).priceFloat, dataBean.personList.get(i).matchId, dataBean.personList.get(i).personId, true);
                frontLine.add(currentPlayer);
            } else if (dataBean.personList.get(i).position.equals("中场")) {
                currentPlayer = new SelectPlayerInfo_Model(dataBean.personList.get(i).personZhName, dataBean.personList.get(i).playerImgUrl1, dataBean.personList.get(i).playerImgUrl2, dataBean.personList.get(i).position, dataBean.personList.get(i).priceFloat, dataBean.personList.get(i).matchId, dataBean.personList.get(i).personId, true);
                midfield.add(currentPlayer);
            } else if (dataBean.personList.get(i).position.equals("后卫")) {
                currentPlayer = new SelectPlayerInfo_Model(dataBean.personList.get(i).personZhName, dataBean.personList.get(i).playerImgUrl1, dataBean.personList.get(i).playerImgUrl2, dataBean.personList.get(i).position, dataBean.personList.get(i).priceFloat, dataBean.personList.get(i).matchId, dataBean.personList.get(i).personId, true);
                defense.add(currentPlayer);
            }
        }
        int m = 0;
        // Each group is padded with unflagged placeholders up to two entries so all six slots get
        // a model.
        while (frontLine.size() < 2) {
            currentPlayer = new SelectPlayerInfo_Model("", "", "", "前锋", 0.0f, "", "", false);
            frontLine.add(currentPlayer);
            m = m + 1;
        }
        int n = 0;
        while (midfield.size() < 2) {
            currentPlayer = new SelectPlayerInfo_Model("", "", "", "中场", 0.0f, "", "", false);
            midfield.add(currentPlayer);
            n = n + 1;
        }
        int p = 0;
        while (defense.size() < 2) {
            currentPlayer = new SelectPlayerInfo_Model("", "", "", "后卫", 0.0f, "", "", false);
            defense.add(currentPlayer);
            p = p + 1;
        }
        // Only the last entry is removed, so a group of three becomes two.
        if (frontLine.size() > 2) {
            int n1 = frontLine.size() - 1;
            frontLine.remove(n1);
        }
        if (midfield.size() > 2) {
            int n1 = midfield.size() - 1;
            midfield.remove(n1);
        }
        if (defense.size() > 2) {
            int n1 = defense.size() - 1;
            defense.remove(n1);
        }
        // Concatenation order F, F, M, M, D, D keeps allPlayers aligned with itemViews and
        // positions.
        allPlayers.clear();
        allPlayers.addAll(frontLine);
        allPlayers.addAll(midfield);
        allPlayers.addAll(defense);
        for (int i = 0; i < frontLine.size(); i++) {
            itemViews.get(i).bindPlayer(context, frontLine.get(i).player_name, frontLine.get(i).player_imagUrl2, frontLine.get(i).player_price);
        }
        for (int j = 0; j < midfield.size(); j++) {
            // Midfield starts at slot 2 and defense at slot 4, the offsets matching itemIds.
            itemViews.get(j + 2).bindPlayer(context, midfield.get(j).player_name, midfield.get(j).player_imagUrl2, midfield.get(j).player_price);
        }
        for (int k = 0; k < defense.size(); k++) {
            itemViews.get(k + 4).bindPlayer(context, defense.get(k).player_name, defense.get(k).player_imagUrl2, defense.get(k).player_price);
        }
        selectedPlayers.clear();
        Observable.from(allPlayers).map(new Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>>() {
            @Override
            public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model selectPlayerInfo_model) {
                if (selectPlayerInfo_model.player_flag) {
                    selectedPlayers.add(selectPlayerInfo_model);
                }
                return selectedPlayers;
            }
        }).last().subscribe(new Action1<List<SelectPlayerInfo_Model>>() {
            @Override
            public void call(List<SelectPlayerInfo_Model> selectPlayerInfoModels) {
            }
        });

        // The label reads complete whatever the group sizes were, even if placeholders were added.
        peopleText.setText("阵容选择完毕");
        // The remaining fee comes from the server's leftFeeFloat rather than from 50 minus the
        // prices shown.
        transferFee = dataBean.leftFeeFloat;
        SpannableStringBuilder style1 = new SpannableStringBuilder("剩余转会费:" + transferFee);
        style1.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        feeText.setText(style1);
    }

    /**
     * Only defers to the base class; no lineup state is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
