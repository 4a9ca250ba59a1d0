/*
 * Shows one expert tip product: a header with the expert's store info, stake figures and a
 * subscribe toggle, plus one list row per match. onCreate reads the intent extras and builds the
 * header and footer views. Every onResume reloads the product through loadProduct, and on success
 * fillProduct fills the header, parses the product attributes into row lists and type keys, and
 * installs ExpertDetailsAdapter. The buy button opens a quick pay dialog, and the subscribe label
 * calls subscribe or unsubscribe depending on its current text. All requests go into one
 * CompositeSubscription, which is cleared in onDestroy.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.base.BasicAdapter;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponse_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetailsResponses_Model;
import com.dorvovex.shishiqiushi.bean.lineup.TypeModel;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.fragment.fragmentwebview.QuickPayDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ExpertDetails_Activity extends BasicActivity implements View.OnClickListener {
    /**
     * Counts shown in publishFansView. After a successful subscribe or unsubscribe they are
     * changed by one locally, not reloaded, until the next fillProduct replaces them.
     */
    public int fansNum;
    public int publishNum;
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    private TextView endTimeView;
    private TextView singleView;
    private TextView minView;
    private TextView maxView;
    private TextView publishFansView;
    private TextView describeView;
    private TextView nameView;
    private CircleImageView imageView;
    private View footerView;
    private TextView subscribeView;
    private String productId;
    private String categoryId;
    private String storeId;
    private TextView footDescribeView;
    private CompositeSubscription subscriptions;
    private LoadingDialogFragment loadingDialog;
    /**
     * Set from the "isPay" extra. In fillProduct it decides between showing the real stakes with
     * the footer and showing placeholders with the buy button.
     */
    public boolean paid;
    private List<TypeModel> lineupList;
    /**
     * One type key per adapter row, read by the same position as the row. fillProduct rebuilds it
     * on each load.
     */
    private List<String> typeKeys;
    private String lottId;
    private List<TypeModel> advList;
    /**
     * Taken from the "price" extra, 0.00 when that extra is absent, and passed unchanged to the
     * quick pay dialog.
     */
    double  price;
    private TypeModel[] typeModels;

    /**
     * One handler for three views: the buy button is wired by the binding class, and the subscribe
     * label and textView3 are registered in onCreate.
     */
    @Override
    @OnClick(R.id.btn_buy)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                QuickPayDialogFragment quickPayDialogFragment=new QuickPayDialogFragment(this,categoryId,storeId,productId,price);
                quickPayDialogFragment.show(getSupportFragmentManager(),"quickPayDialogFragment");
                break;
            case R.id.tv_subject:
                // A missing or empty stored token sends the user to login instead of calling the
                // server.
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getString2(this, "token"))) {
                    toggleSubscription();
                } else {
                    ActivityExtraUtils.startActivityWithExtra(this, "", "", LoginActivity.class);
                }
                break;
            case R.id.textView3:
                Intent intent=new Intent(this,ProgrammeDetails_Activity.class);
                intent.putExtra("categoryId",categoryId);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
                break;

        }
    }

    /**
     * The direction is chosen from the label's text, so the label must read exactly "已订阅" whenever
     * the user is subscribed. fillProduct and both success branches below set it that way. The
     * request carries the current storeId, which fillProduct refreshes from the server.
     */
    private void toggleSubscription() {
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("storeId", storeId);
        map.put("userId", SharedPreferencesUtils.getString2(this, "userId"));
        map.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        //订阅是已订阅状态再次点击取消订阅
        if (subscribeView.getText().toString().equals("已订阅")) {
            subscriptions.add(Retrofit_RequestUtils.getApiService().unsubscribe(map)
                    .compose(new Transformers<OrderDetailsResponse_Model>())
                    .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Toast.makeText(ExpertDetails_Activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(OrderDetailsResponse_Model orderDetailsResponseModel) {
                            // errcode "0" means success. For any other code the login screen is
                            // opened and the server's errmsg is shown.
                            if (orderDetailsResponseModel.errcode.equals("0")) {
                                Toast.makeText(ExpertDetails_Activity.this, "取消订阅成功", Toast.LENGTH_SHORT).show();
                                subscribeView.setText("+ 订阅");
                                fansNum -= 1;
                                publishFansView.setText("发布数：" + publishNum + "             粉丝数：" + fansNum);
                                subscribeView.setText("+ 订阅");
                            } else {
                                ActivityExtraUtils.launchIntent(ExpertDetails_Activity.this, new Intent(ExpertDetails_Activity.this, LoginActivity.class));
                                Toast.makeText(ExpertDetails_Activity.this, orderDetailsResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
        } else {
            subscriptions.add(Retrofit_RequestUtils.getApiService().subscribe(map)
                    .compose(new Transformers<OrderDetailsResponse_Model>())
                    .subscribe(new Subscriber<OrderDetailsResponse_Model>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(OrderDetailsResponse_Model orderDetailsResponseModel) {
                            // Same success rule as unsubscribe. On success the fan count rises by
                            // one and the label switches, so the next click unsubscribes.
                            if (orderDetailsResponseModel.errcode.equals("0")) {
                                Toast.makeText(ExpertDetails_Activity.this, "订阅成功", Toast.LENGTH_SHORT).show();
                                fansNum += 1;
                                publishFansView.setText("发布数：" + publishNum + "             粉丝数：" + fansNum);
                                subscribeView.setText("已订阅");
                            } else {
                                ActivityExtraUtils.launchIntent(ExpertDetails_Activity.this, new Intent(ExpertDetails_Activity.this, LoginActivity.class));
                                Toast.makeText(ExpertDetails_Activity.this, orderDetailsResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
        }
    }


    /**
     * ButterKnife.bind must follow setContentView so that tbv, listview and btn_buy can be found
     * in the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_details_);
        ButterKnife.bind(this);
        typeKeys=new ArrayList<>();
        subscriptions = new CompositeSubscription();
        loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());
        paid = getIntent().getBooleanExtra("isPay", false);
        productId = getIntent().getStringExtra("productId");
        storeId = getIntent().getStringExtra("storeId");
        price=getIntent().getDoubleExtra("price",0.00);
        categoryId=getIntent().getStringExtra("categoryId");
        tbv.setTitle("订单详情");
        // Header and footer are inflated without a parent and attached to the ListView later. The
        // footer is added only for paid products in fillProduct.
        View headView = View.inflate(this, R.layout.expertdetailsheadview, null);
        footerView = View.inflate(this, R.layout.expertdetailsfooterview, null);
        footDescribeView = (TextView) footerView.findViewById(R.id.tv_footdescribe);
        ((TextView)headView.findViewById(R.id.textView3)).setOnClickListener(this);
        endTimeView = (TextView) headView.findViewById(R.id.tv_endtime);
        singleView = (TextView) headView.findViewById(R.id.tv_single);
        minView = (TextView) headView.findViewById(R.id.tv_min);
        maxView = (TextView) headView.findViewById(R.id.tv_max);
        publishFansView = (TextView) headView.findViewById(R.id.tv_publishndFans);
        describeView = (TextView) headView.findViewById(R.id.tv_describe);
        nameView = (TextView) headView.findViewById(R.id.tv_name);
        subscribeView = (TextView) headView.findViewById(R.id.tv_subject);
        imageView = (CircleImageView) headView.findViewById(R.id.iv_image);
        subscribeView.setOnClickListener(this);
        // Added once here, before any adapter is set. It takes list position 0, while adapter
        // positions still start at the first match.
        listview.addHeaderView(headView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null)
            subscriptions.clear();
    }


    /**
     * Runs on every resume, so returning from login or payment reloads the product, its paid state
     * and its subscription label. Each call adds one more subscription to the composite.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadProduct(productId, SharedPreferencesUtils.getString2(this, "token"));
    }

    /**
     * productId goes both into the request path and into the header map. The loading dialog is
     * dismissed in both onNext and onError, and only errcode "0" reaches fillProduct.
     */
    private void loadProduct(String productId, String token) {
        loadingDialog.showLoading();
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("productId", productId);
        map.put("accessToken", token);
        subscriptions.add(Retrofit_RequestUtils.getApiService().getProductDetails(productId, map)
                .compose(new Transformers<OrderDetailsResponses_Model>())
                .subscribe(new Subscriber<OrderDetailsResponses_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingDialog.dismissLoading();
                        Toast.makeText(ExpertDetails_Activity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderDetailsResponses_Model orderDetailsResponsesModel) {
                        loadingDialog.dismissLoading();
                        if (orderDetailsResponsesModel.errcode.equals("0")) {
                            fillProduct(orderDetailsResponsesModel.data);
                        } else {
                            Toast.makeText(ExpertDetails_Activity.this, orderDetailsResponsesModel.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Called after every successful load, so it must cope with being run again on a list that
     * already has a header, a footer and an adapter.
     */
    private void fillProduct(OrderDetailsResponses_Model.DataBean data) {

        if (paid) {
            // fillProduct runs on every resume, and this check keeps the footer from being added a
            // second time.
            if (listview.getFooterViewsCount() == 0)
                listview.addFooterView(footerView);
            footDescribeView.setText(data.product.storeInfo.describe);
            btn_buy.setVisibility(View.GONE);
            DecimalFormat df = new DecimalFormat("0.00");
            // The STAKES value is a JSON-style array of at least three numbers. Quotes become NUL
            // characters, which trim later removes, and the brackets are dropped before splitting
            // on commas. For example, ["12.5","10","100"] gives 12.50, 10.00 and 100.00. Fewer
            // than three entries or a non-numeric entry makes this throw.
            for (int i = 0; i < data.product.attributes.size(); i++)
                if (data.product.attributes.get(i).key.equals("STAKES")) {
                    String strSplit = data.product.attributes.get(i).value;
                    strSplit = strSplit.replace("\"", "\0").replace("[", "").replace("]", "");
                    String[] str;
                    str = strSplit.split(",");
                    singleView.setText(df.format(Float.parseFloat(str[0].trim())));
                    minView.setText(df.format(Float.parseFloat(str[1].trim())));
                    maxView.setText(df.format(Float.parseFloat(str[2].trim())));
                }
        } else {
            // Unpaid products hide the figures behind placeholders and keep the buy button
            // visible.
            singleView.setText("￥------");
            minView.setText("￥------");
            maxView.setText("￥------");
            btn_buy.setVisibility(View.VISIBLE);
        }
        // Overwrites the ids taken from the intent, so later subscribe requests and the textView3
        // link use the server's values.
        storeId = data.product.storeId;
        categoryId=data.product.categoryId;
        nameView.setText(data.product.storeInfo.name);
        describeView.setText(data.product.storeInfo.describe);
        endTimeView.setText("投注截止日期：" + data.product.closingTime);
        fansNum = data.product.storeInfo.fansNum;
        publishNum = data.product.storeInfo.publishNum;
        publishFansView.setText("发布数：" + publishNum + "             粉丝数：" + fansNum);
        GlideUtils.loadImageWithPlaceholder(this, data.product.storeInfo.headImg,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher, imageView);
        // This label text is what toggleSubscription later reads to choose between subscribe and
        // unsubscribe.
        if (data.favorite)
            subscribeView.setText("已订阅");
        else subscribeView.setText("+ 订阅");
        lineupList = new ArrayList<>();
        advList = new ArrayList<>();
        advList.clear();
        lineupList.clear();
        // MATCH_LIST rows feed lineupList, ADV_LIST rows feed advList, and LOTTID sets lottId. If
        // a key appears more than once, the lists keep growing and lottId keeps the last value.
        for (int i = 0; i < data.product.attributes.size(); i++) {
            if (data.product.attributes.get(i).key.equals("MATCH_LIST")) {
                String strlineupList = data.product.attributes.get(i).value;
                typeModels = new Gson().fromJson(strlineupList, TypeModel[].class);
                lineupList.addAll(Arrays.asList(typeModels));
            }
            if (data.product.attributes.get(i).key.equals("LOTTID")) {
                lottId = data.product.attributes.get(i).value;
            }
            if (data.product.attributes.get(i).key.equals("ADV_LIST")) {
                String straadvList = data.product.attributes.get(i).value;
                typeModels = new Gson().fromJson(straadvList, TypeModel[].class);
                advList.addAll(Arrays.asList(typeModels));
            }
        }
        // By default every match row gets lottId as its type key. For example, three matches with
        // LOTTID "1" give ["1","1","1"].
        typeKeys.clear();
        for (int i = 0; i < lineupList.size(); i++) {
            typeKeys.add(lottId);
        }
        // For lottId "6" with advice rows, the keys are rebuilt per advice row. A row whose RS, RC
        // and RM are all empty is a plain "6-2" pick, and any other row is a handicap "6-1" pick.
        if(advList!=null&&advList.size()>0&&lottId.equals("6")){
            typeKeys.clear();
            for (int i = 0; i < advList.size(); i++) {
                String type;
                if (TextUtils.isEmpty(advList.get(i).RS) && TextUtils.isEmpty(advList.get(i).RC) && TextUtils.isEmpty(advList.get(i).RM)){
                    type="6-2";
                }else {
                    type = "6-1";
                }

                Log.i("AAAAAA",i+"");
                typeKeys.add(type);
            }
        }
        Log.i("AAAAAA",""+typeKeys.size());
        // The adapter's row count comes from lineupList, and advList and typeKeys are read at the
        // same positions.
        listview.setAdapter(new ExpertDetailsAdapter(this, lineupList, advList,typeKeys));
    }

    /**
     * Renders one row per match from resultList, the adapter's items. It reads the pick at the
     * same index in handicapList and the row type at the same index in typeKeys.
     */
    public class ExpertDetailsAdapter extends BasicAdapter<TypeModel> {
        public List<TypeModel> resultList;
        public List<TypeModel> handicapList;
        public Context context3;
        public List<String> typeKeys;
        private Drawable drawable;

        public ExpertDetailsAdapter(Context context3, List<TypeModel> resultList, List<TypeModel> handicapList, List<String> typeKeys) {
            super(context3, resultList);
            this.resultList = resultList;
            this.handicapList = handicapList;
            this.context3 = context3;
            this.typeKeys = typeKeys;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and convertView is not reused.
            View view = View.inflate(context3, R.layout.expertdetailsitem, null);
            TextView leftding = (TextView) view.findViewById(R.id.tv_1);
            TextView middle = (TextView) view.findViewById(R.id.tv_2);
            TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
            TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
            TextView tv_11 = (TextView) view.findViewById(R.id.tv_11);
            TextView tv_22 = (TextView) view.findViewById(R.id.tv_22);
            TextView tv_33 = (TextView) view.findViewById(R.id.tv_33);
            leftding.setText(items.get(position).XID);
            middle.setText(items.get(position).HTEAM + "\n" + "VS" + "\n" + items.get(position).ATEAM);
            // Picks the icon and the pick columns by row type. For example, a "6-1" row with RS
            // "1.85" and RC empty shows a red "让胜(1.85)" in tv_11 and leaves tv_22 as the layout
            // set it, and RESULT "RS" puts "让胜" in tv_5.
            switch (typeKeys.get(position)) {
                case "6-1":
                    drawable = getResources().getDrawable(R.drawable.img_expert_rq);
                    // setCompoundDrawables draws a drawable only within its bounds, so the bounds
                    // are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_3.setCompoundDrawables(null, drawable, null, null);
                    if (!TextUtils.isEmpty(handicapList.get(position).RS)) {
                        tv_11.setTextColor(Color.RED);
                        tv_11.setText("让胜" + "(" + handicapList.get(position).RS + ")");
                    }
                    if (!TextUtils.isEmpty(handicapList.get(position).RC)) {
                        tv_22.setTextColor(Color.RED);
                        tv_22.setText("让平" + "(" + handicapList.get(position).RC + ")");
                    }
                    if (!TextUtils.isEmpty(handicapList.get(position).RM)) {
                        tv_33.setTextColor(Color.RED);
                        tv_33.setText("让负" + "(" + handicapList.get(position).RM + ")");
                    }
                    if ("RS".equals(resultList.get(position).RESULT))
                        tv_5.setText("让胜");
                    else if ("RC".equals(resultList.get(position).RESULT))
                        tv_5.setText("让平");
                    else if ("RM".equals(resultList.get(position).RESULT))
                        tv_5.setText("让负");
                    break;
                case "1":
                    drawable = getResources().getDrawable(R.drawable.img_expert_sfc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_3.setCompoundDrawables(null, drawable, null, null);
                    // Only this case checks handicapList for emptiness before indexing it. It
                    // shows the outcomes as 3, 1 and 0 and marks the picked ones in red.
                    if (handicapList != null && handicapList.size() > 0) {
                        tv_11.setText("3");
                        tv_22.setText("1");
                        tv_33.setText("0");
                        if (!TextUtils.isEmpty(handicapList.get(position).S))
                            tv_11.setTextColor(Color.RED);
                        if (!TextUtils.isEmpty(handicapList.get(position).C))
                            tv_22.setTextColor(Color.RED);
                        if (!TextUtils.isEmpty(handicapList.get(position).M))
                            tv_33.setTextColor(Color.RED);
                    }
                    // An empty RESULT leaves tv_5 as the layout set it. S, C and M map to 3, 1 and
                    // 0.
                    if (TextUtils.isEmpty(resultList.get(position).RESULT)) {
                    } else if ("S".equals(resultList.get(position).RESULT))
                        tv_5.setText("3");
                    else if ("C".equals(resultList.get(position).RESULT))
                        tv_5.setText("1");
                    else if ("M".equals(resultList.get(position).RESULT))
                        tv_5.setText("0");
                    break;
                case "6-2":
                    drawable = getResources().getDrawable(R.drawable.img_details_class_jc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_3.setCompoundDrawables(null, drawable, null, null);
                    if (!TextUtils.isEmpty(handicapList.get(position).S)) {
                        tv_11.setTextColor(Color.RED);
                        tv_11.setText("主胜" + "(" + handicapList.get(position).S + ")");
                    }
                    if (!TextUtils.isEmpty(handicapList.get(position).C)) {
                        tv_22.setTextColor(Color.RED);
                        tv_22.setText("主平" + "(" + handicapList.get(position).C + ")");
                    }
                    if (!TextUtils.isEmpty(handicapList.get(position).M)) {
                        tv_33.setTextColor(Color.RED);
                        tv_33.setText("主负" + "(" + handicapList.get(position).M + ")");
                    }
                    if ("S".equals(resultList.get(position).RESULT))
                        tv_5.setText("主胜");
                    else if ("C".equals(resultList.get(position).RESULT))
                        tv_5.setText("主平");
                    else if ("M".equals(resultList.get(position).RESULT))
                        tv_5.setText("主负");
                    break;
                case "2":
                    drawable = getResources().getDrawable(R.drawable.img_expert_yp);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_3.setCompoundDrawables(null, drawable, null, null);
                    // Types "2" and "3" set only the icon and fill no pick or result columns.
                    break;
                case "3":
                    drawable = getResources().getDrawable(R.drawable.img_expert_yp);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_3.setCompoundDrawables(null, drawable, null, null);
                    break;
                default:
                    drawable = getResources().getDrawable(R.drawable.img_expert_dx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_3.setCompoundDrawables(null, drawable, null, null);
                    break;

            }
            return view;
        }
    }
}
