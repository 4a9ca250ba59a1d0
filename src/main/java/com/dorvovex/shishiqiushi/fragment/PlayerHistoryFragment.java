/*
 * Lists a player's past matches. createView inflates the layout and caches the list, and setData
 * turns each match bean into a two-line text row shown through a plain ArrayAdapter. The position
 * string decides which stats appear, so it has to come with the data.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerHistoryBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PlayerHistoryFragment extends BaseFragment {

    private ListView historyList;
    private void initViews() {
        historyList = (ListView) rootView.findViewById(R.id.lv_player_history);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history_score, null);
        initViews();
        return rootView;
    }

    /**
     * One row per past match: the match, then each stat as count(points). A goalkeeper (门将) is
     * scored on saves and goals let in, the others on goals, assists and shots on target.
     */
    public void setData(List<PlayerHistoryBean.DataBean> data, String position) {
        List<String> rows = new ArrayList<>();
        // A null list gives an empty adapter, which clears earlier rows.
        if (data != null) {
            for (PlayerHistoryBean.DataBean match : data) {
                // Comparing from the literal means a null position falls through to the outfield
                // stats.
                String stats = "门将".equals(position)
                        ? "扑救 " + match.savesCount + "(" + match.saves + ")  失球 " + match.goalKeeperLossGoalCount + "(" + match.goalKeeperLossGoal + ")"
                        : "进球 " + match.goalsCount + "(" + match.goals + ")  助攻 " + match.assistCount + "(" + match.assist + ")  射正 " + match.shotOnTargetCount + "(" + match.shotOnTarget + ")";
                // The first line holds the season, round, date, opponent and time played. The
                // second line adds tackles, fouls and both cards after either stat set. For
                // example, goalsCount 2 and goals 6 print as 进球 2(6).
                rows.add(match.season + " 第" + match.round + "轮 " + match.matchDate + " VS " + match.oppTeamName + "  出场 " + match.onTime + "\n"
                        + stats + "  抢断 " + match.tacklesCount + "(" + match.tackles + ")  犯规 " + match.foulsCount + "(" + match.fouls + ")"
                        + "  黄牌 " + match.yellowCardCount + "(" + match.yellowCard + ")  红牌 " + match.redCardCount + "(" + match.redCard + ")");
            }
        }
        historyList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
    }

}
