/*
 * Hosts the recharge web page in a bridged WebView and turns the page's bridge calls into native
 * actions. onCreate configures the WebView, loads the page and registers handlers. Most of those
 * handlers hand the stored "token" back to the page, and goScreen navigates to another screen.
 * goApp posts a recharge order, then posts the returned order id to a pre-pay endpoint, and
 * finally dispatches a WEIXIN_PAY request or an Alipay PayTask depending on payType. PayTask runs
 * on a worker thread and reports back through payHandler on the main thread, which opens the
 * account screen on success.
 */
package com.dorvovex.shishiqiushi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.about_qrcode.DeviceListActivity;
import com.dorvovex.shishiqiushi.activity.mime.AccountInfoActivity;
import com.dorvovex.shishiqiushi.bean.OrderBackBean;
import com.dorvovex.shishiqiushi.bean.PrePayBean;
import com.dorvovex.shishiqiushi.bean.PrePayOrderBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.ListUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends AppCompatActivity {

    /**
     * 定义常量
     */
    private final String tag = "MainActivity";

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * Built with the no-argument Handler constructor while the activity is constructed on the main
     * thread, so it is bound to the main looper and handleMessage runs there. That is what lets a
     * result produced on the payment thread start activities and show toasts. Only messages with
     * what == 1 are acted on; any other message is ignored.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (msg.what == 1) {
                // The cast is unchecked; the only sender in this class puts the Map returned by
                // payV2 into obj.
                Map<String, String> resultMap = (Map<String, String>) obj;
                System.out.println("ZZZZ1" + resultMap.toString());
                //支付成功
                if ("9000".equals(resultMap.get("resultStatus"))) {
                    // Only a resultStatus that equals the string "9000" opens AccountInfoActivity
                    // and closes this screen. Any other status, including a missing key, shows the
                    // memo value as a toast and leaves the page open.
                    ActivityExtraUtils.startActivityWithExtra(RechargeActivity.this, "", "", AccountInfoActivity.class);
                    finish();

                } else {
                    ToastUtils.showAppShortToast(resultMap.get("memo"));
                }
            }
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_plan);
        // Must follow setContentView, because the binding looks up tbv and webView in the view
        // tree that setContentView inflated; before that, the required-view lookups fail.
        ButterKnife.bind(this);
        tbv.setTitle("充值");
        tbv.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        // Script must run in the page, since every bridge handler registered below is invoked from
        // the loaded page's JavaScript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network, while the app cache below is still switched
        // on with an 8 MB limit (1024 * 1024 * 8 = 8,388,608 bytes) in the app's cache directory.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 application Cache功能
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // DefaultHandler receives messages the page sends without naming one of the handlers
        // registered below.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("http://m.web.example/#wallet/recharge");

        // setToken, getToken and "native:" all ignore data and answer with the value stored under
        // key "token" via getString2.
        webView.registerHandler("setToken", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(tag, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack(SharedPreferencesUtils.getString2(RechargeActivity.this, "token"));
            }

        });
        //暴露本地方法给js
        webView.registerHandler("getToken", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(tag, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack(SharedPreferencesUtils.getString2(RechargeActivity.this, "token"));
            }

        });
        //暴露本地方法给js
        webView.registerHandler("getUserInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(tag, "handler = submitFromWeb, data from web = " + data);
                // Echoes the page's own data unchanged; no user information is read on the native
                // side.
                function.onCallBack(data);
            }

        });

        webView.registerHandler("native:", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(tag, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack(SharedPreferencesUtils.getString2(RechargeActivity.this, "token"));
            }

        });

        // Pushes the stored token to a page-side handler named setToken; whatever the page answers
        // is shown as a toast with "callHandler" appended.
        webView.callHandler("setToken", SharedPreferencesUtils.getString2(this, "token"), new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                Toast.makeText(RechargeActivity.this, data + "callHandler", Toast.LENGTH_SHORT).show();
            }
        });

        webView.registerHandler("goScreen", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(tag, "handler = submitFromWeb, data from web = " + data);
                // The reply goes back before any navigation. Matching is by substring and checked
                // in order, so data containing both "screen" and "login" opens DeviceListActivity.
                // Data containing "app" but not "screen" opens nothing but still closes this
                // screen, and unmatched data falls back to DeviceListActivity.
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
                if (data.contains("screen")) {
                    ActivityExtraUtils.startActivityWithExtra(RechargeActivity.this, "", "", DeviceListActivity.class);
                } else if (data.contains("app")) {
                } else if (data.contains("login")) {
                    ActivityExtraUtils.startActivityWithExtra(RechargeActivity.this, "", "", LoginActivity.class);
                } else {
                    //跳转到电视端扫码界面
                    ActivityExtraUtils.startActivityWithExtra(RechargeActivity.this, "", "", DeviceListActivity.class);
                }
                // Reached on every branch, so this activity always closes after a goScreen call.
                finish();
            }

        });

        // Runs two chained POSTs. The first creates a recharge order for amount; the second
        // requests payment parameters for that order's id with the chosen payType. Each step is
        // started from the previous step's success callback, so the order of the calls cannot
        // change.
        webView.registerHandler("goApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //{amount:'30',payType:'WEIXIN_PAY"OR"ALIPAY'}
                OrderBackBean orderBackBean = GsonTools.fromJson(data, OrderBackBean.class);
                // Copied into final locals so the nested Volley callbacks and the payment branch
                // can read them after this handler has returned.
                final String amount = orderBackBean.amount;
                final String payType = orderBackBean.payType;

                JSONObject jsonObject = new JSONObject();
                try {
                    // JSONObject.put with a null value removes the key instead of throwing, so a
                    // missing amount or token simply leaves that field out of the posted body.
                    jsonObject.put("source", "RECHARGE");
                    jsonObject.put("amount", amount);
                    jsonObject.put("accessToken", SharedPreferencesUtils.getString2(RechargeActivity.this, "token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest oxRequest = VolleyUtils.postJson("http://b.api.example/orders/recharge/submit", jsonObject, new VolleyInterface() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        // Network failures only reach the base VolleyInterface handling; nothing
                        // is reported to the user or returned to the page.
                        super.onError(volleyError);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        LogUtils.logInfo("下单：" + jsonObject.toString());
                        PrePayBean prePayBean = GsonTools.fromJson(jsonObject.toString(), PrePayBean.class);
                        String errcode = prePayBean.errcode;
                        // Any errcode other than the string "0" ends the flow here without a
                        // message, so the pre-pay step runs only for an order that was created.
                        if ("0".equals(errcode)) {
                            String orderId = prePayBean.data.order.id;
                            JSONObject jsonObject2 = new JSONObject();
                            try {
                                jsonObject2.put("orderId", orderId);
                                jsonObject2.put("payType", payType);
                                jsonObject2.put("payScene", "APP");
                                jsonObject2.put("accessToken", SharedPreferencesUtils.getString2(RechargeActivity.this, "token"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            JsonObjectRequest oxRequest2 = VolleyUtils.postJson("http://b.api.example//orders/pre_pay", jsonObject2, new VolleyInterface() {
                                @Override
                                public void onError(VolleyError volleyError) {
                                    super.onError(volleyError);
                                }

                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    LogUtils.logInfo("预下单：" + jsonObject.toString());
                                    PrePayOrderBean prePayOrderBean = GsonTools.fromJson(jsonObject.toString(), PrePayOrderBean.class);
                                    // Shadows the outer errcode and holds the pre-pay response's
                                    // own code.
                                    String errcode = prePayOrderBean.errcode;
                                    if ("0".equals(errcode)) {
                                        // payType is compared exactly, so a value that matches
                                        // neither WEIXIN_PAY nor ALIPAY does nothing after a
                                        // successful pre-pay.
                                        if ("WEIXIN_PAY".equals(payType)) {
                                            PrePayOrderBean.WeixinPay weixinPay = prePayOrderBean.data.order.WEIXIN_PAY;
                                            IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
                                            msgApi.registerApp("YOUR_WECHAT_APP_ID");

                                            PayReq req = new PayReq();
                                            req.appId = weixinPay.getAppid();
                                            req.partnerId = weixinPay.getPartnerid();
                                            req.prepayId = weixinPay.getPrepayid();
                                            // The package value is read from the isPackage field
                                            // directly, while every other field goes through a
                                            // getter.
                                            req.packageValue = weixinPay.isPackage;
                                            req.nonceStr = weixinPay.getNoncestr();
                                            req.timeStamp = weixinPay.getTimestamp();
                                            req.sign = weixinPay.getSign();
                                            SharedPreferencesUtils.putString2(getApplicationContext(), "oo", "支付中2");
                                            msgApi.sendReq(req);
                                            Intent intent = new Intent();
                                            // Result code -1 is Activity.RESULT_OK. The activity
                                            // closes right after sendReq, so this branch never
                                            // waits for the payment outcome; payHandler is used
                                            // only by the ALIPAY branch.
                                            RechargeActivity.this.setResult(-1, intent);
                                            RechargeActivity.this.finish();
                                        }
                                        if ("ALIPAY".equals(payType)) {
                                            PrePayOrderBean.ZhifubaoPay aliPay = prePayOrderBean.data.order.ALIPAY;
                                            String app_id = aliPay.app_id;
                                            String method = aliPay.method;
                                            String charset = aliPay.charset;
                                            String sign_type = aliPay.sign_type;
                                            String timestamp = aliPay.timestamp;
                                            String version = aliPay.version;
                                            String notify_url = aliPay.notify_url;
                                            String biz_content = aliPay.biz_content;
                                            String partner = aliPay.partner;
                                            String sign = aliPay.sign;
                                            // Assembles the order string from the eight fields
                                            // below through buildQueryParam, each with true as its
                                            // third argument. sign is appended last, URL-encoded
                                            // as UTF-8 and added by hand rather than through
                                            // buildQueryParam.
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append(ListUtils.buildQueryParam("app_id", app_id, true));
                                            stringBuilder.append(ListUtils.buildQueryParam("method", method, true));
                                            stringBuilder.append(ListUtils.buildQueryParam("charset", charset, true));
                                            stringBuilder.append(ListUtils.buildQueryParam("sign_type", sign_type, true));
                                            stringBuilder.append(ListUtils.buildQueryParam("timestamp", timestamp, true));
                                            stringBuilder.append(ListUtils.buildQueryParam("version", version, true));
                                            stringBuilder.append(ListUtils.buildQueryParam("notify_url", notify_url, true));
                                            stringBuilder.append(ListUtils.buildQueryParam("biz_content", biz_content, true));
                                            try {
                                                // UTF-8 is always supported, so the catch is not
                                                // reached in practice; if it were, the unencoded
                                                // sign would be appended.
                                                sign = URLEncoder.encode(sign, "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            stringBuilder.append("sign=" + sign);
                                            System.out.println("请求参数 = " + stringBuilder.toString());

                                            final String payInfo = stringBuilder.toString();
                                            // payV2 blocks until the payment finishes, so it runs
                                            // on a new thread. Its result map is posted to
                                            // payHandler with what = 1 so the outcome is handled
                                            // on the main thread.
                                            Runnable payRunnable = new Runnable() {

                                                @Override
                                                public void run() {
                                                    // 构造PayTask 对象
                                                    PayTask alipay = new PayTask(RechargeActivity.this);
                                                    // 调用支付接口，获取支付结果
                                                    Map<String, String> result = alipay.payV2(payInfo, true);
                                                    Message msg = new Message();
                                                    System.out.println("msg = " + msg);
                                                    msg.what = 1;
                                                    msg.obj = result;
                                                    payHandler.sendMessage(msg);
                                                }
                                            };
                                            new Thread(payRunnable).start();
                                        }
                                    } else {
                                        //错误信息打印
                                        ToastUtils.showToastOnUiThread(RechargeActivity.this, prePayOrderBean.errmsg);
                                    }
                                }

                            });
                            // Queued from inside the first request's success callback, so it is
                            // sent only after the order has been created.
                            VolleyUtils.getInstance().addToRequestQueue(oxRequest2);
                        }
                    }
                });
                // Only the order request is queued directly; the handler returns at once and the
                // rest of the flow continues in the callbacks.
                VolleyUtils.getInstance().addToRequestQueue(oxRequest);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Halts any load in progress and then frees the WebView's resources; webView must not be
        // used after destroy.
        webView.stopLoading();
        webView.destroy();

    }

}
