/*
 * Shows the advice plan for one match. It reads a match id from the launching intent and posts it,
 * with the stored user id when there is one, to the advice service. The parsed response then fills
 * a three-row list. Activity fields hold the match's team names, date and league; the success
 * callback sets them before building the adapter, and the rows read them while binding. Each row
 * is an advice shown in full, a buy card that opens the purchase screen, or a placeholder for a
 * category the plan lacks. Requesting a text message for an advice reloads the whole plan on
 * success, and several clicks also post a tracking event.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.DailyMatchAdvice;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.BurryPointJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LookProgrammerActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Holds the most recent parsed response; each successful load replaces it.
     */
    private DailyMatchAdvice matchAdvice;
    TextView backButton;
    TextView titleView;
    TextView matchTitle;
    ListView adviceList;
    private JSONObject requestParams;
    TextView homeNameView;
    TextView guestNameView;
    TextView matchDateView;
    TextView serviceButton;
    LinearLayout titleDetailsLayout;
    /**
     * Read from shared preferences at every load. An empty value means no logged-in user, which
     * blocks the message action.
     */
    private String userId;
    /**
     * Taken from the "type" intent extra, defaulting to 1 when the extra is absent.
     */
    private int planType;
    private LoadingDialogFragment loadingDialog;
    /**
     * Match key sent with every load and message request; it comes from the launching intent.
     */
    private String matchId;
    /**
     * The team names, date and league are copied from the response's match info and read by row
     * binding and the buy intent. They stay null if the response carries no match info.
     */
    private String homeTeamName;
    private String matchDate;
    private String guestTeamName;
    private String leagueName;

    /**
     * Binds the views, registers this activity for the back and service clicks, and reads the
     * intent extras. It must run before loadMatchAdvice, which sends matchId.
     */
    private void initViews() {
        matchTitle = (TextView) findViewById(R.id.match_title);
        adviceList = (ListView) findViewById(R.id.lv);
        homeNameView = (TextView) findViewById(R.id.home_name_pro);
        guestNameView = (TextView) findViewById(R.id.guest_name_pro);
        matchDateView = (TextView) findViewById(R.id.match_date_pro);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (TextView) findViewById(R.id.btn_back);
        serviceButton = (TextView) findViewById(R.id.qq_server);
        titleDetailsLayout = (LinearLayout) findViewById(R.id.title_details);
        backButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);

        matchTitle.setText("方案详情");

        planType = getIntent().getIntExtra("type", 1);
        matchId = getIntent().getStringExtra("matchId");

        // Hides the detailed header and shows the plain title in its place.
        titleDetailsLayout.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("方案详情");

    }

    /**
     * Builds a fresh adapter on every load, so a reload after a message request replaces every
     * row.
     */
    private void showAdvices(DailyMatchAdvice advice) {
        LogUtils.logInfo("信息:" + homeTeamName + " " + guestTeamName + " " + matchDate);
        adviceList.setAdapter(new MyAdapter(this, advice));
    }


    /**
     * Posts a tracking event without waiting for it; only a success is logged.
     */
    private void sendBuryPoint(JSONObject object) {
        System.out.println(object.toString());
        JsonObjectRequest request = VolleyUtils.postJson("http://api.sample.example//daily/addBurryPoint", object, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                System.out.println("埋点成功");
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(request);
    }

    /**
     * Always shows three rows: the plan's advices first, in response order, then one placeholder
     * for each of categories 1, 4 and 5 that no advice covers. For example, advices with
     * categories 1 and 2 leave the missing list as 4, 5, so row 2 becomes the placeholder for
     * category 4. If there are more than three advices, only the first three appear.
     */
    class MyAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private DailyMatchAdvice.EntityData currentAdvice;
        private DailyMatchAdvice matchAdvice;
        private DailyMatchAdvice.MatchInfo matchInfo;
        private DailyMatchAdvice.Data data;
        /**
         * Starts as categories 1, 4 and 5 and loses each one an advice supplies; placeholder rows
         * index into what remains.
         */
        private List<String> missingCategories = new ArrayList<String>();

        private List<DailyMatchAdvice.EntityData> advices;

        public MyAdapter(Context context, DailyMatchAdvice matchAdvice) {
            this.context = context;
            this.matchAdvice = matchAdvice;
            inflater = LayoutInflater.from(context);
            data = matchAdvice.data;
            matchInfo = data.matchInfo;
            advices = data.advices;
            missingCategories.add("1");
            missingCategories.add("4");
            missingCategories.add("5");
            if (advices != null) {
                for (int i = 0; i < advices.size(); i++) {
                    // remove(Object) drops the first equal string. A category outside the list,
                    // such as 2, leaves the list unchanged.
                    missingCategories.remove(advices.get(i).getCategory());
                }
            }
        }

        /**
         * Fixed at three, however many advices arrived; rows past the advice list come from
         * missingCategories.
         */
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns type 2 for rows beyond the advice list, 1 for a bought advice (isBuy 1) and 0
         * for any other isBuy value. It also stores the row's advice in currentAdvice, which the
         * buy-card branch of getView reads. So getView has to call this for the same position
         * first.
         */
        @Override
        public int getItemViewType(int position) {
            if (position >= advices.size()) {
                return 2;
            } else {
                currentAdvice = advices.get(position);
                if (currentAdvice.getIsBuy() == 0) {
                    return 0;
                } else if (currentAdvice.getIsBuy() == 1) {
                    return 1;
                }
            }
            return 0;
        }

        /**
         * Must match the three types getItemViewType can return: 0, 1 and 2.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * Inflates a new view on every call instead of reusing convertView, so no bound state
         * carries over between rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            switch (getItemViewType(position)) {
                case 0:
                    // An unbought advice shows its full content unless match status is "0". Status
                    // "0" shows a buy card instead.
                    switch (matchInfo == null ? "" : matchInfo.getMatchStatus()) {
                        // Status 1, any other value, and missing match info (read as an empty
                        // string) all land here and show the full advice.
                        case "1":
                        default:
                            view = View.inflate(LookProgrammerActivity.this, R.layout.item_plan_detail, null);
                            bindAdviceView(view, advices.get(position), position);
                            break;
                        case "0":
                            view = View.inflate(LookProgrammerActivity.this, R.layout.item_plan_buy, null);
                            ImageView buy = (ImageView) view.findViewById(R.id.iv_buy);
                            // The buy image depends on the category; an unknown category leaves
                            // the layout's default image.
                            switch (advices.get(position).getCategory()) {
                                case "1":
                                    buy.setBackgroundResource(R.drawable.img_details_text_spf_buy);
                                    break;
                                case "2":
                                    buy.setBackgroundResource(R.drawable.img_details_text_rqspf_buy);
                                    break;
                                case "3":
                                    buy.setBackgroundResource(R.drawable.img_details_text_yp_buy);
                                    break;
                                case "4":
                                    buy.setBackgroundResource(R.drawable.img_details_text_dxq_buy);
                                    break;
                                case "5":
                                    buy.setBackgroundResource(R.drawable.img_details_text_spfyp_buy);
                                    break;

                            }
                            // dailyType "0" gets no buy click
                            if (TextUtils.isEmpty(currentAdvice.dailyType) || !"0".equals(currentAdvice.dailyType)) {
                                view.setOnClickListener(new MyClick(position, "buy"));
                            }
                            break;
                    }
                    break;
                // A bought advice always shows its full content, whatever the match status.
                case 1:
                    view = View.inflate(LookProgrammerActivity.this, R.layout.item_plan_detail, null);
                    bindAdviceView(view, advices.get(position), position);
                    break;
                case 2:
                    view = View.inflate(LookProgrammerActivity.this, R.layout.item_plan_none, null);
                    ImageView empty = (ImageView) view.findViewById(R.id.iv_empty_category);
                    System.out.println(missingCategories.size());
                    System.out.println(position);
                    System.out.println(advices.size());
                    System.out.println("~~~~~~~~~~~~~~~~~~~~");
                    String category;
                    // Subtracting the advice count turns the row number into an index into
                    // missingCategories. With one advice, row 1 reads entry 0 and row 2 reads
                    // entry 1.
                    category = missingCategories.get(position - (advices == null ? 0 : advices.size()));
                    // Tapping a placeholder only shows a toast.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showAppShortToast("本方案暂无推荐，看看别的场次吧");
                        }
                    });
                    System.out.println(category);
                    switch (category) {
                        case "1":
                            empty.setBackgroundResource(R.drawable.img_details_text_spf_una);
                            break;
                        case "2":
                            empty.setBackgroundResource(R.drawable.img_details_text_rqspf_una);
                            break;
                        case "3":
                            empty.setBackgroundResource(R.drawable.img_details_text_yp_una);
                            break;
                        case "4":
                            empty.setBackgroundResource(R.drawable.img_details_text_dxq_una);
                            break;
                        case "5":
                            empty.setBackgroundResource(R.drawable.img_details_text_spfyp_una);
                            break;

                    }
                    break;
            }

            return view;
        }

        /**
         * Fills a full-advice row: header text from the activity's match fields, the category
         * image and background, the hit-state icon, and the message button. The row opens a web
         * page only when the advice has a detail picture url.
         */
        private void bindAdviceView(View view, final DailyMatchAdvice.EntityData advice, final int position) {
            TextView dateAndLeagueNameShow = (TextView) view.findViewById(R.id.tv_time);
            TextView teamName = (TextView) view.findViewById(R.id.tv_teams);
            TextView adviceContent = (TextView) view.findViewById(R.id.tv_plan_detail);
            TextView ver = (TextView) view.findViewById(R.id.tv_detail);
            ImageView state = (ImageView) view.findViewById(R.id.iv_hitType);
            ImageView message = (ImageView) view.findViewById(R.id.btn_message);
            ImageView category = (ImageView) view.findViewById(R.id.tv_plan);
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_detail);

            // Relies on the load callback having set leagueName and matchDate before the adapter
            // was built.
            dateAndLeagueNameShow.setText(leagueName + " " + DateUtils.formatAsMonthDayTime(matchDate));
            teamName.setText(homeTeamName + "VS" + guestTeamName);


            switch (advice.getCategory()) {
                case "1":
                    category.setBackgroundResource(R.drawable.img_details_name_spf);
                    break;
                case "2":
                    category.setBackgroundResource(R.drawable.img_details_name_rqspf);
                    break;
                case "3":
                    category.setBackgroundResource(R.drawable.img_details_name_yp);
                    break;
                case "4":
                    category.setBackgroundResource(R.drawable.img_details_name_dxq);
                    break;
                case "5":
                    category.setBackgroundResource(R.drawable.img_details_name_spfyp);
                    break;
            }

            adviceContent.setText(advice.getAdvice());
            ver.setText(advice.getNote());
            // Without a picture url the row gets no click listener.
            if (!TextUtils.isEmpty(advice.detailPictureUrl))
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendBuryPoint(new BurryPointJsonObject("方案详情", homeTeamName + " " + advice.getCategoryDesc()));
                        System.out.println(advice.detailPictureUrl);
                        // Passes the url, a title and a msg flag of 1 to the web view screen.
                        ActivityExtraUtils.startActivityWithThreeExtras(LookProgrammerActivity.this, "url", advice.detailPictureUrl, "title", "方案详情", "msg", "1", WebViewActivity.class);
                    }
                });

            // Hit type 0 hides the state icon. Types 1 to 3 each pick an image, and any other
            // value leaves the layout's default.
            switch (advice.getHitType()) {
                case "0":
                    state.setVisibility(View.INVISIBLE);
                    break;
                case "1":
                    state.setBackgroundResource(R.drawable.img_details_state_black);
                    break;
                case "2":
                    state.setBackgroundResource(R.drawable.img_details_state_red);
                    break;
                case "3":
                    state.setBackgroundResource(R.drawable.img_details_state_zou);
                    break;
            }
            switch (advice.getCategory()) {
                case "1":
                    rl.setBackgroundResource(R.drawable.img_details_bg_spf);
                    break;
                case "2":
                    rl.setBackgroundResource(R.drawable.img_details_bg_rqdxq);
                    break;
                case "3":
                    rl.setBackgroundResource(R.drawable.img_details_bg_yp);
                    break;
                case "4":
                    rl.setBackgroundResource(R.drawable.img_details_bg_dxq);
                    break;
                case "5":
                    rl.setBackgroundResource(R.drawable.img_details_bg_spfyp);
                    break;
            }

            // A value of 1 shows the pressed image and disables the button, so Android does not
            // deliver its clicks. A value of 0 keeps it tappable, and other values leave the
            // layout's state.
            switch (advice.getIsSendMessage()) {
                case 0:
                    message.setBackgroundResource(R.drawable.img_details_message_nor);
                    message.setEnabled(true);
                    break;
                case 1:
                    message.setBackgroundResource(R.drawable.img_details_message_pre);
                    message.setEnabled(false);
                    break;
            }
            message.setOnClickListener(new MyClick(position, "msg"));
        }

        /**
         * Carries the row position and an action string, msg or buy, so one listener class serves
         * both buttons. The position indexes the adapter's advices list.
         */
        public class MyClick implements View.OnClickListener {
            private int position;
            private String action;

            public MyClick(int position, String action) {
                this.position = position;
                this.action = action;
            }

            @Override
            public void onClick(View v) {
                switch (action) {
                    case "msg":
                        // userId comes from the last load; an empty value stops here before any
                        // request is sent.
                        if (TextUtils.isEmpty(userId)) {
                            ToastUtils.showAppShortToast("请先登录");
                            return;
                        }
                        JSONObject object = new JSONObject();
                        try {
                            object.put("matchId", matchId);
                            object.put("category", advices.get(position).getCategory());
                            object.put("sourceId", advices.get(position).sourceId);
                            System.out.println(object.toString());
                            // userId is added after the debug print, so the printed JSON does not
                            // include it.
                            object.put("userId", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonObjectRequest request = VolleyUtils.postJson("http://api.sample.example//daily/sendMatchAdvice", object, new VolleyInterface() {
                            @Override
                            public void onError(VolleyError volleyError) {
                                super.onError(volleyError);
                                LogUtils.logInfo("短信发送失败:" + volleyError.toString());
                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                ToastUtils.showAppShortToast("短信已发送");
                                // Reloads the plan so every row is rebuilt from fresh server data,
                                // including the message button state.
                                loadMatchAdvice();
                            }
                        });
                        VolleyUtils.getInstance().addToRequestQueue(request);
                        break;
                    case "buy":
                        System.out.println("buy");
                        // Posts a tracking event before opening the purchase screen.
                        sendBuryPoint(new BurryPointJsonObject("方案购买2", homeTeamName + " " + advices.get(position).getCategoryDesc()));
                        // Hands the purchase screen the team names, the advice category and its
                        // description, the match date and the match id.
                        Intent intent = new Intent(LookProgrammerActivity.this, GoodDetails_Activity.class);
                        intent.putExtra("homeTeamName", homeTeamName);
                        intent.putExtra("guestTeamName", guestTeamName);
                        intent.putExtra("adviceCategoryDesc", advices.get(position).getCategoryDesc());
                        intent.putExtra("adviceCategory", advices.get(position).getCategory());
                        intent.putExtra("matchDate", matchDate);
                        intent.putExtra("matchId", matchId);
                        System.out.println(advices.get(position).getCategoryDesc());
                        System.out.println(advices.get(position).getCategory());
                        startActivity(intent);
                        break;
                }
            }
        }
    }

    /**
     * Shows the loading dialog, rebuilds the request body from the stored user id and matchId, and
     * posts it. The callbacks dismiss the dialog and, when errcode is "0", update the match fields
     * and the list.
     */
    private void loadMatchAdvice() {
        loadingDialog.showLoading();
        userId = SharedPreferencesUtils.getString2(getApplicationContext(), "userId");
        LogUtils.logInfoWithTag("userId", userId);
        requestParams = new JSONObject();
        try {
            // A user who is not logged in is sent a body with no userId field.
            if (!TextUtils.isEmpty(userId)) {
                requestParams.put("userId", userId);
            }
            requestParams.put("matchId", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println(requestParams.toString());
        JsonObjectRequest request = VolleyUtils.postJson("http://api.sample.example//daily/getDailyMatchAdviceNew", requestParams, new VolleyInterface() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        super.onError(volleyError);
                        ToastUtils.showAppShortToast("网络异常");
                        try {
                            // Dismissal is wrapped so that an exception there cannot escape the
                            // error callback.
                            loadingDialog.dismissLoading();
                        } catch (Exception e) {
                            System.out.println("网络异常~~");
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // Gson maps the whole response onto DailyMatchAdvice.
                        matchAdvice = GsonTools.fromJson(response.toString(), DailyMatchAdvice.class);
                        LogUtils.logInfo("个人：" + response.toString());
                        loadingDialog.dismissLoading();
                        // Any other errcode shows the server's errmsg and leaves the list as it
                        // was.
                        if (matchAdvice.errcode.equals("0")) {
                            // The match fields are set before showAdvices because row binding
                            // reads them.
                            if (matchAdvice.data.matchInfo != null) {
                                homeTeamName = matchAdvice.data.matchInfo.getHomeTeamName();
                                guestTeamName = matchAdvice.data.matchInfo.getGuestTeamName();
                                matchDate = matchAdvice.data.matchInfo.getMatchDate();
                                leagueName = matchAdvice.data.matchInfo.getLeagueName();
                            }
                            // A null advice list skips building the adapter, so any earlier rows
                            // stay on screen.
                            if (matchAdvice.data.advices != null) {
                                showAdvices(matchAdvice);
                            }
                        } else {
                            ToastUtils.showToastOnUiThread(LookProgrammerActivity.this, matchAdvice.errmsg);
                        }
                    }
                }

        );
        VolleyUtils.getInstance().

                addToRequestQueue(request);
    }


    /**
     * Handles the two header buttons registered in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.qq_server:
                // Posts a tracking event before opening the customer-service chat.
                sendBuryPoint(new BurryPointJsonObject("客服"));
                ActivityExtraUtils.openQqChat(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_programmer2);
        // The loading dialog is created before loadMatchAdvice, which shows it. An exception
        // anywhere in this setup ends in a long toast rather than propagating.
        try {
            loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());
            initViews();
            loadMatchAdvice();
        } catch (Exception e) {
            ToastUtils.showAppLongToast("网络异常~");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
