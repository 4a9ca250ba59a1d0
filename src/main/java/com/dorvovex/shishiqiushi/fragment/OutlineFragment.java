/*
 * Displays a player's outline: createView inflates the layout and initViews caches its text views
 * and list, and setData then fills them from one PlayerOutlineBean.DataBean. setData therefore
 * only works once the view has been created. Of its three parts (details, matches and news), the
 * details and news are each skipped when their data is null, while the match list is rebuilt on
 * every call.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerOutlineBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OutlineFragment extends BaseFragment {

    private TextView seasonScore;
    private TextView lastScore;
    private TextView averageScore;
    private TextView value;
    private ListView outlineList;
    private TextView newsTitle;
    private TextView newsDesc;

    private void initViews() {
        seasonScore = (TextView) rootView.findViewById(R.id.tv_player_season_score);
        lastScore = (TextView) rootView.findViewById(R.id.tv_player_last_score);
        averageScore = (TextView) rootView.findViewById(R.id.tv_player_average_score);
        value = (TextView) rootView.findViewById(R.id.tv_player_value);
        outlineList = (ListView) rootView.findViewById(R.id.lv_player_outline);
        // The news title and text are looked up inside the ll_player_news block, so their ids only
        // need to be unique within it.
        newsTitle = (TextView) rootView.findViewById(R.id.ll_player_news).findViewById(R.id.tv_player_news_title);
        newsDesc = (TextView) rootView.findViewById(R.id.ll_player_news).findViewById(R.id.tv_player_news_des);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_outline, null);
        initViews();
        return rootView;
    }

    /**
     * Shows a player's figures (season total, last score, average, price), the matches he plays
     * and his latest news.
     */
    public void setData(PlayerOutlineBean.DataBean data) {
        // A null bean leaves every view as it was.
        if (data == null) {
            return;
        }
        if (data.playerDetail != null) {
            seasonScore.setText(data.playerDetail.sumGrade);
            lastScore.setText(data.playerDetail.grade);
            // avgGrade goes through String.valueOf, while the other three figures are set as they
            // are.
            averageScore.setText(String.valueOf(data.playerDetail.avgGrade));
            value.setText(data.playerDetail.price);
        }
        // The list is always rebuilt, so a null detailMatch clears earlier rows. A match with
        // leagueName L, round 3, date D, home H and guest G becomes "L 第3轮 D" above "H VS G".
        List<String> matches = new ArrayList<>();
        if (data.detailMatch != null) {
            for (PlayerOutlineBean.DataBean.DetailMatchBean match : data.detailMatch) {
                matches.add(match.leagueName + " 第" + match.round + "轮 " + match.matchDate + "\n" + match.homeTeamName + " VS " + match.guestTeamName);
            }
        }
        outlineList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, matches));
        if (data.playerNews != null) {
            // The news time goes into the title view and the content into the description.
            newsTitle.setText(data.playerNews.displayTime);
            newsDesc.setText(data.playerNews.content);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
