/*
 * Shows the recommendation list for one match. It reads a match id and a request type from the
 * launching intent, then posts them, plus the stored user id for types 2 to 4, to the advice
 * endpoint while a loading dialog is shown. On success it fills the header from the returned match
 * info and hands the whole response to MyAdapter. The adapter lays out each row according to
 * whether the match has started and whether that advice was bought. Its MyClick listener either
 * opens the purchase screen or posts a message request and then calls loadMatchAdvice again, so
 * every message send reloads the page. Team names and the date pass from the response into
 * activity fields that the rows and the purchase intent read later.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.GoodDetails_Activity;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LookProgrammer extends BasicActivity {
    /**
     * matchId and type come only from the launching intent and stay fixed for the activity's life.
     * Every request, including message sends and the purchase intent, reuses them.
     */
    private String matchId;
    /**
     * Filled by showMatchInfo from the latest response and read by every row and by the purchase
     * intent. They stay null until a response with match info arrives.
     */
    private String homeTeamName;
    private String guestTeamName;
    private String matchDate;
    /**
     * Selects which keys loadMatchAdvice sends: 1 sends only matchId, 2 to 4 also send userId, and
     * any other value sends an empty object. readIntentExtras sets it to 1 when the intent has no
     * extra.
     */
    private int type;
    /**
     * The last parsed response, replaced on every successful load; an adapter that is already
     * built keeps the object it was given.
     */
    private DailyMatchAdvice advice;
    private String userId;
    private JSONObject requestParams;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.match_title)
    TextView matchTitle;
    @BindView(R.id.home_name_pro)
    TextView home_name_pro;
    @BindView(R.id.guest_name_pro)
    TextView guest_name_pro;
    @BindView(R.id.match_date_pro)
    TextView match_date_pro;
    @BindView(R.id.qq_server)
    TextView qqServer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_programmer);
        // bind must run before loadMatchAdvice, whose callbacks write to the bound views.
        // readIntentExtras must also run before it, because the request body is built from type
        // and matchId.
        ButterKnife.bind(this);
        // 1.读取intent传过来的值
        // matchId, type
        readIntentExtras();

        // 2.异步加载数据方案
        // 读取缓存的sp接口
        loadMatchAdvice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        matchId = intent.getStringExtra("matchId");
    }


    /**
     * Per-row view cache. MyAdapter fills it once per inflated row and stores it as the row's tag,
     * so recycled rows skip the findViewById calls.
     */
    public final class ViewHolder {
        public ImageView bingoIcon;
        public ImageView messageIcon;
        public TextView noteView;
        public TextView categoryView;
        public Button buyButton;
        public TextView adviceView;
        public TextView detailsView;
        public TextView homeNameView;
        public TextView guestNameView;
        public TextView matchDateView;
    }


    /**
     * 包括UI逻辑的修改,
     * 设置结果标识的方法
     *
     * @param iv_msg
     * @param bingo
     */

    private void applyResultStyle(View iv_msg, String bingo) {
        // Maps a hit type string onto the result icon. "0" hides the icon while keeping its space,
        // and "1", "2" and "3" pick the error, correct and none drawables. The caller makes the
        // icon visible before this runs, so a recycled row that was hidden shows again for codes 1
        // to 3; any other code changes nothing.
        switch (bingo) {
            case "0":
                iv_msg.setVisibility(View.INVISIBLE);
                break;
            case "1":
                iv_msg.setBackgroundResource(R.drawable.img_result_error);
                break;
            case "2":
                iv_msg.setBackgroundResource(R.drawable.img_result_correct);
                break;
            case "3":
                iv_msg.setBackgroundResource(R.drawable.img_result_none);
                break;
        }
    }

    /**
     * Copies the team names and date into fields before showing them, because MyAdapter rows and
     * the purchase intent read these fields rather than the response; onSuccess therefore calls
     * this before showAdviceList. It runs only when matchInfo is non-null, so otherwise the fields
     * keep their earlier values.
     */
    private void showMatchInfo(DailyMatchAdvice advice) {
        DailyMatchAdvice.MatchInfo matchInfo = advice.data.matchInfo;

        String s = matchInfo.toString();
        LogUtils.log("比赛信息:" + s);
        homeTeamName = matchInfo.getHomeTeamName();
        guestTeamName = matchInfo.getGuestTeamName();
        matchDate = matchInfo.getMatchDate();
        LogUtils.log("标题信息:" + homeTeamName + " " + guestTeamName + " " + matchDate);
        home_name_pro.setText(homeTeamName);
        guest_name_pro.setText(guestTeamName);
        String date = matchDate;
        String s1 = DateUtils.formatAsMonthDayTime(date);
        match_date_pro.setText(s1);
        matchTitle.setText(matchInfo.getLeagueName());

    }

    /**
     * 加载内容详情方法的封装
     */
    private void loadMatchAdvice() {
        //请求接口获取内容详情数据
        // 获取用户userId接口
        userId = SharedPreferencesUtils.getString(getApplicationContext(), "userId");
        // userId is re-read from shared preferences on every load and kept in a field because
        // MyClick also sends it with the message request.
        LogUtils.log("userId", userId);

        //弹框加载方法
        final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
        //封装请求参数
         requestParams = new JSONObject();
        // Types 2, 3 and 4 send the same two keys, and type 1 omits userId. A JSONException here
        // is only printed, and the request is still sent with whatever keys were put.
        try {
            switch (type) {
                case 1:
                    requestParams.put("matchId", matchId);
                    break;
                case 2:
                    requestParams.put("userId", userId);
                    requestParams.put("matchId", matchId);
                    break;
                case 3:
                    requestParams.put("userId", userId);
                    requestParams.put("matchId", matchId);
                    break;
                case 4:
                    requestParams.put("userId", userId);
                    requestParams.put("matchId", matchId);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //弹框显示
        loadingDialog.showDialog(getSupportFragmentManager(), null);

        // The callbacks run after this method has returned. Each outcome they handle dismisses the
        // dialog created above, and every call creates a new dialog.
        JsonObjectRequest request = VolleyUtils.postJson("http://api.example//daily/getDailyMatchAdviceNew", requestParams, new VolleyInterface() {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                ToastUtils.show("网络异常");
                loadingDialog.dismissDialog();//弹框隐藏
            }

            @Override
            public void onSuccess(JSONObject object) {
                // The JSON object is re-serialised and parsed into DailyMatchAdvice; errcode and
                // data are then read from the parsed object.
                advice = GsonTools.fromJson(object.toString(), DailyMatchAdvice.class);

                LogUtils.log("个人：" + object.toString());
                // Only errcode "0" counts as success. Any other code shows errmsg as a toast and
                // leaves the current header and list as they were.
                if (advice.errcode.equals("0")) {
                    //解析Match数据并显示在UI界面上
                    loadingDialog.dismissDialog();//弹框隐藏
                    if (advice.data.matchInfo != null) {
                        showMatchInfo(advice);
                    }
                    //填充列表项数据并显示在UI界面上
                    if (advice.data.advices != null) {
                        showAdviceList(advice);
                        System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaa");
                    }

                    // The image URL from the response is loaded into the header icon on every
                    // success, whether or not match info or advices were present.
                    Glide.with(LookProgrammer.this).load(advice.data.dataFromImgUrl).into(ivMsg);

                } else {
                    ToastUtils.show(LookProgrammer.this, advice.errmsg);
                    loadingDialog.dismissDialog();//弹框隐藏
                }
            }

        });
        // Nothing goes over the network until the request is queued here.
        VolleyUtils.getInstance().addToRequestQueue(request);

    }


    /**
     * 显示建议列表数据
     *
     * @param advice
     */
    private void showAdviceList(DailyMatchAdvice advice) {
        LogUtils.log("信息:" + homeTeamName + " " + guestTeamName + " " + matchDate);

        // A new adapter is built on each successful load, which is how a reload after sending a
        // message refreshes every row's icons and buttons.
        MyAdapter adapter = new MyAdapter(this, advice);
        lv.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back, R.id.qq_server})
    public void onClick(View view) {
        // Handles only the back button and the qq_server view; row and button clicks inside the
        // list go through MyAdapter.
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.qq_server://QQ客服
                ActivityExtraUtils.contactQqService(this);
                break;
            default:
                break;

        }
    }

    /**
     * Takes its rows from the advice passed at construction, not from the activity's advice field.
     * It reads the team names, date, matchId and userId from the activity when a row is bound or
     * clicked.
     */
    class MyAdapter extends BaseAdapter {
        private Context context;
        private final LayoutInflater inflater;
        private DailyMatchAdvice advice;
        private final DailyMatchAdvice.Data data;
        private DailyMatchAdvice.MatchInfo matchInfo;
        private List<DailyMatchAdvice.EntityData> entities;
        private LookProgrammer.ViewHolder holder = null;


        public MyAdapter(Context context, DailyMatchAdvice advice) {
            super();
            this.context = context;
            this.advice = advice;
            inflater = LayoutInflater.from(context);
            data = advice.data;
            matchInfo = data.matchInfo;
            entities = data.advices;
        }

        @Override
        public int getCount() {
            // A response without advices gives an empty list instead of a crash.
            return null == entities ? 0 : entities.size();// 返回数据的个数
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the entity, so callers of getItem receive an
            // Integer.
            return position;// 返回item的位置
        }

        @Override
        public long getItemId(int position) {
            return position;// 返回与ListView里item的位置
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row keeps the visibility, text colour and listeners of the row it showed
            // before. The branches below reset these per case, including installing empty
            // listeners to replace an earlier row tap.
            if (convertView == null) {
                holder = new LookProgrammer.ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_programmer, null);
                // 填充布局
                // 给holder实体类设置属性
                holder.categoryView = (TextView) convertView.findViewById(R.id.advice_category);
                holder.adviceView = (TextView) convertView.findViewById(R.id.tv_sucker);
                holder.noteView = (TextView) convertView.findViewById(R.id.tv_note);
                holder.messageIcon = (ImageView) convertView.findViewById(R.id.iv_mes);
                holder.bingoIcon = (ImageView) convertView.findViewById(R.id.iv_bingo);
                holder.buyButton = (Button) convertView.findViewById(R.id.btn_buy_item);
                holder.homeNameView = (TextView) convertView.findViewById(R.id.home_name_item);
                holder.guestNameView = (TextView) convertView.findViewById(R.id.guest_name_item);
                holder.matchDateView = (TextView) convertView.findViewById(R.id.match_date_item);
                holder.detailsView = (TextView) convertView.findViewById(R.id.tv_details);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final DailyMatchAdvice.EntityData entity = entities.get(position);

            LogUtils.debug("CCC", position + "  " + GsonTools.toJson(entity));

            LogUtils.debug("CCC", position + "  比赛状态" + (matchInfo == null ? null : matchInfo.getMatchStatus()));
            LogUtils.debug("CCC", position + " 是否购买" + entity.getIsBuy()+" 图片路径 "+ entity.detailPictureUrl);


            //赋值
            holder.homeNameView.setText(homeTeamName);
            holder.guestNameView.setText(guestTeamName);
            holder.matchDateView.setText(DateUtils.formatAsMonthDayTime(matchDate));
            holder.noteView.setText(entity.getNote());
            holder.categoryView.setText(entity.getCategoryDesc());

            // A null matchInfo maps to the empty string, which matches neither case, and so does
            // any status other than "0" and "1"; such rows get only the names, date, note and
            // category. For example, status "0" with isBuy 0 gives the unpurchased layout, status
            // "0" with isBuy 1 gives the purchased layout, and status "1" gives the result layout
            // whatever isBuy is.
            switch (matchInfo == null ? "" : matchInfo.getMatchStatus()) {
                case "0"://未开赛
                    holder.bingoIcon.setVisibility(View.GONE);
                    switch (entity.getIsBuy()) {
                        case 0:
                            // The buy button is shown unless dailyType is exactly "0", so null,
                            // empty or "5" all show it, with a MyClick bound to this row's
                            // position.
                            if (TextUtils.isEmpty(entity.dailyType) || !"0".equals(entity.dailyType)) {
                                holder.buyButton.setVisibility(View.VISIBLE);
                                MyClick myClick = new MyClick(position);
                                holder.buyButton.setOnClickListener(myClick);
                            } else {
                                holder.buyButton.setVisibility(View.GONE);
                            }
                            // 未购买显示购买按钮,其他隐藏
                            holder.detailsView.setVisibility(View.GONE);
                            holder.messageIcon.setVisibility(View.GONE);
                            holder.adviceView.setTextColor(getResources().getColor(R.color.text_grey));
                            holder.adviceView.setText("未购买");

                            holder.noteView.setText("注:该方案仅供参考");

                            // The empty listener overwrites one that a recycled row may carry from
                            // a purchased row, so tapping an unpurchased row does nothing.
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                            break;
                        case 1:
                            //判断字符串是否为null或空字符串
                            if (!TextUtils.isEmpty(entity.detailPictureUrl)) {
                                holder.detailsView.setVisibility(View.VISIBLE);
                                convertView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityExtraUtils.startActivityWithThreeExtras(LookProgrammer.this, "url", entity.detailPictureUrl, "title", "方案详情", "msg", "1", WebViewActivity.class);
                                    }
                                });
                            } else {
                                convertView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                holder.detailsView.setVisibility(View.GONE);
                            }
                            holder.buyButton.setVisibility(View.GONE);
                            holder.messageIcon.setVisibility(View.VISIBLE);
                            // isSendMessage 0 shows the active message icon. A value of 1 shows
                            // the alternate drawable and disables the view, and a disabled view
                            // does not deliver clicks, so the listener set below does not fire for
                            // it.
                            switch (entity.getIsSendMessage()) {
                                case 0:
                                    holder.messageIcon.setBackgroundResource(R.drawable.img_result_message);
                                    holder.messageIcon.setEnabled(true);
                                    break;
                                case 1:
                                    //判断是否发送过信息
                                    holder.messageIcon.setBackgroundResource(R.drawable.img_result_message_una);
                                    holder.messageIcon.setEnabled(false);

                                    break;
                            }
                            MyClick myClick = new MyClick(position);
                            holder.messageIcon.setOnClickListener(myClick);
                            // 已购买显示详细方案,短信,其他隐藏
                            holder.adviceView.setTextColor(getResources().getColor(R.color.text_a));
                            holder.adviceView.setText(entity.getAdvice());
                            break;
                    }
                    break;

                // For a started match the buy and message controls are always hidden, whatever
                // isBuy says. The result icon is shown first, and applyResultStyle may hide it
                // again for hit type "0".
                case "1"://已开赛
                    LogUtils.debug("CCC", position + "     已开赛");
                    // 已购买显示详细方案,红黑,其他隐藏
                    if (!TextUtils.isEmpty(entity.detailPictureUrl)) {
                        holder.detailsView.setVisibility(View.VISIBLE);

                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                LogUtils.debug("CCC", GsonTools.toJson(entity));
                                System.out.println(entity.getAdvice() + "~~~~~~~~");
                                System.out.println(entity.detailPictureUrl + "~~~~~~~~");
                                ActivityExtraUtils.startActivityWithThreeExtras(LookProgrammer.this, "url", entity.detailPictureUrl, "title", "方案详情", "msg", "1", WebViewActivity.class);
                            }
                        });
                    } else {
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        holder.detailsView.setVisibility(View.GONE);
                    }

                    holder.buyButton.setVisibility(View.GONE);
                    holder.messageIcon.setVisibility(View.GONE);

                    holder.bingoIcon.setVisibility(View.VISIBLE);

                    applyResultStyle(holder.bingoIcon, entity.getHitType());

                    holder.adviceView.setText(entity.getAdvice());
                    break;
            }
            return convertView;
        }

        /**
         * 判断用户行为是点击
         * 短信或购买
         */
        public class MyClick implements View.OnClickListener {
            /**
             * Index into entities captured when the row was bound. It is used at click time to
             * look up the category, so it must be valid for the list this adapter holds.
             */
            private int position;

            public MyClick(int position) {
                this.position = position;
            }


            @Override
            public void onClick(View v) {

                // One listener class serves both the message icon and the buy button. The clicked
                // view's id decides the action, and clicks from any other view are ignored.
                switch (v.getId()) {

                    case R.id.iv_mes:
                        //去发送短信:
                        JSONObject object = new JSONObject();
                        try {
                            // The message request carries the activity's matchId and userId plus
                            // this row's category.
                            object.put("matchId", matchId);
                            object.put("category", entities.get(position).getCategory());
                            object.put("userId", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("http://api.example//daily/sendMatchAdvice", object, new VolleyInterface() {
                            @Override
                            public void onError(VolleyError error) {
                                super.onError(error);
                                LogUtils.log("短信发送失败:" + error.toString());
                            }

                            @Override
                            public void onSuccess(JSONObject object) {
                                super.onSuccess(object);
                                LogUtils.log("短信发送成功:" + object.toString());
                                try {
                                    String errcode = object.getString("errcode");
                                    System.out.println(errcode);
                                    // Both branches reload, so any errcode that parses refreshes
                                    // the page to show the current message state. A response
                                    // without errcode skips the reload, and a failed send is only
                                    // logged.
                                    if ("0".equals(errcode)) {
                                        loadMatchAdvice();
                                    } else {
                                        loadMatchAdvice();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
                        break;
                    case R.id.btn_buy_item:
                        //去购买 详情页
                        Intent intent = new Intent(LookProgrammer.this, GoodDetails_Activity.class);
                        // The purchase screen receives the cached team names and date, this row's
                        // category, and a fixed category description rather than the row's own.
                        intent.putExtra("homeTeamName", homeTeamName);//主队名称
                        intent.putExtra("guestTeamName", guestTeamName);//客队名称
                        intent.putExtra("adviceCategoryDesc", "胜平负/亚盘");//描述
                        intent.putExtra("adviceCategory", entities.get(position).getCategory());//类型
                        intent.putExtra("matchDate", matchDate);//比赛时间
                        intent.putExtra("matchId", matchId); //比赛ID

                        startActivity(intent);
                        break;


                }
            }
        }


    }
}
