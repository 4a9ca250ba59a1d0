/*
 * Shows the home recommendation page: a horizontal looping pager plus three tappable areas, with
 * the daily match list fetched again each time the fragment resumes. initViews runs once, when the
 * root view is first inflated, and fills burryPointParams; each click handler sets buttonKey on
 * that shared object and posts it as a tracking event before doing its own work. dispatchLazyLoad
 * stores the parsed response in dailyMatchBean and dailyMatchJson. When item views exist, it also
 * installs the adapter and takes the first match as currentMatch. The buy handler reads
 * currentMatch to choose the next screen, and onPause cancels and drops whatever timers are held
 * in timers.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.GoodsDetails;
import com.dorvovex.shishiqiushi.activity.LookProgrammer;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.DailyMatchBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.IndicatorView;
import com.dorvovex.shishiqiushi.view.MyTimer;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRecommendFragment2 extends BasicFragment implements View.OnClickListener {
    /**
     * Looping pager; initViews gives it a horizontal layout manager before any adapter is set on
     * it.
     */
    private LoopRecyclerViewPager viewPager;
    /**
     * Page views; the response handler installs the adapter and reads page texts only when this
     * list is non-null and non-empty.
     */
    private List<View> itemViews;
    private IndicatorView indicatorView;
    private RelativeLayout buyLayout;
    private RelativeLayout analysisLayout;
    private Button historyButton;
    /**
     * Trimmed text of the first page's tv1_mid view, captured after a successful response.
     */
    private String firstTitle;
    /**
     * Trimmed text of the first page's tv2_buttom view, captured alongside firstTitle.
     */
    private String firstSubtitle;
    private DailyMatchBean dailyMatchBean;
    private ImageView headerImage;
    /**
     * One object shared by all click handlers; JSONObject.put replaces an existing key, so each
     * handler's buttonKey overwrites the previous one.
     */
    private JSONObject burryPointParams;
    /**
     * Raw response text, kept only so the buy handler can log it.
     */
    private String dailyMatchJson;
    /**
     * Stays null until a response with a non-empty data list arrives; while null, the buy area
     * only sends tracking.
     */
    private DailyMatchBean.DataBean currentMatch;


    public HomeRecommendFragment2() {
    }

    /**
     * Runs once per fragment instance, because onCreateView calls it only when rootView is still
     * null.
     */
    private void initViews(View view) {
        viewPager = view.findViewById(R.id.view_pager);
        // Horizontal and not reversed, so pages advance left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewPager.setLayoutManager(layoutManager);
        headerImage = view.findViewById(R.id.imageView2);
        indicatorView = (IndicatorView) view.findViewById(R.id.id_indicator);
        analysisLayout = view.findViewById(R.id.rl_analysis);
        buyLayout = view.findViewById(R.id.rl_buy);
        analysisLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        historyButton = view.findViewById(R.id.btn_history);
        historyButton.setOnClickListener(this);

        // Tapping the header image hands off to ActivityExtraUtils.openQqChat with the hosting
        // activity.
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityExtraUtils.openQqChat(activity);
            }
        });
        // Common parameters sent with every click-tracking request
        burryPointParams = new JSONObject();
        // Values come from shared preferences by key; version strings get an "Android-" prefix, so
        // release "9" becomes "Android-9".
        try {
            burryPointParams.put("equipmentId", SharedPreferencesUtils.getString2(getContext(), "idfa"));
            burryPointParams.put("userId", SharedPreferencesUtils.getString2(getContext(), "userId"));
            burryPointParams.put("appVersion", "Android-" + SharedPreferencesUtils.getString2(getContext(), "versionName"));
            burryPointParams.put("systeamVersion", "Android-" + Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts an empty JSON body and returns at once; all results are handled later in onSuccess.
     * Because onResume calls this, match data is fetched again on every resume.
     */
    private void dispatchLazyLoad() {
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJsonWithHeaders("https://api.sportsdata.example//daily/getDailyMatchByType?appId=YOUR_APP_ID&accessToken=", "1.1", new JSONObject(), new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                LogUtils.logInfo(response.toString());
                // Keeps both the Gson-parsed bean and the raw string; the raw string is only used
                // for logging.
                dailyMatchBean = GsonTools.fromJson(response.toString(), DailyMatchBean.class);
                dailyMatchJson = response.toString();
                // The adapter, page listener and first-page texts depend on item views being
                // present; without them, only the two fields above change.
                if (itemViews != null && itemViews.size() > 0) {
                    viewPager.setAdapter(new HomeAdapter());
                    viewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                        @Override
                        public void OnPageChanged(int oldPosition, int newPosition) {
                            System.out.println(oldPosition + "呵呵1");
                            System.out.println(newPosition + "呵呵2");
                            System.out.println(viewPager.getActualCurrentPosition() + "呵呵3");

                        }
                    });
                    // Both lookups use page 0, so these views must exist in that page's layout or
                    // getText would fail on null.
                    TextView textView = itemViews.get(0).findViewById(R.id.tv1_mid);
                    TextView textView2 = itemViews.get(0).findViewById(R.id.tv2_buttom);

                    firstTitle = textView.getText().toString().trim();
                    firstSubtitle = textView2.getText().toString().trim();
                    // Only the first match is used; a null or empty data list leaves currentMatch
                    // at its previous value.
                    if (dailyMatchBean.data != null && dailyMatchBean.data.size() != 0) {
                        currentMatch = dailyMatchBean.data.get(0);
                    }
                }

            }


        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    /**
     * The layout is not taken from here; onCreateView inflates R.layout.fragment_recommend itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Serves a fixed five pages: position 0 uses view type 0 and ViewHolderOne, and positions 1 to
     * 4 use type 1 and ViewHolderTwo. Both types inflate the same fragment_match_forward layout.
     */
    class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only types 0 and 1 are handled; these are the only values getItemViewType returns.
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.fragment_match_forward, parent, false);
                    viewHolder = new ViewHolderOne(view);
                    break;
                case 1:
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.fragment_match_forward, parent, false);
                    viewHolder = new ViewHolderTwo(view);
                    break;
            }

            return viewHolder;
        }

        /**
         * Nothing is bound, so every page shows whatever the inflated layout contains by default.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // The count is fixed at 5 whatever the number of matches in the response.
            return 5;
        }

        class ViewHolderOne extends RecyclerView.ViewHolder {

            public ViewHolderOne(View itemView) {
                super(itemView);
            }
        }

        class ViewHolderTwo extends RecyclerView.ViewHolder {

            public ViewHolderTwo(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Cached so that a repeated onCreateView returns the same view and does not run initViews
     * again.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = View.inflate(inflater.getContext(), R.layout.fragment_recommend, null);
            Log.i("QWERTYU", "HomeRecommendFragment");
            initViews(rootView);
        }

        return rootView;
    }

    /**
     * Timers are held here so onPause can cancel them; the list is emptied on every pause.
     */
    private List<MyTimer> timers = new ArrayList<>();

    /**
     * Cancels each non-null timer, then clears the list so no cancelled timer is kept across a
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        for (MyTimer countDownTimer : timers) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        timers.clear();
    }

    /**
     * Triggers a fresh match request on every resume, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("QWERTYU", "onStart");
        dispatchLazyLoad();
    }

    /**
     * Each branch writes its buttonKey and queues a tracking POST before any navigation, so
     * tracking is sent even when no screen opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Win-rate statistics: sends tracking, then opens the history page in WebViewActivity
            // with a url, a title and type "history".
            case R.id.btn_history:
                System.out.println("胜率统计");
                try {
                    burryPointParams.put("buttonKey", "历史统计");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("http://api.sportsdata.example//daily/addBurryPoint", burryPointParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        System.out.println("埋点===" + response);
                    }


                });
                System.out.println("JSON=历史统计  " + burryPointParams.toString());
                VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("url", "http://www.sportsdata.example/static/history.html");
                intent1.putExtra("title", "胜率统计");
                intent1.putExtra("type", "history");
                startActivity(intent1);
                break;
            // View-plan area: tracking is sent first, before the currentMatch check.
            case R.id.rl_buy:

                try {
                    burryPointParams.put("buttonKey", "查看方案");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JsonObjectRequest jsonObjectRequest1 = VolleyUtils.postJson("http://api.sportsdata.example//daily/addBurryPoint", burryPointParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        System.out.println("埋点===" + response.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest1);

                LogUtils.logInfo("首页比赛信息:" + dailyMatchJson);
                // No match loaded yet, so nothing happens beyond the tracking request.
                if (currentMatch == null) {
                    break;
                }
                // Status "0" opens GoodsDetails with team names, id and date; "1" opens
                // LookProgrammer with the id and type 1. Any other value, including null, shows a
                // toast saying the match is in progress. "0".equals(...) makes a null status safe
                // to test.
                if ("0".equals(currentMatch.matchStatus)) {
                    Intent intent = new Intent(getActivity(), GoodsDetails.class);
                    intent.putExtra("homeTeamName", currentMatch.homeTeamName);
                    intent.putExtra("guestTeamName", currentMatch.guestTeamName);
                    intent.putExtra("matchId", currentMatch.matchId);
                    intent.putExtra("matchDate", currentMatch.matchDate);
                    startActivity(intent);
                } else if ("1".equals(currentMatch.matchStatus)) {
                    Intent intent = new Intent(getActivity(), LookProgrammer.class);
                    intent.putExtra("matchId", currentMatch.matchId);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "比赛正在进行中", Toast.LENGTH_SHORT).show();
                }
                break;
            // Data-analysis area: sends tracking only and opens no screen.
            case R.id.rl_analysis:

                try {
                    burryPointParams.put("buttonKey", "数据分析");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JsonObjectRequest jsonObjectRequest2 = VolleyUtils.postJson("http://api.sportsdata.example//daily/addBurryPoint", burryPointParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        System.out.println("埋点===" + response);
                    }


                });
                System.out.println("JSON=数据分析  " + burryPointParams.toString());
                VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest2);
                break;
        }
    }
}
