/*
 * Shows a nine-slot seven-a-side lineup picker (two forwards, three midfielders, three defenders,
 * one goalkeeper) with a remaining transfer-fee readout, and passes the chosen players to a
 * presenter for submission. Slot state lives in lineupPlayers, indexed 0..8 in the same order as
 * itemIds and itemViews, and chosenPlayers is rebuilt from it as the subset with player_flag set.
 * Tapping a slot opens SelectPlayer_Activity with the whole slot list, and onActivityResult takes
 * the list back, recomputes the fee and redraws the slots. showRecommend fills the same structures
 * from a RecommendForJackson.DataBean. While flag is true, slot and button clicks are ignored
 * until the modify button switches to update mode.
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
 * Fragment that acts as the presenter's view: it renders loading, recommended lineups and slot
 * contents, and routes slot and button clicks either to the presenter or to the player-selection
 * screen.
 */
@SuppressLint("ValidFragment")
public class TeamSelect_Fragment2 extends BaseFragment implements View.OnClickListener, TeamSelectFragmentView {
    TeamSelectFragmentPresent presenter;
    private LoadingDialogFragment loadingDialog;
    Button recommend_bt;
    Button commit_bt;
    Button modify_bt;
    private TextView people_tv;
    private TextView money_tv;
    String raceId;
    /**
     * Lineup data passed in the arguments; used for the initial fee text and, when flag is true,
     * to fill the slots through showRecommend.
     */
    private RecommendForJackson.DataBean playerData;
    /**
     * True means an existing lineup is shown read-only; onClick does nothing until the modify
     * button sets it to false.
     */
    boolean flag;

    private String leagueId, bettingGroup;
    /**
     * Scratch field reassigned for every model built here; each list keeps its own reference, so
     * reuse does not alias entries.
     */
    private SelectPlayerInfo_Model model;
    /**
     * Passed unchanged to submitLineup, and switched to "updateUserRaceLineups" once the user
     * presses modify.
     */
    public String lineupAction = "createUserLineups";//提交阵容以及修改阵容所用的标记


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All lineup inputs come from getArguments(), so the fragment must be created with a
        // Bundle holding these keys.
        View view = View.inflate(inflater.getContext(), R.layout.teamselect_fragment2, null);
        raceId = getArguments().getString("raceId");
        playerData = (RecommendForJackson.DataBean) getArguments().getParcelable("playerData");

        flag = getArguments().getBoolean("flag");
        leagueId = getArguments().getString("leagueId");
        bettingGroup = getArguments().getString("bettingGroup");

        loadingDialog = new LoadingDialogFragment();

        commit_bt = (Button) view.findViewById(R.id.bt_commit);
        modify_bt = (Button) view.findViewById(R.id.bt_modify);
        recommend_bt = (Button) view.findViewById(R.id.bt_recommend);
        people_tv = (TextView) view.findViewById(R.id.tv_people);
        money_tv = (TextView) view.findViewById(R.id.tv_money);
        if (playerData != null) {
            SpannableStringBuilder style = new SpannableStringBuilder("剩余转会费:" + playerData.transferFee);
            // Characters 0..6 cover exactly the six-character label "剩余转会费:", so only the label
            // turns yellow and the fee keeps the default color.
            style.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            remainPrice = playerData.transferFee;
            money_tv.setText(style);
        }

        // The list fields belong to the fragment, not the view, so they are cleared before
        // rebuilding; otherwise a recreated view would append nine more slots.
        itemViews.clear();
        lineupPlayers.clear();
        // itemViews.get(i) ends up matching itemIds[i], itemIcons[i] and positionNames[i], which
        // is the index contract every other method relies on.
        for (int i = 0; i < itemIds.length; i++) {
            teamselectItemView = (TeamSelect_FragmentItemView) view.findViewById(itemIds[i]);
            teamselectItemView.setIconResource(context, itemIcons[i]);
            itemViews.add(teamselectItemView);
            teamselectItemView.setOnClickListener(this);
        }
        //将任命名为未选择状态
        for (int i = 0; i < 9; i++) {
            model = new SelectPlayerInfo_Model("", "", "", positionNames[i], (float) (0), "", "", false);
            lineupPlayers.add(model);
        }

