/*
 * Runs a quick payment from a dialog that shows the amount and WeChat and Alipay buttons. Either
 * button first submits an order for productId, then asks the server for pay parameters for that
 * order and the chosen pay type. WeChat parameters become a PayReq sent to the WeChat app after
 * the order is marked pending in shared preferences, and onResume later turns that mark into a
 * success screen. Alipay parameters are joined into a signed query string and paid on a background
 * thread whose result reaches payHandler, which opens PayResultActivity. Both network calls are
 * held in subscriptions, which onCreateDialog creates and onDestroyView clears.
 */
package com.dorvovex.shishiqiushi.fragment.fragmentwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.PayResultActivity;
import com.dorvovex.shishiqiushi.bean.GetOrderDetailsIDRequest_Model;
import com.dorvovex.shishiqiushi.bean.GetOrderDetailsIDResponse_Model;
import com.dorvovex.shishiqiushi.bean.PrePayOrderBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.ListUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

@SuppressLint("ValidFragment")
public class QuickPayDialogFragment extends DialogFragment {

    /**
     * Set once the order is created, kept across state saves, and used as the preference key of
     * the WeChat pending mark.
     */
    private String orderId;
    /**
     * Comes from the constructor or, after the no-argument constructor, from getActivity() in
     * onCreate. It is used for toasts, preferences and starting PayResultActivity.
     */
    public Activity activity;
    public String storeId;
    public String productId;
    public String categoryId;
    /**
     * Shown divided by 100 with 元 appended; see onCreateDialog.
     */
    public double amount;

    public QuickPayDialogFragment() {
    }

    /**
     * These values are also written to the saved state, so a recreated instance gets them back in
     * onCreate.
     */
    public QuickPayDialogFragment(Activity activity, String categoryId, String storeId, String productId, double amount) {
        this.activity = activity;
        this.storeId = storeId;
        this.productId = productId;
        this.categoryId = categoryId;
        this.amount = amount;
    }

    /**
     * Created in onCreateDialog, so requestOrder and requestPrePay only work after the dialog
     * exists. It is cleared in onDestroyView, which drops pending replies once the view is gone.
     */
    private CompositeSubscription subscriptions;

