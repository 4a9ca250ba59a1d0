/*
 * Shows one order fetched by id and drives the actions the user can take on it: paying an unpaid
 * order, cancelling it, applying for a refund, or opening LookProgrammerActivity for it. onCreate
 * reads the order id from the launching intent, requests the details through the Retrofit/RxJava
 * API service and passes the reply to bindOrderDetails, which fills the text views and, from the
 * status and refund status, sets the two buttons' labels and the leftAction and rightAction
 * strings. onClick dispatches button taps by comparing those action strings with the four label
 * constants, so nothing happens on a tap until bindOrderDetails has run. Paying opens
 * SelectPayMethodPopupWindow, whose pay button posts a pre-pay request with Volley and hands the
 * reply to the WeChat or Alipay SDK; Alipay's result returns through payResultHandler. A
 * successful cancel or refund application sets orderChanged and finishes with RESULT_OK.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.PayResultActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.OrderCancel_Model;
import com.dorvovex.shishiqiushi.bean.OrderDetails_Model;
import com.dorvovex.shishiqiushi.bean.PrePayOrderBean;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.ListUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SelectPayMethodPopupWindow;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderDetails_Activity extends AppCompatActivity {


    @BindView(R.id.btn_title_return)
    Button btn_title_return;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.bt_left)
    Button btLeft;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    /**
     * Both action strings start with values that match none of the four label constants, so
     * onClick ignores the left and right buttons until bindOrderDetails assigns one of
     * QUXIAOINGDAN, SHENQINGTUIKUAN, CHAKANFANGAN or JIXUZHIFU.
     */
    public String leftAction = "LEFT";
    public String rightAction = "RIGHT";
    /**
     * Holds every Rx request started here so onDestroy can unsubscribe them all at once.
     */
    private CompositeSubscription subscriptions;
    private LoadingDialogFragment loadingDialog;
    private String orderId;
    private String payType;
    private SelectPayMethodPopupWindow payMethodPopup;
    /**
     * Set from the details reply in onCreate; the left-button handlers read products, items,
     * amount and other fields from it.
     */
    private OrderDetails_Model.DataEntity orderDetails;

    /**
     * Handles the title return button and both order buttons; what the two order buttons do is
     * chosen by the current leftAction and rightAction, not by their view ids alone.
     */
    @OnClick({R.id.btn_title_return, R.id.bt_left, R.id.bt_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                // RESULT_OK is set only after a cancel or refund succeeded here, so the caller can
                // tell whether its order list needs refreshing; a plain exit leaves the default
                // result.
                if (orderChanged) {
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                }
                finish();
                break;
            case R.id.bt_right:
                // The right button may show text such as the refund-in-progress label while
                // rightAction is still "RIGHT"; this guard makes such taps do nothing, and it
                // returns before the loading dialog is shown.
                if (!SHENQINGTUIKUAN.equals(rightAction) && !QUXIAOINGDAN.equals(rightAction)) {
                    break;
                }
                // Shown once for both request kinds below; each subscriber dismisses it in both
                // onNext and onError.
                loadingDialog.showLoading();

                if (SHENQINGTUIKUAN.equals(rightAction)) {
                    // The refund endpoint takes the order id and the access token as request
                    // headers, added to the shared header map from Retrofit_RequestUtils.
                    ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
                    headers.put("accessToken", BaseApplication.token);
                    headers.put("orderId", orderId);
                    Subscription subscription = Retrofit_RequestUtils.getApiService()
                            .refundOrder(headers)
                            .compose(new Transformers<OrderCancel_Model>())
                            .subscribe(new Subscriber<OrderCancel_Model>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismissLoading();
                                    Log.i("OrderDetails_Activity", "申请退款接口错误");
                                }

                                @Override
                                public void onNext(OrderCancel_Model model) {
                                    loadingDialog.dismissLoading();
                                    // errcode "0" is the success case; any other code leaves
                                    // rightAction unchanged, so a later tap on the greyed button
                                    // sends the refund request again.
                                    if (model.errcode.equals("0")) {
                                        Toast.makeText(OrderDetails_Activity.this, "申请退款成功!", Toast.LENGTH_SHORT).show();
                                        btRight.setText("申请退款成功");
                                        btRight.setBackgroundColor(Color.GRAY);
                                        // The activity finishes straight after, handing RESULT_OK
                                        // back to the caller, so the greyed "success" label is
                                        // visible only briefly.
                                        orderChanged = true;
                                        if (orderChanged) {
                                            Intent data = new Intent();
                                            setResult(RESULT_OK, data);
                                            finish();
                                        }
                                    } else {
                                        Toast.makeText(OrderDetails_Activity.this, "申请退款失败!", Toast.LENGTH_SHORT).show();
                                        btRight.setText("申请退款失败");
                                        btRight.setBackgroundColor(Color.GRAY);
                                    }
                                }
                            });
                    // Registered so that onDestroy unsubscribes it if the screen closes before the
                    // reply arrives.
                    subscriptions.add(subscription);
                    break;
                }

                // Same request shape as the refund branch, but against cancelOrder; only reachable
                // while rightAction is QUXIAOINGDAN, which bindOrderDetails sets for status "0".
                if (QUXIAOINGDAN.equals(rightAction)) {

                    ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
                    headers.put("accessToken", BaseApplication.token);
                    headers.put("orderId", orderId);
                    Subscription subscription = Retrofit_RequestUtils.getApiService()
                            .cancelOrder(headers)
                            .compose(new Transformers<OrderCancel_Model>())
                            .subscribe(new Subscriber<OrderCancel_Model>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismissLoading();
                                    Log.i("OrderDetails_Activity", "订单取消接口错误");
                                }

                                @Override
                                public void onNext(OrderCancel_Model model) {
                                    loadingDialog.dismissLoading();
                                    if (model.errcode.equals("0")) {
                                        Toast.makeText(OrderDetails_Activity.this, "订单取消成功!", Toast.LENGTH_SHORT).show();
                                        btRight.setText("订单取消成功");
                                        btRight.setBackgroundColor(Color.GRAY);
                                        // tv9 is hidden on both outcomes, since after a cancel
                                        // attempt it no longer applies.
                                        tv9.setVisibility(View.GONE);
                                        // As with the refund, success marks the order changed and
                                        // closes the screen with RESULT_OK.
                                        orderChanged = true;
                                        if (orderChanged) {
                                            Intent data = new Intent();
                                            setResult(RESULT_OK, data);
                                            finish();
                                        }

                                    } else {
                                        Toast.makeText(OrderDetails_Activity.this, "订单取消失败!", Toast.LENGTH_SHORT).show();
                                        btRight.setText("订单取消失败");
                                        btRight.setBackgroundColor(Color.GRAY);
                                        tv9.setVisibility(View.GONE);
                                    }
                                }
                            });
                    subscriptions.add(subscription);

                    break;
                }
                break;
            case R.id.bt_left:
                // Java switches on strings need compile-time constants, which is why the label
                // strings are declared final static further down.
                switch (leftAction) {
                    case CHAKANFANGAN:
                        // Opens LookProgrammerActivity with type 3 and the matchId of the first
                        // product of the loaded order.
                        ActivityExtraUtils.startActivityWithIntAndStringExtras(OrderDetails_Activity.this,
                                "type", 3,
                                "matchId", orderDetails.products.get(0).matchId,
                                LookProgrammerActivity.class);
                        break;
                    case JIXUZHIFU:
                        // The pay popup opens only once the details reply has filled orderDetails;
                        // a tap before that does nothing.
                        if (orderDetails != null) {
                            String s = GsonTools.toJson(orderDetails);
                            System.out.println(s);
                            // Copies order fields into shared preferences under fixed keys before
                            // the popup opens; nothing in this activity reads these keys back.
                            SharedPreferencesUtils.putString2(getApplicationContext(), "orderId", orderId);
                            // Falls back to category 1 when the first product has no items,
                            // otherwise takes the first item's adviceCategory.
                            SharedPreferencesUtils.putInt2(getApplicationContext(), "adviceCategory", orderDetails.products.get(0).items.size() == 0 ? 1 : orderDetails.products.get(0).items.get(0).adviceCategory);
                            SharedPreferencesUtils.putString2(getApplicationContext(), "adviceCategoryDesc", orderDetails.description);
                            SharedPreferencesUtils.putString2(getApplicationContext(), "isBack", orderDetails.products.get(0).refundType + "");
                            SharedPreferencesUtils.putString2(getApplicationContext(), "orderTime", orderDetails.generatedTime + "");
                            // Stores the raw amount truncated to an int, not the divided-by-100
                            // value shown on screen: an amount of 1990 is stored as "1990" while
                            // tv3 shows "19.90元".
                            SharedPreferencesUtils.putString2(getApplicationContext(), "piece", String.valueOf((int) orderDetails.amount));
                            SharedPreferencesUtils.putInt2(getApplicationContext(), "selectType", 2);
                            // payMethodClickListener is passed in so the popup's pay button calls
                            // back into this activity; the popup is kept in a field because that
                            // listener reads the chosen pay type from it.
                            payMethodPopup = new SelectPayMethodPopupWindow(OrderDetails_Activity.this, payMethodClickListener);
                            // Anchored to the right button's window, at the bottom centre with a
                            // 100-pixel vertical offset.
                            payMethodPopup.showAtLocation((View) findViewById(R.id.bt_right), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                        }
                        break;
                }
                break;

        }
    }

    /**
     * Fills every order view from one details entity and picks the button set from status, then
     * refundStatus; the status cases "0", "1", "100" and "-1" are handled, and any other status
     * hides both buttons.
     */
    private void bindOrderDetails(OrderDetails_Model.DataEntity dataEntity) {
        // "0.00" always prints two decimals: an amount of 1990 becomes 19.90 and 5 becomes 0.05.
        DecimalFormat df = new DecimalFormat("0.00");
        SpannableStringBuilder style = new SpannableStringBuilder(dataEntity.title);
        // Only the first "vs" is coloured: for a title "A vs B", indexOf gives 2 and the yellow
        // span covers positions 2 to 4.
        if (dataEntity.title.contains("vs")) {
            style.setSpan(new ForegroundColorSpan(Color.YELLOW), dataEntity.title.indexOf("vs"), dataEntity.title.indexOf("vs") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv1.setText(style);
        } else {
            tv1.setText(dataEntity.title);
        }

        tv2.setText(dataEntity.description);
        // The amount is divided by 100 before formatting, so tv3 and tv6 show the same value.
        tv3.setText(df.format(dataEntity.amount / 100f) + "元");
        tv5.setText("下单时间：" + dataEntity.generatedTime);
        tv6.setText("应付金额：" + df.format(dataEntity.amount / 100f) + "元");
        // tv7 uses amountOriginal rather than amount, and is hidden below for statuses "0" and
        // "-1".
        tv7.setText("实付金额：" + df.format(dataEntity.amountOriginal / 100f) + "元");

        // Glide is given the application instance rather than this activity, and the image comes
        // from the first product only.
        Glide.with(BaseApplication.getInstance())
                .load(dataEntity.products.get(0).titleUrl)
                .into(ivProduct);
        switch (dataEntity.status) {
            // Status "0" is the only case offering both pay (left) and cancel (right), and the
            // only one that sets rightAction to QUXIAOINGDAN.
            case "0":
                tv7.setVisibility(View.GONE);
                btLeft.setText("继续支付");
                btRight.setText(QUXIAOINGDAN);
                tv9.setVisibility(View.VISIBLE);
                btLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_button_payorder), null, null, null);
                btRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_button_cancelorder), null, null, null);
                btLeft.setBackgroundColor(Color.parseColor("#FFB900"));
                btRight.setBackgroundColor(Color.parseColor("#FFB900"));
                leftAction = JIXUZHIFU;
                rightAction = QUXIAOINGDAN;
                break;
            case "1":
                btLeft.setText("查看方案");
                // Within status "1" rightAction is never assigned, so the right button only shows
                // refund state; the four listed refund states show the pending text and every
                // other value except "NONE" shows the completed text.
                switch (dataEntity.refundStatus) {
                    case "NONE":
                        btRight.setVisibility(View.GONE);
                        tv9.setVisibility(View.GONE);
                        break;
                    case "HAS_BEEN_APPLIED_FOR":
                    case "WAITING_FOR_CHECK":
                    case "CHECKED_BY_FD":
                    case "CHECKED_BY_OPT":
                        btRight.setText("退款中...");
                        btRight.setEnabled(false);
                        btRight.setBackgroundColor(Color.GRAY);
                        // tv9 carries the refund note for both the pending and completed states
                        // and is hidden when refundStatus is "NONE".
                        tv9.setText("金额将在24小时内退回账户");
                        tv9.setVisibility(View.VISIBLE);
                        break;
                    default:
                        btRight.setText("退款完成");
                        btRight.setEnabled(false);
                        btRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_button_refundorder), null, null, null);
                        btRight.setBackgroundColor(Color.GRAY);
                        tv9.setText("金额已退回支付账户");
                        tv9.setVisibility(View.VISIBLE);
                        break;
                }
                btLeft.setBackgroundColor(Color.parseColor("#FFB900"));
                leftAction = CHAKANFANGAN;
                break;
            case "100":
                // Unlike status "1", this case lists REFUND_COMPLETE explicitly, and any unlisted
                // refundStatus falls to the refund-eligibility check below.
                if (dataEntity.refundStatus.equals("REFUND_COMPLETE")) {
                    btRight.setText("退款完成");
                    btRight.setEnabled(false);
                    btRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_button_refundorder), null, null, null);
                    btRight.setBackgroundColor(Color.GRAY);
                    tv9.setText("金额已退回支付账户");
                    tv9.setVisibility(View.VISIBLE);
                } else if (dataEntity.refundStatus.equals("CHECKED_BY_FD")
                        || dataEntity.refundStatus.equals("HAS_BEEN_APPLIED_FOR")
                        || dataEntity.refundStatus.equals("WAITING_FOR_CHECK")
                        || dataEntity.refundStatus.equals("CHECKED_BY_OPT")) {
                    btRight.setText("退款中...");
                    btRight.setEnabled(false);
                    btRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_button_refundorder), null, null, null);
                    btRight.setBackgroundColor(Color.GRAY);
                    tv9.setText("金额将在24小时内退回账户");
                    tv9.setVisibility(View.VISIBLE);
                } else {
                    // The order of the checks matters: items.get(0) is reached only after the
                    // first two checks pass and the item list is found non-empty.
                    if (dataEntity.refundStatus.equals("NONE") && dataEntity.products.get(0).refundType.equals("0") && !dataEntity.products.get(0).items.isEmpty() && dataEntity.products.get(0).items.get(0).hitType.equals("1")) {
                        // Only this path sets rightAction to SHENQINGTUIKUAN, enabling the refund
                        // request in onClick.
                        btRight.setText("申请退款");
                        btRight.setBackgroundColor(Color.parseColor("#FFB900"));
                        btRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_button_refundorder), null, null, null);
                        leftAction = CHAKANFANGAN;
                        rightAction = SHENQINGTUIKUAN;
                    } else {
                        // Orders that are not refundable hide and disable the right button, so its
                        // label never shows.
                        btRight.setText("订单完成");
                        btRight.setVisibility(View.GONE);
                        btRight.setEnabled(false);
                        tv9.setVisibility(View.GONE);
                        btRight.setBackgroundColor(Color.GRAY);
                    }
                }
                // Runs for every refundStatus under status "100", so the left button always opens
                // the scheme screen here.
                btLeft.setText("查看方案");
                btLeft.setBackgroundColor(Color.parseColor("#FFB900"));
                leftAction = CHAKANFANGAN;
                break;
            // Status "-1" hides both buttons and tv7, leaving only the order details text.
            case "-1":
                tv7.setVisibility(View.GONE);
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                break;
            default:
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the order named by the "id" extra; the loading dialog stays up until the details
     * request ends either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_);

        subscriptions = new CompositeSubscription();
        Intent intent = getIntent();
        // A missing "id" extra leaves orderId null, and that null is used in the request path and
        // in the tv4 text.
        orderId = intent.getStringExtra("id");
        // Clears the WeChat payment marker read by onResume, so a marker left from an earlier
        // payment does not open the result screen when this activity first resumes.
        SharedPreferencesUtils.remove2(getApplicationContext(), "oo");

        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates, and must precede the tv4 text below.
        ButterKnife.bind(this);


        // Created before the request starts, because both subscriber callbacks dismiss it.
        loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());
        loadingDialog.showLoading();
        tv4.setText("订单编号：" + orderId);

        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("accessToken", BaseApplication.token);

        Subscription subscription = Retrofit_RequestUtils.getApiService()
                .getOrderDetails(orderId, headers)
                .compose(new Transformers<OrderDetails_Model>())
                .subscribe(new Subscriber<OrderDetails_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismissLoading();
                    }

                    @Override
                    public void onNext(OrderDetails_Model model) {
                        loadingDialog.dismissLoading();
                        if (model.errcode.equals("0")) {
                            // Stored before binding, so the left-button handlers that read
                            // orderDetails see the same entity the views were filled from.
                            orderDetails = model.data;
                            bindOrderDetails(model.data);
                        } else if ("700003".equals(model.errcode)) {
                            ToastUtils.showAppShortToast("您的登陆信息已过期,请重新登陆");
                            SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "token");
                            SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "isLogin");
                            SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "userId");
                        } else {
                            // Any other error shows the server's errmsg and hides both buttons.
                            ToastUtils.showAppShortToast(model.errmsg);
                            btLeft.setVisibility(View.GONE);
                            btRight.setVisibility(View.GONE);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Unsubscribes pending requests so their callbacks cannot touch views or finish the activity
     * after it is destroyed; clear() also leaves the composite reusable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    /**
     * Set to true only by a successful refund or cancel; the back key and the title return button
     * use it to decide whether to set RESULT_OK.
     */
    public boolean orderChanged = false;
    /**
     * These strings serve both as button labels and as the action values compared in onClick.
     */
    final static String QUXIAOINGDAN = "取消订单";
    final static String SHENQINGTUIKUAN = "申请退款";
    final static String CHAKANFANGAN = "查看方案";
    final static String JIXUZHIFU = "继续支付";

    /**
     * Gives the back key the same behaviour as the title return button, and returns true so the
     * default back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (orderChanged) {
                Intent data = new Intent();
                setResult(RESULT_OK, data);
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The check depends on the exact marker string that the WeChat pay branch writes under "oo".
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferencesUtils.getString2(this, "oo").equals("支付中2")) {


            // Removed before starting the result screen, so returning here again does not open it
            // a second time.
            SharedPreferencesUtils.remove2(this, "oo");


            // Opens the result screen with pay_result 1 and the WeChat method label; the outcome
            // of the WeChat payment itself is not checked here.
            ActivityExtraUtils.startActivityWithIntAndStringExtras(this,
                    "pay_result", 1,
                    "pay_method", "微信支付",
                    PayResultActivity.class);

        }
    }

    // ---------------------------------支付--------------------------------
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 is the value the Alipay worker thread sends; other message codes are
                // ignored.
                case 1:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    System.out.println("ZZZZ1" + result.toString());
                    Intent newIntent = new Intent(OrderDetails_Activity.this, PayResultActivity.class);
                    // Only resultStatus "9000" gives pay_result 1; any other status, including a
                    // missing one, gives -1. Both branches show the SDK's memo, open
                    // PayResultActivity and finish this screen.
                    if ("9000".equals(result.get("resultStatus"))) {
                        ToastUtils.showAppShortToast(result.get("memo"));
                        newIntent.putExtra("pay_result", 1);
                        newIntent.putExtra("pay_method", "支付宝支付");
                        startActivity(newIntent);
                        finish();
                    } else {
                        ToastUtils.showAppShortToast(result.get("memo"));
                        newIntent.putExtra("pay_result", -1);
                        newIntent.putExtra("pay_method", "支付宝支付");
                        startActivity(newIntent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles taps inside the pay-method popup; only the pay button (R.id.btn_pay) triggers
     * anything, and every other view id falls through the switch.
     */
    private View.OnClickListener payMethodClickListener = new View.OnClickListener() {
        public ImageView weixinImage;
        public ImageView zhifubaoImage;

        @Override
        public void onClick(View v) {
            View view = LayoutInflater.from(OrderDetails_Activity.this).inflate(R.layout.layout_dialog_pay_method, null);
            weixinImage = (ImageView) view.findViewById(R.id.select_weixin);
            zhifubaoImage = (ImageView) view.findViewById(R.id.select_zhifubao);
            switch (v.getId()) {
                case R.id.btn_pay:
                    payMethodPopup.dismiss();
                    // Read after dismissing the popup; the pre-pay reply is then handled according
                    // to this payType value.
                    payType = payMethodPopup.getPayType();
                    System.out.println("获取到的支付方式：" + payType);
                    // put can only throw for invalid names or non-finite numbers, so the catch is
                    // not reached with these string values.
                    JSONObject paramJsonObject = new JSONObject();
                    try {
                        paramJsonObject.put("orderId", orderId);
                        paramJsonObject.put("payType", payType);
                        paramJsonObject.put("accesstoken", BaseApplication.token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String prePayUrl = "https://b.shop.example//orders/pre_pay";

                    // The request is only built here; it is sent once it is added to the Volley
                    // queue below.
                    JsonObjectRequest orderIMultListRequest = VolleyUtils.postJson(
                            prePayUrl,
                            paramJsonObject,
                            new VolleyInterface() {
                                @Override
                                public void onError(VolleyError error) {
                                    super.onError(error);
                                }

                                @Override
                                public void onSuccess(JSONObject response) {
                                    super.onSuccess(response);
                                    LogUtils.logInfo("下单：" + response.toString());

                                    PrePayOrderBean payOrderBean = GsonTools.fromJson(response.toString(), PrePayOrderBean.class);

                                    // Only errcode "0" continues to payment; a pay type other than
                                    // WEIXIN_PAY or ALIPAY matches neither branch, so nothing
                                    // further happens.
                                    if ("0".equals(payOrderBean.errcode)) {
                                        if ("WEIXIN_PAY".equals(payType)) {
                                            PrePayOrderBean.WeixinPay weixin = payOrderBean.data.order.WEIXIN_PAY;
                                            // Registers the app id with the WeChat API before
                                            // sending, then fills PayReq from the WEIXIN_PAY block
                                            // of the pre-pay reply.
                                            IWXAPI api = WXAPIFactory.createWXAPI(OrderDetails_Activity.this, null);
                                            api.registerApp("YOUR_WECHAT_APP_ID");
                                            PayReq request = new PayReq();
                                            request.appId = weixin.getAppid();
                                            request.partnerId = weixin.getPartnerid();
                                            request.prepayId = weixin.getPrepayid();
                                            request.packageValue = weixin.isPackage;
                                            request.nonceStr = weixin.getNoncestr();
                                            request.timeStamp = weixin.getTimestamp();
                                            request.sign = weixin.getSign();
                                            // Written before sendReq, this is the marker onResume
                                            // looks for.
                                            SharedPreferencesUtils.putString2(OrderDetails_Activity.this.getApplicationContext(), "oo", "支付中2");
                                            api.sendReq(request);
                                            // This screen returns RESULT_OK and closes as soon as
                                            // the request has gone to WeChat, before any payment
                                            // outcome is known.
                                            Intent data = new Intent();
                                            setResult(RESULT_OK, data);
                                            finish();
                                        }
                                        if ("ALIPAY".equals(payType)) {

                                            PrePayOrderBean.ZhifubaoPay zhifubao = payOrderBean.data.order.ALIPAY;
                                            StringBuilder sb = new StringBuilder();


                                            String app_id = zhifubao.app_id;
                                            String method = zhifubao.method;
                                            String charset = zhifubao.charset;
                                            String sign_type = zhifubao.sign_type;
                                            String timestamp = zhifubao.timestamp;
                                            String version = zhifubao.version;
                                            String notify_url = zhifubao.notify_url;
                                            String biz_content = zhifubao.biz_content;
                                            String partner = zhifubao.partner;
                                            String sign = zhifubao.sign;


                                            // Parameters are appended in this fixed order through
                                            // ListUtils.buildQueryParam, each with the flag true.
                                            sb.append(ListUtils.buildQueryParam("app_id", app_id, true));
                                            sb.append(ListUtils.buildQueryParam("method", method, true));
                                            sb.append(ListUtils.buildQueryParam("charset", charset, true));
                                            sb.append(ListUtils.buildQueryParam("sign_type", sign_type, true));
                                            sb.append(ListUtils.buildQueryParam("timestamp", timestamp, true));
                                            sb.append(ListUtils.buildQueryParam("version", version, true));
                                            sb.append(ListUtils.buildQueryParam("notify_url", notify_url, true));
                                            sb.append(ListUtils.buildQueryParam("biz_content", biz_content,true));
                                            try {
                                                // The sign is URL-encoded here with UTF-8; if
                                                // encoding threw, the raw sign would be appended
                                                // unchanged.
                                                sign = URLEncoder.encode(sign, "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            // The sign goes last and is appended directly, with no
                                            // separator added after it.
                                            sb.append("sign="+sign);

                                            System.out.println("请求参数 = " + sb.toString());
                                            final String requestParams = sb.toString();
                                            Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    // payV2 blocks until the Alipay flow ends, which is
                                                    // why it runs on its own thread; the flag true asks
                                                    // the SDK to show its loading view.
                                                    PayTask alipay = new PayTask(OrderDetails_Activity.this);
                                                    Map<String, String> result = alipay.payV2(requestParams, true);
                                                    Message msg = new Message();
                                                    System.out.println("msg = "+msg);
                                                    msg.what = 1;
                                                    msg.obj = result;
                                                    // The result map goes back to the main thread as
                                                    // msg.obj with what 1, which payResultHandler
                                                    // expects.
                                                    payResultHandler.sendMessage(msg);
                                                }
                                            };

                                            // 在子线程中调用支付
                                            Thread payThread = new Thread(payRunnable);
                                            payThread.start();
                                        }

                                    } else {
                                        // A non-zero errcode only shows the server's errmsg on the
                                        // UI thread; the popup is already dismissed and this
                                        // screen stays open.
                                        ToastUtils.showToastOnUiThread(OrderDetails_Activity.this, payOrderBean.errmsg);
                                    }
                                }
                            }

                    );

                    // Sending the request happens here; the result arrives in the VolleyInterface
                    // callbacks above.
                    VolleyUtils.getInstance().addToRequestQueue(orderIMultListRequest);
                    break;
            }
        }
    };
    // ---------------------------------支付-----end---------------------------

}