        presenter = new TeamSelectFragmentPresent(context, this);
        // Read-only mode: the slots are filled from playerData and the commit and recommend
        // buttons are hidden until modify is pressed.
        if (flag) {
            modify_bt.setVisibility(View.VISIBLE);
            modify_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Besides asking the presenter for the saved players, this unlocks editing:
                    // flag becomes false so onClick works, and later submissions use the update
                    // action.
                    presenter.requestSelectPlayers(raceId, "7");
                    commit_bt.setVisibility(View.VISIBLE);
                    modify_bt.setVisibility(View.GONE);
                    recommend_bt.setVisibility(View.VISIBLE);
                    flag = false;
                    lineupAction = "updateUserRaceLineups";

                }
            });
            showRecommend(playerData);
            // Overwrites the fee text that showRecommend just set, using leftFeeFloat with a
            // full-width colon and no color span.
            money_tv.setText("剩余转会费：" + playerData.leftFeeFloat);
            commit_bt.setVisibility(View.GONE);
            recommend_bt.setVisibility(View.GONE);

        }
        recommend_bt.setOnClickListener(this);
        commit_bt.setOnClickListener(this);
        return view;
    }

    /**
     * Slot view ids in slot order: 0-1 forwards, 2-4 midfielders, 5-7 defenders, 8 goalkeeper.
     */
    int[] itemIds = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9};
    int[] itemIcons = {R.drawable.btn_close_f, R.drawable.btn_close_f, R.drawable.btn_close_m, R.drawable.btn_close_m, R.drawable.btn_close_m, R.drawable.btn_close_d, R.drawable.btn_close_d, R.drawable.btn_close_d, R.drawable.btn_close_g};
    private TeamSelect_FragmentItemView teamselectItemView;
    /**
     * Request code of the slot being edited, 10001..10009 for slots 0..8, or -1 when the click was
     * a button that does not open the picker.
     */
    private int selectedId = -1;
    /**
     * Position label per slot index, in the same order as itemIds; these strings are also what
     * showRecommend matches against.
     */
    String[] positionNames = {"前锋", "前锋", "中场", "中场", "中场", "后卫", "后卫", "后卫", "门将"};
    private List<SelectPlayerInfo_Model> forwardList = new ArrayList<>();
    private List<SelectPlayerInfo_Model> midfieldList = new ArrayList<>();
    private List<SelectPlayerInfo_Model> defenderList = new ArrayList<>();
    private ArrayList<SelectPlayerInfo_Model> goalkeeperList = new ArrayList<>();
    /**
     * Transfer fee still unspent; set from arguments, recommendations or onActivityResult, and
     * sent with the lineup on commit.
     */
    private float remainPrice;
    private String selectPosition;
    /**
     * Always the full slot list, placeholders included, in slot order; it is sent whole to the
     * picker and comes back whole.
     */
    private ArrayList<SelectPlayerInfo_Model> lineupPlayers = new ArrayList<>();
    /**
     * Only slots with player_flag set; its size is compared with 7 to block adding an eighth
     * player.
     */
    ArrayList<SelectPlayerInfo_Model> chosenPlayers = new ArrayList<>();
    private List<TeamSelect_FragmentItemView> itemViews = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Ignored while in read-only mode (flag true), so no slot or button reacts until modify is
        // pressed.
        if (!flag) {
            switch (v.getId()) {

                case R.id.bt_recommend:
                    // Setting -1 makes the check after the switch return early, so recommending or
                    // committing never opens the picker.
                    selectedId = -1;
                    selectPosition = "-1";
                    presenter.requestRecommendLineups(raceId, "7");
                    break;

                // request codes 10001..10009 map to list positions 0..8
                case R.id.iv1:
                    selectedId = 10001;
                    selectPosition = "前锋";
                    break;
                case R.id.iv2:
                    selectedId = 10002;
                    selectPosition = "前锋";
                    break;
                case R.id.iv3:
                    selectedId = 10003;
                    selectPosition = "中场";
                    break;
                case R.id.iv4:
                    selectedId = 10004;
                    selectPosition = "中场";
                    break;
                case R.id.iv5:
                    selectedId = 10005;
                    selectPosition = "中场";
                    break;
                case R.id.iv6:
                    selectedId = 10006;
                    selectPosition = "后卫";
                    break;
                case R.id.iv7:
                    selectedId = 10007;
                    selectPosition = "后卫";
                    break;
                case R.id.iv8:
                    selectedId = 10008;
                    selectPosition = "后卫";
                    break;
                case R.id.iv9:
                    selectedId = 10009;
                    selectPosition = "门将";
                    break;


                // 提交阵容
                case R.id.bt_commit:

                    selectedId = -1;
                    selectPosition = "-1";
                presenter.submitLineup(chosenPlayers, 7, remainPrice, raceId, lineupAction, bettingGroup);
                break;
            }

            // Any click that did not select a slot stops here.
            if (selectedId == -1) return;
//跳转到选择球员阵容的界面
            if (chosenPlayers.size() == 7 && itemViews.get(selectedId - 10001).isEmpty() && !lineupPlayers.get(selectedId - 10001).player_flag) {
                Toast.makeText(context, "已经选择了7人阵容不能继续添加", Toast.LENGTH_SHORT).show();

            } else {
                Intent intent = new Intent(context, SelectPlayer_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("raceId", raceId);
                bundle.putString("raceStyle", "7");

                // The whole nine-slot list goes to the picker, which returns it under the same key
                // in onActivityResult.
                bundle.putParcelableArrayList("allselectPlayer", lineupPlayers);

                //位置
                bundle.putString("selectposition", selectPosition);
                //球员的位置(在list中)
                bundle.putInt("listPosition", selectedId - 10001);
                //球员的价格转会费
                bundle.putFloat("price", lineupPlayers.get(selectedId - 10001).player_price + remainPrice);

                bundle.putString("leagueId", leagueId);
                intent.putExtra("bundle", bundle);
                // The slot's request code doubles as the request code, so selectedId - 10001
                // recovers the slot index.
                startActivityForResult(intent, selectedId);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current lineup, fee and slot views untouched.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<SelectPlayerInfo_Model> allSelectPlayer = data.getParcelableArrayListExtra("allselectPlayer");
            float allPrice = 0f;
            // Sums every slot's price; the remaining fee is then computed from this total rather
            // than adjusted per change.
            for (int i = 0; i < allSelectPlayer.size(); i++) {
                allPrice += allSelectPlayer.get(i).player_price;
            }
            // Locale.US forces '.' as the separator, so the formatted text can be parsed back by
            // Float.valueOf on any device locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));

            // The total is rounded to one decimal before subtracting from the 70 budget, which
            // keeps float noise out of the displayed fee; for example a total of 55.5 leaves 14.5.
            remainPrice = (float) 70 - Float.valueOf(decimalFormat.format(allPrice));

            SpannableStringBuilder style = new SpannableStringBuilder("剩余转会费:" + decimalFormat.format(remainPrice));
            style.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            money_tv.setText(style);
            List<SelectPlayerInfo_Model> chosenList = new ArrayList<>();
            chosenList.clear();
            for (int i = 0; i < allSelectPlayer.size(); i++) {
                if (allSelectPlayer.get(i).player_flag) {
                    chosenList.add(allSelectPlayer.get(i));
                }
            }
            // Counts flagged slots; with 5 chosen the text asks for 7 - 5 = 2 more.
            if (chosenList.size() == 7) {
                people_tv.setText("阵容选择完毕");
            } else {
                int num = 7 - chosenList.size();
                people_tv.setText("还需要选择" + num);
            }
            lineupPlayers.clear();
            lineupPlayers.addAll(allSelectPlayer);
            //加载头像
            for (int i = 0; i < lineupPlayers.size(); i++) {
                if (allSelectPlayer.get(i).player_flag) {
                    itemViews.get(i).bindPlayer(context, allSelectPlayer.get(i).player_name, allSelectPlayer.get(i).player_imagUrl2, allSelectPlayer.get(i).player_price);
                } else {
                    itemViews.get(i).bindPlayer(context, allSelectPlayer.get(i).player_name, "", allSelectPlayer.get(i).player_price);
                }

            }

            // Clearing first matters because the map step below only appends.
            chosenPlayers.clear();
            // The map callback runs synchronously when subscribe is called and collects flagged
            // models into chosenPlayers as a side effect; the subscriber ignores the emitted list.
            Observable.from(lineupPlayers).map(new Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>>() {
                @Override
                public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model model) {
                    if (model.player_flag) {
                        chosenPlayers.add(model);
                    }
                    return chosenPlayers;
                }
            }).last().subscribe(new Action1<List<SelectPlayerInfo_Model>>() {
                @Override
                public void call(List<SelectPlayerInfo_Model> model) {
                }
            });


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the presenter created in createView and is called as the view is torn down.
        presenter.unsubscribe();
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog(getFragmentManager(), "loadingDialogFragment");
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showRecommend(RecommendForJackson.DataBean dataBean) {

//存放推荐球员的列表
        forwardList.clear();
        midfieldList.clear();
        defenderList.clear();
        goalkeeperList.clear();

        // Players are grouped by their position label; entries whose position matches none of the
        // four labels are dropped.
        for (int i = 0; i < dataBean.personList.size(); i++) {

            if (dataBean.personList.get(i).position.equals("前锋")) {
                model = new SelectPlayerInfo_Model
                        (
                                dataBean.personList.get(i).personZhName,
                                dataBean.personList.get(i).playerImgUrl1,
                                dataBean.personList.get(i).playerImgUrl2,
                                dataBean.personList.get(i).position,
                                dataBean.personList.get(i).priceFloat,
                                dataBean.personList.get(i).matchId,
                                dataBean.personList.get(i).personId,
                                true
                        );

                forwardList.add(model);
            } else if (dataBean.personList.get(i).position.equals("中场")) {
                model = new SelectPlayerInfo_Model
                        (
                                dataBean.personList.get(i).personZhName,
                                dataBean.personList.get(i).playerImgUrl1,
                                dataBean.personList.get(i).playerImgUrl2,
                                dataBean.personList.get(i).position,
                                dataBean.personList.get(i).priceFloat,
                                dataBean.personList.get(i).matchId,
                                dataBean.personList.get(i).personId,
                                true
                        );
                midfieldList.add(model);
            } else if (dataBean.personList.get(i).position.equals("后卫")) {
                model = new SelectPlayerInfo_Model
                        (
                                dataBean.personList.get(i).personZhName,
                                dataBean.personList.get(i).playerImgUrl1,
                                dataBean.personList.get(i).playerImgUrl2,
                                dataBean.personList.get(i).position,
                                dataBean.personList.get(i).priceFloat,
                                dataBean.personList.get(i).matchId,
                                dataBean.personList.get(i).personId,
                                true
                        );
                defenderList.add(model);
            } else if (dataBean.personList.get(i).position.equals("门将")) {
                model = new SelectPlayerInfo_Model
                        (
                                dataBean.personList.get(i).personZhName,
                                dataBean.personList.get(i).playerImgUrl1,
                                dataBean.personList.get(i).playerImgUrl2,
                                dataBean.personList.get(i).position,
                                dataBean.personList.get(i).priceFloat,
                                dataBean.personList.get(i).matchId,
                                dataBean.personList.get(i).personId,
                                true
                        );
                goalkeeperList.add(model);
            }

        }

//不足的补齐
        while (forwardList.size() < 2) {
            model = new SelectPlayerInfo_Model(
                    "",
                    "",
                    "",
                    "前锋",
                    (float) 0,
                    "",
                    "",
                    false
            );
            forwardList.add(model);
        }
        while (midfieldList.size() < 3) {
            model = new SelectPlayerInfo_Model(
                    "",
                    "",
                    "",
                    "中场",
                    (float) 0,
                    "",
                    "",
                    false
            );
            midfieldList.add(model);
        }
        while (defenderList.size() < 3) {
            model = new SelectPlayerInfo_Model(
                    "",
                    "",
                    "",
                    "后卫",
                    (float) 0,
                    "",
                    "",
                    false
            );
            defenderList.add(model);
        }
        while (goalkeeperList.size() < 1) {
            model = new SelectPlayerInfo_Model(
                    "",
                    "",
                    "",
                    "门将",
                    (float) 0,
                    "",
                    "",
                    false
            );
            goalkeeperList.add(model);
        }

        //超过选择个数则清除一个

        if (forwardList.size() > 2) {
            forwardList.remove(forwardList.size() - 1);
        }
        if (midfieldList.size() > 3) {
            midfieldList.remove(midfieldList.size() - 1);
        }
        if (defenderList.size() > 3) {
            defenderList.remove(defenderList.size() - 1);
        }

        // Concatenation order forward, midfield, defender, goalkeeper reproduces the slot order,
        // so lineupPlayers indexes line up with itemViews.
        lineupPlayers.clear();
        lineupPlayers.addAll(forwardList);
        lineupPlayers.addAll(midfieldList);
        lineupPlayers.addAll(defenderList);
        lineupPlayers.addAll(goalkeeperList);

        for (int i = 0; i < forwardList.size(); i++) {
            itemViews.get(i).bindPlayer(context, forwardList.get(i).player_name, forwardList.get(i).player_imagUrl2, forwardList.get(i).player_price);
        }
        for (int i = 0; i < midfieldList.size(); i++) {
            // Midfielders start at slot 2 and defenders at slot 5, the offsets given by the two
            // forward and three midfield slots before them.
            itemViews.get(i + 2).bindPlayer(context, midfieldList.get(i).player_name, midfieldList.get(i).player_imagUrl2, midfieldList.get(i).player_price);
        }
        for (int i = 0; i < defenderList.size(); i++) {
            itemViews.get(i + 5).bindPlayer(context, defenderList.get(i).player_name, defenderList.get(i).player_imagUrl2, defenderList.get(i).player_price);
        }

        itemViews.get(8).bindPlayer(context, goalkeeperList.get(0).player_name, goalkeeperList.get(0).player_imagUrl2, goalkeeperList.get(0).player_price);


        // Rebuilds chosenPlayers the same way as onActivityResult, so the seven-player limit in
        // onClick sees the recommended players.
        chosenPlayers.clear();
        Observable.from(lineupPlayers).map(new Func1<SelectPlayerInfo_Model, List<SelectPlayerInfo_Model>>() {
            @Override
            public List<SelectPlayerInfo_Model> call(SelectPlayerInfo_Model model) {
                if (model.player_flag) {
                    chosenPlayers.add(model);
                }
                return chosenPlayers;
            }
        }).last().subscribe(new Action1<List<SelectPlayerInfo_Model>>() {
            @Override
            public void call(List<SelectPlayerInfo_Model> model) {
            }
        });

        // Shown as complete without counting the flagged players, unlike onActivityResult.
        people_tv.setText("阵容选择完毕");
        // The remaining fee comes straight from the server data here, not from 70 minus the summed
        // prices.
        remainPrice = (float) dataBean.leftFeeFloat;
        SpannableStringBuilder style = new SpannableStringBuilder("剩余转会费:" + remainPrice);
        style.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        money_tv.setText(style);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
