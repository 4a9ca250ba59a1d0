/*
 * Builds the pages of a match-detail pager. loadPreMatchPage inflates the first pre-match layout
 * and wraps the match id in one JSON body. For each of seven collapsible sections, it sets a title
 * and then asks its MatchController to load that section's endpoint into the section, passing a
 * section number from 1 to 7. inflatePreMatchPage2 only inflates the second layout and starts no
 * requests.
 */
package com.dorvovex.shishiqiushi.controller;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.view.ExpandableView;

import org.json.JSONException;
import org.json.JSONObject;

public class VPController {
    /**
     * One MatchController per VPController; all seven section loads of a page go through it.
     */
    private MatchController matchController=new MatchController();

    public View loadPreMatchPage(String matchID){
        // Inflated with the application context and no parent, so the root comes back unattached;
        // the cast requires the root of pager_match_pre1 to be a ScrollView.
        ScrollView preMatchDataView= (ScrollView) View.inflate(BaseApplication.getInstance(), R.layout.pager_match_pre1,null);
        // One JSON body is built once and given to all seven requests, so any change to it reaches
        // every section.
        JSONObject eventJson=new JSONObject();
        try {
            /*获取球赛的ID*/
            eventJson.put("matchId",matchID);
        } catch (JSONException e) {
            // On failure only the stack trace is printed; the seven requests below still run, with
            // a body that has no matchId.
            e.printStackTrace();
        }

        /**1.赛前赔率数据请求成功加载到view*/
        ExpandableView evPreOdd=(ExpandableView) preMatchDataView.findViewById(R.id.ev_pre_odd);
        // Each section gets its title through init before its load call is made, and every section
        // passes the same first and last arguments.
        evPreOdd.init(0,"赛前赔率",true);
        String preOddURL= "https://b.api.example//getPreCompetitionOdd?appId=YOUR_APP_ID&accessToken="+BaseApplication.token;
        // The seven calls differ only in URL, section number and target view; the numbers run from
        // 1 to 7 in the order the sections are set up here.
        matchController.loadPreMatchTab(preOddURL,eventJson, 1,evPreOdd);

        /**2.联赛积分请求成功加载到view*/
        ExpandableView evIntegralRanking=(ExpandableView) preMatchDataView.findViewById(R.id.ev_integral_rank);
        evIntegralRanking.init(0,"联赛积分排名",true);
        String integralRkURL= "https://b.api.example//getIntegralRank?appId=YOUR_APP_ID&accessToken="+BaseApplication.token;
        matchController.loadPreMatchTab(integralRkURL,eventJson,2,evIntegralRanking);

        /*3.对往战绩*/
        ExpandableView evPreMatchList=(ExpandableView) preMatchDataView.findViewById(R.id.ev_preMatchList);
        evPreMatchList.init(0,"对往战绩",true);
        String preMatchListURL= "https://b.api.example//getPreMatchList?appId=YOUR_APP_ID&accessToken="+BaseApplication.token;
        matchController.loadPreMatchTab(preMatchListURL,eventJson, 3,evPreMatchList);

        /*4.近期战绩*/
        ExpandableView evPreRecentMatch=(ExpandableView) preMatchDataView.findViewById(R.id.ev_preRecentMatch);
        evPreRecentMatch.init(0,"近期战绩",true);
        String preRecentMatchURL= "https://b.api.example//getRecentMatchList?appId=YOUR_APP_ID&accessToken="+BaseApplication.token;
        matchController.loadPreMatchTab(preRecentMatchURL,eventJson, 4,evPreRecentMatch);

        /*5.联赛盘路走势*/
        ExpandableView evPreHandicapTrend=(ExpandableView) preMatchDataView.findViewById(R.id.ev_preHandicapTrend);
        evPreHandicapTrend.init(0,"联赛盘路走势",true);
        String preHandicapTrendURL= "https://b.api.example//getHandicapTrend?appId=YOUR_APP_ID&accessToken="+BaseApplication.token;
        matchController.loadPreMatchTab(preHandicapTrendURL,eventJson, 5,evPreHandicapTrend);

        /*6.相同历史盘口*/
        ExpandableView evPreHistoryHandicap=(ExpandableView) preMatchDataView.findViewById(R.id.ev_preHistoryHandicap);
        evPreHistoryHandicap.init(0,"相同历史盘口",true);
        String preHistoryHandicapURL= "https://b.api.example//getHistoryHandicap?appId=YOUR_APP_ID&accessToken="+BaseApplication.token;
        matchController.loadPreMatchTab(preHistoryHandicapURL,eventJson, 6,evPreHistoryHandicap);

        /*7.未来三场*/
        ExpandableView evPreNextThreeHandicap=(ExpandableView) preMatchDataView.findViewById(R.id.ev_preNextThreeHandicap);
        evPreNextThreeHandicap.init(0,"未来三场",true);
        String preNextThreeHandicapURL= "https://b.api.example//getNextThreeHandicap?appId=YOUR_APP_ID&accessToken="+BaseApplication.token;
        matchController.loadPreMatchTab(preNextThreeHandicapURL,eventJson, 7,evPreNextThreeHandicap);

        // Returned straight after the seven loads are started; when and how each section is filled
        // is up to MatchController.
        return preMatchDataView;
    }

    public View inflatePreMatchPage2(String matchID,final Context cxt){
        // Inflates pager_match_pre2 with the application context and returns it as it is; nothing
        // is loaded into it here.
        View preMatchDataView2= View.inflate(BaseApplication.getInstance(), R.layout.pager_match_pre2,null);

        return preMatchDataView2;
    }
}
