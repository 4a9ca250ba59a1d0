/*
 * Shows the order-confirmation screen for one product on one match and drives the purchase.
 * onCreate binds the views, and loadIntentData fills them from intent extras. Tapping pay first
 * asks the server for the match status; only status "0" goes on to submit an order, whose returned
 * id is kept in orderId and saved to preferences before the pay-method popup opens. Picking a
 * method sends a pre-pay request. The WeChat branch stores a marker under the orderId key and
 * hands off to WeChat, which onResume checks when the screen returns. The Alipay branch runs
 * PayTask on a worker thread and reports back through payHandler.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.dorvovex.shishiqiushi.bean.DailyMatchStatusBean;
import com.dorvovex.shishiqiushi.bean.OrderDetails_Model;
import com.dorvovex.shishiqiushi.bean.PrePayOrderBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.ListUtils;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.StringUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrder extends BasicActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_pay)
    Button btnPay;


    @BindView(R.id.home_name)
    TextView homeName;

    @BindView(R.id.guest_name)
    TextView guestName;

    @BindView(R.id.recommend_name)
    TextView recommendName;

    @BindView(R.id.order_piece)
    TextView orderPiece;
    @BindView(R.id.pay_piece)
    TextView payPiece;
    @BindView(R.id.order_time)
    TextView orderTime;

    /**
     * Null until an order submit succeeds, and replaced by a new popup on each later success;
     * payMethodClickListener uses it to dismiss the window and read the chosen pay type.
     */
    private SelectPayMethodPopupWindow payMethodPopup;




    /**
     * 比赛id
     * **/
    private String matchId;
    /**
     * 产品id
     **/
    private int productId;
    /**
     * 推荐种类
     **/
    private int adviceCategory;
    /**
     * 推荐种类描述
     **/
    private String adviceCategoryDesc;

    /**
     * 产品类型
     **/
    private String isBack;

    /**
     * 当前选择的支付方式
     **/
    private String payType;

    /**
     * 金额
     **/
    private int piece;
    /**
     * 订单id
     **/
    private String orderId;
    /**
     * 产品的标题
     **/
    private String productTitle;

    /**
     * 支付成功后返回应用
     * **/
    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat branch writes the value "支付中1" under the orderId key just before sendReq, so
        // finding it here means a WeChat payment was launched for this order. The entry is removed
        // before the result screen opens, so a later resume does not open it again. This path
        // always passes pay_result 1.
        if (SharedPreferencesUtils.getString2(this, orderId).equals("支付中1")) {
            SharedPreferencesUtils.remove2(getApplicationContext(), orderId);
            ActivityExtraUtils.startActivityWithIntAndStringExtras(this, "pay_result", 1, "pay_method","微信支付",PayResultActivity.class);
        }

    }

    /**
     * 页面加载数据
     **/
    private void loadIntentData() {
        // Reads every extra into fields once; the pay flow later reads productId, isBack, matchId,
        // adviceCategoryDesc and piece from these fields rather than from the intent.
        toolbarTitle.setText("订单提交");
        Intent intent = getIntent();
        // When extras are missing, id and recommend_name default to 1 and piece defaults to 0.
        productId = intent.getIntExtra("id", 1);
        adviceCategory = intent.getIntExtra("recommend_name", 1);
        adviceCategoryDesc = intent.getStringExtra("recommend_name_desc");
        matchId = intent.getStringExtra("matchId");
        isBack = intent.getStringExtra("isBack");
        piece = intent.getIntExtra("piece", 0);
        productTitle = intent.getStringExtra("productTitle");

        //设置页面的相关信息
        homeName.setText(getValueOrStored(intent.getStringExtra("homeTeamName"),"homeTeamName"));//主队名称
        guestName.setText(getValueOrStored(intent.getStringExtra("guestTeamName"),"guestTeamName"));//客队名称
        recommendName.setText(intent.getStringExtra("recommendName")+"  "+adviceCategoryDesc);//名称
        // piece is an int and is shown only after StringUtils.formatPrice; the same formatted
        // value fills both the order and pay amounts.
        orderPiece.setText(StringUtils.formatPrice(piece)+"元");
        payPiece.setText(StringUtils.formatPrice(piece)+"元");
        // Shows the device's current date, not the server's order time; the server's generatedTime
        // is only saved to preferences after a submit.
        orderTime.setText("" + DateUtils.getToday());
    }


    
    
    /**
    *   获取正确的值，如果从上一个页面取不到值就从SharedPreferences取值
    * **/
    public String getValueOrStored(String perviousPageValue,String sharedPreferenceName){
        // Both null and "" trigger the fallback, and the stored value is returned unchecked even
        // if it is empty too. Example: ("X", key) returns "X" without reading preferences, while
        // ("", "homeTeamName") returns whatever is stored under homeTeamName.
        if (perviousPageValue == null||perviousPageValue.equals("")) {
            perviousPageValue=SharedPreferencesUtils.getString2(getApplicationContext(), sharedPreferenceName);
        }
        return perviousPageValue;
    }



    @OnClick({R.id.btn_pay, R.id.btn_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Placing an order is a chain of nested callbacks: status check, then order submit,
            // then the popup. Each step starts only from inside the previous step's success
            // callback.
            case R.id.btn_pay:
                /**
                 *   请求查询比赛状态的接口
                 * **/

                JSONObject stringRequestParam = new JSONObject();
                try {
                    stringRequestParam.put("matchId", matchId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // onError only defers to the base VolleyInterface, so a network failure shows
                // nothing from this class.
                JsonObjectRequest stringRequest = VolleyUtils.postJson("https://api.sportsapp.example//daily/getDailyMatchStatus?appId=YOUR_APP_ID&accessToken=", stringRequestParam, new VolleyInterface() {
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        String responseErrorCode = null;
                        try {
                            // getString throws JSONException when errcode is absent; the catch
                            // below swallows it, and the tap then does nothing.
                            responseErrorCode = response.getString("errcode");
                            System.out.println(response.toString());
                            // Only errcode "0" continues. From there, match status "0" submits the
                            // order, "1" shows a toast that the match has started, and any other
                            // status does nothing.
                            if ("0".equals(responseErrorCode)) {
                                //将返回的数据进行解析
                                LogUtils.logInfo("响应成功");
                                //获取响应的数据
                                DailyMatchStatusBean dailyMatchStatusBean = GsonTools.fromJson(response.toString(), DailyMatchStatusBean.class);
                                //判断是否可以进行下单
                                if (dailyMatchStatusBean.data.getMatchStatus().equals("0")) {
                                    //可以下单
                                    LogUtils.logInfo("可以进行下单购买");

                                    /**
                                     *  submitOrder JSON格式的生成
                                     * **/
                                    JSONObject submitOrderParam = new JSONObject();
                                    try {
                                        // The products array built below holds exactly one entry,
                                        // this product's id with isBack as its type.
                                        submitOrderParam.put("id", productId);
                                        submitOrderParam.put("type", isBack);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    JSONArray submitOrderParamJsonArray = new JSONArray();
                                    submitOrderParamJsonArray.put(submitOrderParam);
                                    JSONObject submitOrderParam1 = new JSONObject();
                                    try {
                                        submitOrderParam1.put("accesstoken", BaseApplication.token);
                                        // Title is "home vs guest" followed directly, with no
                                        // separator, by DateUtils.formatAsMonthDay of matchDate.
                                        // All three values are read again from the intent, with
                                        // the preferences fallback.
                                        submitOrderParam1.put("title", getValueOrStored(getIntent().getStringExtra("homeTeamName"),"homeTeamName") + " vs " + getValueOrStored(getIntent().getStringExtra("guestTeamName"),"guestTeamName")+DateUtils.formatAsMonthDay(getValueOrStored(getIntent().getStringExtra("matchDate"),"matchDate")));
                                        submitOrderParam1.put("description", adviceCategoryDesc);
                                        submitOrderParam1.put("products", submitOrderParamJsonArray);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Logs only the products array, not the full body that is sent
                                    // with the token and title.
                                    LogUtils.logInfo("下单请求参数：" + submitOrderParamJsonArray);
                                    JsonObjectRequest stringRequest1 = VolleyUtils.postJson("https://api.sportsapp.example//orders/submit", submitOrderParam1, new VolleyInterface() {

                                        @Override
                                        public void onError(VolleyError error) {
                                            super.onError(error);
                                        }

                                        @Override
                                        public void onSuccess(JSONObject response) {
                                            super.onSuccess(response);
                                            LogUtils.logInfo("订单提交" + response.toString());

                                            try {
                                                String errcode = response.getString("errcode");
                                                System.out.println(errcode);
                                                // Only errcode "0" goes on. On any other code no
                                                // orderId is set and no popup appears, so the
                                                // pre-pay step cannot start.
                                                if ("0".equals(errcode)) {

                                                    //解析生成的订单信息
                                                    OrderDetails_Model orderDetails_model = GsonTools.fromJson(response.toString(), OrderDetails_Model.class);
                                                    //获取了数据订单的id
                                                    orderId = orderDetails_model.data.id;
                                                    //吧orderId存储到SharedPreferences中
                                                    SharedPreferencesUtils.putString2(getApplicationContext(), "orderId", orderId);
                                                    // All the entries saved here (orderId, category,
                                                    // category description, isBack, piece as a string,
                                                    // server time and selectType 1) are written before
                                                    // the popup opens. This class later uses orderId
                                                    // only from the field, never reading these entries
                                                    // back.
                                                    System.out.println(orderId);
                                                    //推荐种类
                                                    SharedPreferencesUtils.putInt2(getApplicationContext(), "adviceCategory", adviceCategory);
                                                    //推荐种类描述
                                                    SharedPreferencesUtils.putString2(getApplicationContext(), "adviceCategoryDesc", adviceCategoryDesc);
                                                    //产品类型
                                                    SharedPreferencesUtils.putString2(getApplicationContext(), "isBack", isBack);
                                                    //金额
                                                    SharedPreferencesUtils.putString2(getApplicationContext(), "piece", String.valueOf(piece));
                                                    //时间
                                                    SharedPreferencesUtils.putString2(getApplicationContext(), "orderTime", orderDetails_model.data.generatedTime);
                                                    //显示的类型   selectType=1
                                                    SharedPreferencesUtils.putInt2(getApplicationContext(), "selectType", 1);

                                                    /**
                                                     *  显示支付方式选择窗口
                                                     * **/
                                                    payMethodPopup = new SelectPayMethodPopupWindow(ConfirmOrder.this, payMethodClickListener);
                                                    //显示窗口  设置layout在PopupWindow中显示的位置
                                                    payMethodPopup.showAtLocation((View) ConfirmOrder.this.findViewById(R.id.btn_pay),
                                                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);

                                                }
                                            } catch (JSONException e) {
                                                // A parse failure here leaves the order created on
                                                // the server but shows no popup.
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    // Queued from inside the status callback, so a submit is never
                                    // sent before the status check succeeds.
                                    VolleyUtils.getInstance().addToRequestQueue(stringRequest1);
                                } else if (dailyMatchStatusBean.data.getMatchStatus().equals("1")) {
                                    //不能下单
                                    ToastUtils.showShortToast(ConfirmOrder.this, "已经开赛，不可进行下单购买");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Queues only the status check and returns at once. Each tap on pay starts its own
                // independent chain.
                VolleyUtils.getInstance().addToRequestQueue(stringRequest);
                break;
            default:
                break;
        }
    }



    /**
     * 支付事件的实现
     **/


    private Handler payHandler = new Handler() {

        // The Handler is created in a field initializer with no Looper argument, so it is bound to
        // the thread that builds the activity, normally the main thread. That is what lets the
        // Alipay worker thread start activities through it.
        @Override
        public void handleMessage(android.os.Message msg) {
            Object obj = msg.obj;
            switch (msg.what) {
                case 1:

                    // what 1 is only sent by the Alipay runnable, whose obj is the Map returned by
                    // payV2.
                    Map<String, String> map = (Map<String, String>) obj;
                    System.out.println("ZZZZ1" + map.toString());
                    Intent intent = new Intent(ConfirmOrder.this, PayResultActivity.class);
                    // Only resultStatus "9000" takes the success branch. Any other value,
                    // including a missing key, opens the result screen with pay_result -1.
                    if ("9000".equals(map.get("resultStatus"))) {
                        ToastUtils.showAppShortToast("支付成功");
                        intent.putExtra("pay_result", 1);
                        intent.putExtra("pay_method", "支付宝支付");
                        startActivity(intent);
                    }else{
                        ToastUtils.showAppShortToast("支付失败");
                        intent.putExtra("pay_result", -1);
                        intent.putExtra("pay_method", "支付宝支付");
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //支付方式选择 点击事件
    private View.OnClickListener payMethodClickListener = new View.OnClickListener() {

        public ImageView weixinSelectView;
        public ImageView zhifubaoSelectView;

        @Override
        public void onClick(View v) {
            View layoutDialog = LayoutInflater.from(ConfirmOrder.this).inflate(R.layout.layout_dialog_pay_method, null);
            weixinSelectView=(ImageView)layoutDialog.findViewById(R.id.select_weixin);
            zhifubaoSelectView=(ImageView)layoutDialog.findViewById(R.id.select_zhifubao);


            // Only the popup's btn_pay id acts; clicks on any other view the popup routes here
            // fall to default and are ignored.
            switch (v.getId()) {
                case R.id.btn_pay:
                    payMethodPopup.dismiss();
                    // payType must be read before the request is built; it is compared later with
                    // "WEIXIN_PAY" and "ALIPAY". Any other value still sends a pre-pay request but
                    // launches no payment.
                    payType = payMethodPopup.getPayType();
                    System.out.println("获取到的支付方式：" + payType);

                    //此处开始执行预付款的流程   执行完毕之后   唤醒微信和支付宝的支付流程
                    JSONObject prePayOrderParam = new JSONObject();
                    try {
                        // orderId comes from the submit callback that created this popup.
                        prePayOrderParam.put("orderId", orderId);
                        prePayOrderParam.put("payType", payType);
                        prePayOrderParam.put("accesstoken", BaseApplication.token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("orderId=" + orderId + ", payType=" + payType);
                    JsonObjectRequest stringRequest1 = VolleyUtils.postJson("https://api.sportsapp.example//orders/pre_pay",prePayOrderParam,new VolleyInterface() {
                        @Override
                        public void onError(VolleyError error) {
                            super.onError(error);
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            super.onSuccess(response);
                            LogUtils.logInfo("下单："+response.toString());

                            // The whole response is mapped with Gson, and errcode is compared as a
                            // string; a missing errcode falls to the else branch and toasts
                            // errmsg.
                            PrePayOrderBean prePayOrderBean=(PrePayOrderBean)GsonTools.fromJson(response.toString(),PrePayOrderBean.class);

                            if ("0".equals(prePayOrderBean.errcode)) {
                             //如果选择了微信支付
                             if("WEIXIN_PAY".equals(payType)){
                                 // Uses only the WEIXIN_PAY section of data.order; the server must
                                 // fill the section that matches payType.
                                 PrePayOrderBean.WeixinPay weixinPay =prePayOrderBean.data.order.WEIXIN_PAY;
                                 IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrder.this, null);
                                 // Returns before registering or writing the marker, so onResume
                                 // does nothing for this attempt.
                                 if(!api.isWXAppInstalled()){
                                     ToastUtils.showAppShortToast("您没有安装微信");
                                     return;
                                 }
                                 // The app is registered before the request is sent, and every
                                 // PayReq field comes directly from the server's pre-pay response,
                                 // including the signature.
                                 api.registerApp("YOUR_WECHAT_APP_ID");
                                 PayReq req = new PayReq();
                                 req.appId  = weixinPay.getAppid();
                                 req.partnerId  = weixinPay.getPartnerid();
                                 req.prepayId  = weixinPay.getPrepayid();
                                 // The package value is taken from the isPackage field.
                                 req.packageValue=weixinPay.isPackage;
                                 req.nonceStr  = weixinPay.getNoncestr();
                                 req.timeStamp = weixinPay.getTimestamp();
                                 req.sign  =weixinPay.getSign();
                                 /**
                                  *    增加标识状态，唤醒微信支付流程
                                  * **/
                                 SharedPreferencesUtils.putString2(ConfirmOrder.this, orderId, "支付中1");
                                 // The marker written just above is what onResume checks. It is
                                 // stored before sendReq, so it is in place whenever control comes
                                 // back from WeChat.
                                 api.sendReq(req);
                             }

                                /**
                                 *    如果选择了支付宝支付
                                 * **/
                                if("ALIPAY".equals(payType)){
                                    // Uses only the ALIPAY section of the pre-pay response,
                                    // copying each field into a local before assembling the order
                                    // string.
                                    PrePayOrderBean.ZhifubaoPay zhifubaoPay =prePayOrderBean.data.order.ALIPAY;
                                    StringBuilder data=new StringBuilder();

                                    //组合数据
                                    String app_id=zhifubaoPay.app_id;
                                    String method=zhifubaoPay.method;
                                    String charset=zhifubaoPay.charset;
                                    String sign_type=zhifubaoPay.sign_type;
                                    String timestamp=zhifubaoPay.timestamp;
                                    String version=zhifubaoPay.version;
                                    String notify_url=zhifubaoPay.notify_url;
                                    String biz_content=zhifubaoPay.biz_content;
                                    String partner=zhifubaoPay.partner;
                                    String sign=zhifubaoPay.sign;

                                    // Builds the order string in a fixed key order (app_id,
                                    // method, charset, sign_type, timestamp, version, notify_url,
                                    // biz_content), each piece made by ListUtils.buildQueryParam.
                                    // sign is appended last by hand.
                                    data.append(ListUtils.buildQueryParam("app_id", app_id, true));
                                    data.append(ListUtils.buildQueryParam("method", method, true));
                                    data.append(ListUtils.buildQueryParam("charset", charset, true));
                                    data.append(ListUtils.buildQueryParam("sign_type", sign_type, true));
                                    data.append(ListUtils.buildQueryParam("timestamp", timestamp, true));
                                    data.append(ListUtils.buildQueryParam("version", version, true));
                                    data.append(ListUtils.buildQueryParam("notify_url", notify_url, true));
                                    data.append(ListUtils.buildQueryParam("biz_content", biz_content, true));
                                    try {
                                        // sign is URL-encoded as UTF-8; if the encoding were
                                        // unsupported, the raw sign would stay.
                                        sign= URLEncoder.encode(sign, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                    data.append("sign="+sign);

                                    System.out.println("请求参数 = "+data.toString());
                                    // Made final so the runnable can capture it.
                                    final String orderInfo =data.toString();
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // 构造PayTask 对象
                                            PayTask alipay = new PayTask(ConfirmOrder.this);
                                            // 调用支付接口，获取支付结果
                                            Map<String, String> map = alipay.payV2(orderInfo,true);

                                            Message msg = new Message();
                                            System.out.println("msg = "+msg);
                                            msg.what = 1;
                                            msg.obj = map;
                                            // Passes the result map to payHandler with what 1
                                            // instead of touching UI from this worker thread.
                                            payHandler.sendMessage(msg);
                                        }
                                    };

                                    // 在子线程中发起支付
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }else {
                                    // For a non-zero errcode, the server's errmsg is shown
                                    // unchanged.
                                    ToastUtils.showShortToast(ConfirmOrder.this,prePayOrderBean.errmsg);
                                }
                            }
                        });
                    // The pre-pay request is queued only after the popup's pay button is tapped,
                    // and uses the payType read above.
                    VolleyUtils.getInstance().addToRequestQueue(stringRequest1);
                    break;
                default:
                    break;
            }
        }
    };












    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binding must come before loadIntentData, because that method writes into the bound
        // TextViews.
        ButterKnife.bind(this);
        loadIntentData();
    }
}
