/*
 * Shows the outcome of a payment and lets the user pay again. The success or failure flag and the
 * method label come from the launching intent, the order details from shared preferences, and
 * refreshPayResultView switches between the success and failure panels according to payResult.
 * "Pay again" opens a method picker whose pay button posts the stored order id, the chosen pay
 * type and the token to the pre-pay endpoint. It then either passes the returned parameters to the
 * WeChat SDK, or builds an Alipay order string and runs PayTask on a worker thread. The Alipay
 * result comes back to the main thread through resultHandler, which sets payResult and payMethod
 * and redraws the panels.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.PrePayOrderBean;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.ListUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SelectPayMethodPopupWindow;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public class PayResultActivity extends BasicActivity {

    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.btn_pay_again)
    Button btnPayAgain;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_back)
    Button btnBack;


    @BindView(R.id.rl_fail)
    RelativeLayout rlFail;
    @BindView(R.id.pay_way_fail)
    TextView payWayFail;
    @BindView(R.id.pay_way_success)
    TextView payWaySuccess;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_detail)
    TextView orderDetail;
    @BindView(R.id.look_programmer)
    Button lookProgrammer;
    @BindView(R.id.continue_buy)
    Button continueBuy;
    @BindView(R.id.pay_piece_success)
    TextView payPieceSuccess;
    @BindView(R.id.pay_piece_fail)
    TextView payPieceFail;
    /**
     * 1 shows the success panel and -1 the failure panel; any other value leaves both panels as
     * the layout defines them.
     */
    private int payResult;

    /**
     * Label shown in whichever panel is visible; the Alipay result handler overwrites it.
     */
    private String payMethod;
    private String payType;//支付方式
    /**
     * Created anew on each pay-again click; payMethodListener reads the chosen pay type from it.
     */
    private SelectPayMethodPopupWindow payMethodPopup;
    private String orderId;
    /**
     * Raw stored time string, formatted by DateUtils only when displayed.
     */
    private String orderTime1;
    private String adviceCategoryDesc;
    private String isBack;
    /**
     * Amount string in hundredths; it is divided by 100 for display.
     */
    private String piece;
    private String storeId;
    private String productId;

    private String price;
    private String categoryId;

    private CompositeSubscription subscriptions;

    /**
     * Must run after ButterKnife.bind, because it writes to toolbarTitle and refreshPayResultView
     * uses the bound panels.
     */
    private void loadIntentData() {
        toolbarTitle.setText("支付结果");
        Intent intent = getIntent();
        payResult = intent.getIntExtra("pay_result", 1);//默认开始为支付成功页面
        payMethod = intent.getStringExtra("pay_method");

        // The order details come from shared preferences rather than the intent, so they reflect
        // whatever was last stored under these keys.
        orderId = SharedPreferencesUtils.getString2(getApplicationContext(),"orderId");
        orderTime1 = SharedPreferencesUtils.getString2(getApplicationContext(), "orderTime");
        adviceCategoryDesc = SharedPreferencesUtils.getString2(getApplicationContext(), "adviceCategoryDesc");
        isBack = SharedPreferencesUtils.getString2(getApplicationContext(), "isBack");
        piece = SharedPreferencesUtils.getString2(getApplicationContext(), "piece");
        productId = SharedPreferencesUtils.getString2(getApplicationContext(), "productId");
        storeId = SharedPreferencesUtils.getString2(getApplicationContext(), "storeId");

        price = SharedPreferencesUtils.getString2(getApplicationContext(), "price");
        categoryId = SharedPreferencesUtils.getString2(getApplicationContext(), "categoryId");

        refreshPayResultView();
    }

    /**
     * 设置支付结果页面
     */
    private void refreshPayResultView() {
        // 支付失败处理
        if (payResult == -1) {
            llSuccess.setVisibility(View.GONE);
            rlFail.setVisibility(View.VISIBLE);
            // piece must be a numeric string, because Float.parseFloat throws on null or on
            // non-numeric text; for example, "1990" is shown as "￥19.9".
            payPieceFail.setText("￥"+Float.parseFloat(piece)/100);//价格

            payWayFail.setText(payMethod);
        }

        // 支付成功处理
        if (payResult == 1) {
            llSuccess.setVisibility(View.VISIBLE);
            rlFail.setVisibility(View.GONE);
            payPieceSuccess.setText("￥"+Float.parseFloat(piece)/100);
            orderNumber.setText(orderId);
            // isBack must be non-null. "0" selects the first label and any other value selects the
            // second.
            orderDetail.setText(adviceCategoryDesc + "(" + ((isBack.equals("0") ? "未命中退" : "未命中不退")) + ")");
            payWaySuccess.setText(payMethod);
            // DateUtils turns the stored raw time into month-day-time text.
            orderTime.setText(DateUtils.formatAsMonthDayTime(orderTime1));
            orderDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Back and continue-buy both just close this screen; the expert button opens
     * ExpertDetails_Activity with the stored product, store and category ids and isPay set to
     * true.
     */
    @OnClick({R.id.look_programmer,R.id.continue_buy, R.id.btn_pay_again, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.look_programmer://查看专家
                Intent intent = new Intent(PayResultActivity.this, ExpertDetails_Activity.class);
                intent.putExtra("productId",productId);
                intent.putExtra("storeId",storeId);
                intent.putExtra("categoryId",categoryId);
                intent.putExtra("isPay",true);
                startActivity(intent);
                break;
            case R.id.continue_buy://继续购买
                finish();
                break;
            case R.id.btn_pay_again://再次支付
                // Stores selectType 2 in shared preferences before the picker is created.
                SharedPreferencesUtils.putInt2(getApplicationContext(), "selectType", 2);
                // 显示支付方式选择弹窗
                payMethodPopup = new SelectPayMethodPopupWindow(PayResultActivity.this, payMethodListener);
                // Bottom-centred on screen with a 100-pixel vertical offset; the btn_back view
                // serves only as the anchor for the window.
                payMethodPopup.showAtLocation((View) PayResultActivity.this.findViewById(R.id.btn_back),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
        }
    }

    /**
     * Click listener handed to the picker; only the picker's btn_pay id triggers any work.
     */
    private View.OnClickListener payMethodListener = new View.OnClickListener() {
        public ImageView weixinIcon,zhifubaoIcon;

        @Override
        public void onClick(View view) {
            View view1 = LayoutInflater.from(PayResultActivity.this).inflate(R.layout.layout_dialog_pay_method, null);
            weixinIcon = (ImageView) view1.findViewById(R.id.select_weixin);
            zhifubaoIcon = (ImageView) view1.findViewById(R.id.select_zhifubao);
            switch (view.getId()) {
                case R.id.btn_pay:
                    payMethodPopup.dismiss();
                    // The type is read after dismiss, and the response branches below compare this
                    // captured value, not anything in the response.
                    payType = payMethodPopup.getPayType();
                    System.out.println("获取到的支付方式：" + payType);
                    JSONObject object = new JSONObject();
                    try {
                        // The order id is read again from shared preferences instead of using the
                        // orderId field.
                        object.put("orderId", SharedPreferencesUtils.getString2(getApplicationContext(), "orderId"));
                        object.put("payType", payType);
                        object.put("accesstoken", BaseApplication.token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 调用下单接口
                    JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("http://api.example//orders/pre_pay", object, new VolleyInterface() {

                        @Override
                        public void onError(VolleyError error) {
                            // Errors are only passed to the base callback, so the screen stays as
                            // it was.
                            super.onError(error);
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            super.onSuccess(response);
                            LogUtils.logInfo("下单：" + response.toString());
                            // The whole response is mapped onto PrePayOrderBean; the branch for
                            // the pay type then expects its block under data.order to be present.
                            PrePayOrderBean orderBean = GsonTools.fromJson(response.toString(), PrePayOrderBean.class);
                            // 微信支付
                            if ("WEIXIN_PAY".equals(payType)) {
                                // A missing WEIXIN_PAY block here throws a NullPointerException.
                                PrePayOrderBean.WeixinPay payWXInfo = orderBean.data.order.WEIXIN_PAY;
                                IWXAPI api = WXAPIFactory.createWXAPI(PayResultActivity.this, null);
                                api.registerApp("YOUR_WECHAT_APP_ID");// 注册到微信。
                                PayReq req = new PayReq();
                                req.appId = payWXInfo.getAppid();
                                req.partnerId = payWXInfo.getPartnerid();
                                req.prepayId = payWXInfo.getPrepayid();
                                req.packageValue = payWXInfo.isPackage;
                                req.nonceStr = payWXInfo.getNoncestr();
                                req.timeStamp = payWXInfo.getTimestamp();
                                req.sign = payWXInfo.getSign();
                                // Hands the request to WeChat; nothing on this path sends a
                                // message to resultHandler.
                                api.sendReq(req);
                            }
                            // 支付宝支付
                            if ("ALIPAY".equals(payType)) {

                                PrePayOrderBean.ZhifubaoPay payAPInfo = orderBean.data.order.ALIPAY;
                                // The order string is built from the server's fields in a fixed
                                // order by ListUtils.buildQueryParam, with sign appended last.
                                StringBuilder orderParam = new StringBuilder();

                                String app_id = payAPInfo.app_id;
                                String method = payAPInfo.method;
                                String charset = payAPInfo.charset;
                                String sign_type = payAPInfo.sign_type;
                                String timestamp = payAPInfo.timestamp;
                                String version = payAPInfo.version;
                                String notify_url = payAPInfo.notify_url;
                                String biz_content = payAPInfo.biz_content;
                                String partner = payAPInfo.partner;
                                String sign = payAPInfo.sign;

                                orderParam.append(ListUtils.buildQueryParam("app_id", app_id, true));
                                orderParam.append(ListUtils.buildQueryParam("method", method, true));
                                orderParam.append(ListUtils.buildQueryParam("charset", charset, true));
                                orderParam.append(ListUtils.buildQueryParam("sign_type", sign_type, true));
                                orderParam.append(ListUtils.buildQueryParam("timestamp", timestamp, true));
                                orderParam.append(ListUtils.buildQueryParam("version", version, true));
                                orderParam.append(ListUtils.buildQueryParam("notify_url", notify_url, true));
                                orderParam.append(ListUtils.buildQueryParam("biz_content", biz_content, true));

                                // 对签名进行URL编码
                                try {
                                    // Only sign is encoded here; UTF-8 is always supported by
                                    // Java, so the catch leaves sign raw only in theory.
                                    sign = URLEncoder.encode(sign, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                orderParam.append("sign=" + sign);

                                System.out.println("请求参数 = " + orderParam.toString());
                                final String payParams = orderParam.toString();

                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread rather than on the main thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask ap = new PayTask(PayResultActivity.this);
                                        Map<String, String> result = ap.payV2(payParams,true);
                                        // The result map travels as an SDK_PAY_FLAG message so
                                        // that resultHandler processes it on the main thread.
                                        Message msg = new Message();
                                        System.out.println("msg = " + msg);
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        resultHandler.sendMessage(msg);
                                    }
                                };
                                // 启动支付功能
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            }
                        }
                    });
                    VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
                    break;
            }
        }
    };
    /**
     * The what-code that resultHandler switches on for Alipay results.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during activity construction without a Looper argument, so it is bound to the main
     * thread's looper and may touch views.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The local name shadows the field, which is why the assignments below are
                    // qualified with PayResultActivity.this.
                    Map<String, String> payResult = (Map<String, String>) obj;
                    System.out.println("ZZZZ1" + payResult.toString());
                    String resultStatus = payResult.get("resultStatus");
                    // "9000" is treated as success; any other status shows the SDK's memo and
                    // switches to the failure panel. Both branches set the Alipay label.
                    if ("9000".equals(resultStatus)) {
                        ToastUtils.showToast("支付成功");
                        PayResultActivity.this.payResult = 1;
                        payMethod="支付宝支付";
                        refreshPayResultView();
                    } else {
                        ToastUtils.showToast(payResult.get("memo"));
                        PayResultActivity.this.payResult = -1;
                        payMethod="支付宝支付";
                        refreshPayResultView();
                    }
                    break;
            }
        }
    };


    /**
     * The order matters: layout first, then binding, then loadIntentData, which writes to the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        subscriptions = new CompositeSubscription();
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) subscriptions.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen; repeated events from a held key fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
