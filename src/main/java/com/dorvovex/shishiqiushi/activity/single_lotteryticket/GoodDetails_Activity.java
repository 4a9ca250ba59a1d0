/*
 * Shows a product's details for one match and lets the user share a screenshot, contact support or
 * buy the product. onCreate reads the match fields from the launching Intent, copies them into
 * SharedPreferences and requests the product list for matchId through Retrofit and RxJava. onNext
 * picks the first entry whose adviceCategory equals the Intent's adviceCategory, stores it in
 * listDetail, and only then adds the two detail fragments and the drag-layout page listener. The
 * buy branch of onClick depends on that lookup: while listDetail is null, a tap from a logged-in
 * user does nothing. The request subscription is held in a CompositeSubscription that onDestroy
 * clears.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.ConfirmOrder;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.ShareActivity;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ProductDetail;
import com.dorvovex.shishiqiushi.fragment.GoodDetails_Fragment1;
import com.dorvovex.shishiqiushi.fragment.GoodDetails_Fragment2;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.ImageUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.BurryPointJsonObject;
import com.dorvovex.shishiqiushi.view.TaoBaoDragLayout;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GoodDetails_Activity extends BasicActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.draglayout)
    TaoBaoDragLayout draglayout;

    private GoodDetails_Fragment1 fragment1;
    private GoodDetails_Fragment2 fragment2;
    @BindView(R.id.rb1)
    RadioButton rb1;
    private TextView tvNextScroll;
    private int currentIndex = 1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    private String isBack = "0";
    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private String adviceCategoryDesc;
    private String adviceCategory;
    @BindView(R.id.rg)
    RadioGroup rg;
    private CompositeSubscription subscriptions;
    private String homeTeamName;
    private String guestTeamName;
    private String matchId;
    private String matchDate;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_mid)
    RadioButton tv_mid;
    @BindView(R.id.tv_right)
    TextView tv_right;
    //选择炒单的状态：
    private int midCheckState = 0;
    /**
     * Product entry chosen in onNext; it stays null until a response arrives with a matching
     * adviceCategory, and the buy branch checks for that.
     */
    private ProductDetail.ListDetail listDetail;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {


        }
    }

    @OnClick({R.id.tv_share, R.id.tv_left, R.id.tv_mid, R.id.tv_right, R.id.btn_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_share:
                shareApp();
                break;
            case R.id.tv_left:
                ActivityExtraUtils.openQqChat(this);
                break;
            case R.id.tv_mid:


                // midCheckState mirrors tv_mid's checked flag so that each click flips it: 0
                // becomes 1 and checks the button, 1 becomes 0 and unchecks it. A RadioButton
                // cannot uncheck itself when clicked, so the manual toggle is what turns it off.
                if (midCheckState == 0) {
                    midCheckState = 1;
                    tv_mid.setChecked(true);
                }else  if (midCheckState == 1) {
                    tv_mid.setChecked(false);
                    midCheckState = 0;

                }
                break;
            case R.id.tv_right:

                //点击购买的埋点
                if (listDetail != null) {
                    // The tracking event is sent on every tap once a product is loaded, whether or
                    // not the user is logged in.
                    sendBurryPoint(new BurryPointJsonObject("方案购买3",homeTeamName + " " + listDetail.adviceCategory));
                }

                // Only the stored string "yes" under "isLogin" counts as logged in; any other
                // value sends the user to LoginActivity.
                if ("yes".equals(SharedPreferencesUtils.getString2(getApplicationContext(),"isLogin"))) {
                    if (listDetail == null) {
                        // The break leaves the switch, so a tap made before the product has loaded
                        // is silently ignored.
                        break;
                    }
                    //跳转确认支付订单页面
                    Intent i = new Intent(this, ConfirmOrder.class);
                    // ConfirmOrder receives the match fields from the Intent plus the chosen
                    // product's id, category, price (under "piece") and name; the name is sent
                    // under both "productTitle" and "recommendName".
                    i.putExtra("homeTeamName", homeTeamName);
                    i.putExtra("guestTeamName", guestTeamName);
                    i.putExtra("matchDate", matchDate);
                    i.putExtra("matchId", matchId);
                    i.putExtra("id", listDetail.id);
                    i.putExtra("recommend_name", listDetail.adviceCategory);
                    i.putExtra("recommend_name_desc", listDetail.adviceCategoryDesc);
                    i.putExtra("isBack", isBack);
                    i.putExtra("piece",listDetail.priceRefund);
                    i.putExtra("productTitle",listDetail.name);
                    i.putExtra("logoUrl",listDetail.titleUrl);
                    i.putExtra("recommendName", listDetail.name);
                    startActivity(i);
                } else {
                    //没有登录先跳转到登录界面
                    Intent intent = new Intent(this, LoginActivity.class);
                    ActivityExtraUtils.launchIntent(this, intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts one tracking event as JSON on the shared Volley queue without waiting for it. Only
     * onSuccess is overridden, and it just prints a message.
     */
    private void sendBurryPoint(JSONObject object) {
        System.out.println(object.toString());
        JsonObjectRequest postJson = VolleyUtils.postJson("http://b.api.example//daily/addBurryPoint", object,
                new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        System.out.println("埋点成功");

                    }
                });

        VolleyUtils.getInstance().addToRequestQueue(postJson);
    }

    private void shareApp() {
        Intent intent = new Intent(this, ShareActivity.class);
        // The screenshot is saved before ShareActivity starts, so the image shared is what the
        // screen showed at the moment of the tap. The returned string is passed as "imgUrl" with
        // type 1.
        String s = ImageUtils.saveBitmapAsPng(ImageUtils.screenshot(this));
        intent.putExtra("imgUrl", s);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the @BindView fields in
        // it.
        setContentView(R.layout.activity_gooddetails);
        //初始化
        ButterKnife.bind(this);
        //初始化订阅者
        subscriptions = new CompositeSubscription();

        rg.setOnCheckedChangeListener(this);
        tvNextScroll = (TextView) findViewById(R.id.tv_next_scroll);

        // The Intent extras are read as strings, and any extra that is missing stays null.
        adviceCategoryDesc = getIntent().getStringExtra("adviceCategoryDesc");
        adviceCategory = getIntent().getStringExtra("adviceCategory");
        homeTeamName = getIntent().getStringExtra("homeTeamName");
        guestTeamName = getIntent().getStringExtra("guestTeamName");
        matchId = getIntent().getStringExtra("matchId");
        matchDate = getIntent().getStringExtra("matchDate");

        // The match fields are also persisted to SharedPreferences, where they outlive this
        // activity.
        SharedPreferencesUtils.putString2(getApplicationContext(),"homeTeamName",homeTeamName);
        SharedPreferencesUtils.putString2(getApplicationContext(),"guestTeamName",guestTeamName);
        SharedPreferencesUtils.putString2(getApplicationContext(),"matchId",matchId);
        SharedPreferencesUtils.putString2(getApplicationContext(),"matchDate",matchDate);
        ArrayMap<String, String> commonHeaders = Retrofit_RequestUtils.getCommonHeaders();
        // matchId travels as a request header for getDailyProductDetail, not as part of the path.
        commonHeaders.put("matchId", matchId);
        //请求的观察者
        Subscription s = Retrofit_RequestUtils.getApiService()
                .getDailyProductDetail(commonHeaders)
                .compose(new Transformers())
                .subscribe(new Subscriber<ProductDetail>() {
                    @Override
                    public void onCompleted() {
                        Log.i("matchId", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the screen stays without fragments and
                        // listDetail stays null.
                        Log.i("matchId", "Throwable: ");

                    }

                    @Override
                    public void onNext(ProductDetail productDetail) {
                        // Only errcode "0" is handled; any other code leaves the screen empty, the
                        // same as an error.
                        if (productDetail.errcode.equals("0")){
                            for (int i = 0; i < productDetail.data.size(); i++) {
                                // Concatenating with "" compares the response's adviceCategory as
                                // a string, whatever its type; for example, a value of 2 matches
                                // the extra "2".
                                if (adviceCategory.equals("" + productDetail.data.get(i).adviceCategory)) {
                                    listDetail = productDetail.data.get(i);

                                    fragment1 = new GoodDetails_Fragment1(productDetail.data.get(i).name,
                                            adviceCategory, productDetail.data.get(i).adviceCategoryDesc, homeTeamName, guestTeamName, matchDate,productDetail.data.get(i).priceRefund);
                                    // The fragments are created only here, after a match is found,
                                    // so both containers stay empty until the response arrives.
                                    fragment2 = new GoodDetails_Fragment2();
                                    //拿到fragment管理者
                                    getSupportFragmentManager().beginTransaction()
                                            .add(R.id.first, fragment1)
                                            .add(R.id.second, fragment2)
                                            .commit();


                                    //对布局滑动做监听
                                    TaoBaoDragLayout.ShowNextPageNotifier nextPagelistener = new TaoBaoDragLayout.ShowNextPageNotifier() {
                                        // a() and b() keep the two radio buttons in step with the
                                        // drag layout's page: a() checks rb2 and b() checks rb1.
                                        @Override
                                        public void a() {
                                            rb1.setChecked(false);
                                            rb2.setChecked(true);

                                        }

                                        @Override
                                        public void b() {
                                            rb1.setChecked(true);
                                            rb2.setChecked(false);
                                        }
                                    };
                                    draglayout.setNextPageListener(nextPagelistener);
                                    // Stops at the first match, so any later entries with the same
                                    // category are ignored.
                                    break;
                                }

                            }
                        }
                    }

                });
        // Adding the subscription to the composite lets onDestroy cancel the request if the
        // activity closes first, so onNext does not touch a destroyed activity.
        subscriptions.add(s);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes everything that was added while leaving the composite usable.
        if (subscriptions != null)
            subscriptions.clear();
    }
}