    //请求创建订单id接口
    private void requestOrder(final String payType, final String token) {
        // The order carries a single product built from productId.
        List<GetOrderDetailsIDRequest_Model.ProductsBean> productsBeanList = new ArrayList<>();
        productsBeanList.clear();
        productsBeanList.add(new GetOrderDetailsIDRequest_Model.ProductsBean(productId, "0"));
        // The order request reads the token straight from preferences; the token argument is only
        // passed on to requestPrePay.
        GetOrderDetailsIDRequest_Model getOrderDetailsIDRequest_model = new GetOrderDetailsIDRequest_Model(SharedPreferencesUtils.getString2(activity,"token"),"ABCD","PRODUCT_N","1分钱",productsBeanList);
        subscriptions.add(Retrofit_RequestUtils.getApiService().submitOrder(getOrderDetailsIDRequest_model)
                        .compose(new Transformers<GetOrderDetailsIDResponse_Model>())
                        .subscribe(new Subscriber<GetOrderDetailsIDResponse_Model>() {

                            @Override
                            public void onCompleted() {

                            }
                            @Override
                            public void onNext(GetOrderDetailsIDResponse_Model getOrderDetailsIDResponse_model) {
                                // Only errcode "0" counts as success. The order amount and time,
                                // plus the product, store and category ids, are then saved in
                                // preferences before the pay request.
                                if(getOrderDetailsIDResponse_model.errcode.equals("0")){
                                    SharedPreferencesUtils.putString2(activity,"piece",getOrderDetailsIDResponse_model.data.amount);
                                    SharedPreferencesUtils.putString2(activity,"orderTime",getOrderDetailsIDResponse_model.data.generatedTime);
                                    SharedPreferencesUtils.putString2(activity,"productId",productId);
                                    SharedPreferencesUtils.putString2(activity,"storeId",storeId);
                                    SharedPreferencesUtils.putString2(activity,"categoryId",categoryId);

                                    // requestPrePay receives the id directly, because the field
                                    // orderId is only assigned on the next line.
                                    requestPrePay(getOrderDetailsIDResponse_model.data.id,payType,token);
                                    orderId = getOrderDetailsIDResponse_model.data.id;
                                    SharedPreferencesUtils.putString2(activity,"orderId",orderId);
                                }else {
                                    // Any other errcode shows the server's errmsg and ends the
                                    // flow.
                                    Toast.makeText(activity,getOrderDetailsIDResponse_model.errmsg,Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Request or parse errors only show a toast, and orderId keeps its
                                // earlier value.
                                Toast.makeText(activity, "获取支付定单id失败" + e.toString(), Toast.LENGTH_SHORT).show();

                            }
                        }));
    }

    //获取支付参数接口
    private void requestPrePay(final String orderId, final String payType, String token) {//调取支付类型
        // The pay request is the shared common headers plus the order id, pay type and access
        // token.
        ArrayMap<String,String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("orderId",orderId);
        map.put("payType",payType);
        map.put("accesstoken",token);

        subscriptions.add(Retrofit_RequestUtils.getApiService().prePayOrder(map)
                        .compose(new Transformers<PrePayOrderBean>())
                        .subscribe(new Subscriber<PrePayOrderBean>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(PrePayOrderBean prePayOrderBean) {
                                //支付参数
                                if(prePayOrderBean.errcode.equals("0")){
                                    // Only errcode "0" reaches this point; any other reply does
                                    // nothing. Each branch reads its own block of data.order, so a
                                    // payType other than these two names starts no payment.
                                    if("WEIXIN_PAY".equals(payType)){
                                        PrePayOrderBean.WeixinPay weixinPayParam = prePayOrderBean.data.order.WEIXIN_PAY;
                                        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                                        // Without the WeChat app installed, the flow ends with a
                                        // toast before any pending mark is written.
                                        if (!api.isWXAppInstalled()){
                                            ToastUtils.showAppShortToast("您没有安装微信");
                                            return;
                                        }
                                        api.registerApp("YOUR_WECHAT_APP_ID");

                                        // Every PayReq field, the sign included, is copied from
                                        // the server's WEIXIN_PAY block, so nothing is signed on
                                        // the device.
                                        PayReq req = new PayReq();
                                        req.appId = weixinPayParam.getAppid();
                                        req.partnerId = weixinPayParam.getPartnerid();
                                        req.prepayId = weixinPayParam.getPrepayid();
                                        req.packageValue = weixinPayParam.isPackage;
                                        req.nonceStr = weixinPayParam.getNoncestr();
                                        req.timeStamp = weixinPayParam.getTimestamp();
                                        req.sign = weixinPayParam.getSign();
                                        //标记订单为支付中
                                        SharedPreferencesUtils.putString2(activity,orderId,"支付中1");
                                        // The pending mark, keyed by this order id, is written
                                        // before sending so that onResume can find it when the
                                        // user comes back.
                                        api.sendReq(req);
                                    }
                                    if("ALIPAY".equals(payType)){
                                        PrePayOrderBean.ZhifubaoPay zhiFuBaoParam = prePayOrderBean.data.order.ALIPAY;
                                        // The order string is built field by field in a fixed
                                        // order through ListUtils.buildQueryParam. The server's
                                        // sign is URL-encoded on its own and appended last by
                                        // hand.
                                        StringBuilder params = new StringBuilder();
                                        String app_id = zhiFuBaoParam.app_id;
                                        String method = zhiFuBaoParam.method;
                                        String charset = zhiFuBaoParam.charset;
                                        String sign_type = zhiFuBaoParam.sign_type;
                                        String timestamp = zhiFuBaoParam.timestamp;
                                        String version = zhiFuBaoParam.version;
                                        String notify_url = zhiFuBaoParam.notify_url;
                                        String biz_content = zhiFuBaoParam.biz_content;
                                        String partner = zhiFuBaoParam.partner;
                                        String sign = zhiFuBaoParam.sign;
                                        params.append(ListUtils.buildQueryParam("app_id",app_id,true));
                                        params.append(ListUtils.buildQueryParam("method",method,true));
                                        params.append(ListUtils.buildQueryParam("charset",charset,true));
                                        params.append(ListUtils.buildQueryParam("sign_type",sign_type,true));
                                        params.append(ListUtils.buildQueryParam("timestamp",timestamp,true));
                                        params.append(ListUtils.buildQueryParam("version",version,true));
                                        params.append(ListUtils.buildQueryParam("notify_url",notify_url,true));
                                        params.append(ListUtils.buildQueryParam("biz_content",biz_content,true));

                                        try {
                                            sign = URLEncoder.encode(sign,"UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }

                                        params.append("sign="+sign);
                                        System.out.println("请求参数 = "+params.toString());
                                        final String payParams = params.toString();
                                        // payV2 returns the pay result itself, so it runs on a new
                                        // thread and its result map is handed to payHandler as a
                                        // message with what set to 1.
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // 构造PayTask 对象
                                                PayTask alipay = new PayTask(activity);
                                                // 调用支付接口，获取支付结果
                                                Map<String, String> result = alipay.payV2(payParams, true);
                                                Message msg = new Message();
                                                System.out.println("msg = "+msg);
                                                msg.what = 1;
                                                msg.obj = result;
                                                payHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();

                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(activity, "与支付的iD接口出现错误" + e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * Built with the no-argument Handler constructor, so messages sent from the pay thread are
     * handled on the thread that built the fragment, where the toasts and startActivity run.
     */
    private Handler payHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            Object objResult = msg.obj;
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    Map<String, String> objContent = (Map<String, String>)objResult;

                    System.out.println("ZZZZ1" + objContent.toString());
                    Intent intent = new Intent(activity,PayResultActivity.class);
                    // Only resultStatus "9000" opens the result screen with pay_result 1 plus the
                    // product, store and user ids. Any other or missing status opens it with
                    // pay_result -1 and only the pay method.
                    if("9000".equals(objContent.get("resultStatus"))){
                        Toast.makeText(activity,"支付成功",Toast.LENGTH_SHORT).show();
                        intent.putExtra("pay_result",1);
                        intent.putExtra("pay_method","支付宝支付");
                        intent.putExtra("productId",productId);
                        intent.putExtra("storeId",storeId);
                        intent.putExtra("userId",SharedPreferencesUtils.getString2(activity,"userId"));
                        activity.startActivity(intent);
                        //跳转支付成功界面

                    }else {
                        Toast.makeText(activity,"支付失败",Toast.LENGTH_SHORT).show();
                        intent.putExtra("pay_result",-1);
                        intent.putExtra("pay_method","支付宝支付");
                        activity.startActivity(intent);
                        //跳转支付失败界面
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The subscription holder is made here, before the buttons that use it can be clicked.
        subscriptions = new CompositeSubscription();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.quickpaydialogfragment, null);
        ImageView dissmiss = (ImageView) view.findViewById(R.id.tv_dissmiss);
        TextView virtual = (TextView) view.findViewById(R.id.tv_virtual);
        // amount is a double, so 1250 shows as "12.5元" and 100 as "1.0元".
        virtual.setText(amount/100+"元");
        final TextView wx = (TextView) view.findViewById(R.id.wx_pay);
        final TextView ali = (TextView) view.findViewById(R.id.ali_pay);
        // Each pay button starts requestOrder with its pay type and the token stored in
        // preferences.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结合微信和支付宝请求的订单创建API进行调取
                //获取创建订单id的API

                requestOrder("WEIXIN_PAY",SharedPreferencesUtils.getString2(activity,"token"));




            }
        });
        ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrder("ALIPAY",SharedPreferencesUtils.getString2(activity,"token"));
            }
        });
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickPayDialogFragment.this.dismiss();
            }
        });
        Dialog dialog = builder.setView(view).create();
        // Outside touches do not close the dialog; only the close icon's dismiss does.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the no-argument constructor, as when the system recreates the fragment, activity
        // is taken from the host.
        if (activity == null) {
            activity = getActivity();
        }
        // Restores what onSaveInstanceState wrote. This runs before onCreateDialog, so the amount
        // shown is the restored one.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("categoryId");
            storeId = savedInstanceState.getString("storeId");
            productId = savedInstanceState.getString("productId");
            amount = savedInstanceState.getDouble("amount");
            orderId = savedInstanceState.getString("orderId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("categoryId", categoryId);
        outState.putString("storeId", storeId);
        outState.putString("productId", productId);
        outState.putDouble("amount", amount);
        outState.putString("orderId", orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here because DialogFragment builds it before the view. Its
        // window gets a fully transparent background instead of the default one.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A pending mark for the current order means the user came back from the WeChat app. The
        // mark is removed so this runs once, then the result screen opens with pay_result 1 and
        // 微信支付; no reply from WeChat is read here.
        if(SharedPreferencesUtils.getString2(activity,orderId).equals("支付中1")){
            SharedPreferencesUtils.remove2(activity,orderId);
            ActivityExtraUtils.startActivityWithIntAndStringExtras(activity,"pay_result",1,"pay_method","微信支付",PayResultActivity.class);
        }
    }
}
