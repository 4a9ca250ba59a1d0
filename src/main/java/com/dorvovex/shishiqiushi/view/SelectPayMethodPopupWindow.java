/*
 * Shows a full-width popup where the user picks one of two payment types and taps a pay button
 * whose click handler comes from the caller. The caller then reads the choice through getPayType.
 * The two option rows share the payType field and the two indicator images, so every tap rewrites
 * all three together. A release in the transparent area above the panel either closes the popup
 * or, depending on a stored "selectType" preference, opens a CancelOrder dialog. If the user
 * confirms there, the popup sends a cancel-order request for the stored orderId and shows a toast
 * with the result.
 */
package com.dorvovex.shishiqiushi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.OrderCancel_Model;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SelectPayMethodPopupWindow extends PopupWindow {

    private Context context;
    private View popupView;
    /**
     * Collects the cancel-order request subscriptions started from the confirm dialog, so they are
     * all held in one place.
     */
    private CompositeSubscription subscriptions;//实例化一个管理者
    private RelativeLayout weixinLayout;
    private RelativeLayout zhifubaoLayout;
    private Button payButton;
    private ImageView weixinSelect;
    private ImageView zhifubaoSelect;
    /**
     * Either "WEIXIN_PAY" or "ALIPAY"; the constructor sets it to "WEIXIN_PAY", so it is never
     * null once the popup exists.
     */
    private String payType;

    /**
     * The itemsOnClick listener is attached only to the pay button; the two option rows are
     * handled internally.
     */
    public SelectPayMethodPopupWindow(final Context context, View.OnClickListener itemsOnClick) {

        this.context = context;
        subscriptions = new CompositeSubscription();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.layout_dialog_pay_method, null);
        weixinLayout = (RelativeLayout) popupView.findViewById(R.id.rl_weixin);
        zhifubaoLayout = (RelativeLayout) popupView.findViewById(R.id.rl_zhifubao);
        payButton = (Button) popupView.findViewById(R.id.btn_pay);
        weixinSelect = (ImageView) popupView.findViewById(R.id.select_weixin);
        zhifubaoSelect = (ImageView) popupView.findViewById(R.id.select_zhifubao);

        // Preselecting here means a user who taps pay without touching either row still gets
        // "WEIXIN_PAY" from getPayType.
        selectWeixinDefault(weixinSelect);


        // Each row sets its own indicator to selected and the other to unselected, so only one
        // option ever looks selected.
        weixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubaoSelect.setBackgroundResource(R.drawable.btn_payment_unselected);
                weixinSelect.setBackgroundResource(R.drawable.btn_payment_selected);
                payType = "WEIXIN_PAY";//微信支付
            }
        });

        zhifubaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType ="ALIPAY";//支付宝支付
                weixinSelect.setBackgroundResource(R.drawable.btn_payment_unselected);
                zhifubaoSelect.setBackgroundResource(R.drawable.btn_payment_selected);
            }
        });

        // 设置SelectPayMethodPopupWindow的View
        this.setContentView(popupView);
        // 设置SelectPayMethodPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPayMethodPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPayMethodPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPayMethodPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPayMethodPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // popupView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        payButton.setOnClickListener(itemsOnClick);
        popupView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                // The preference is read again on every touch event, so a change to "selectType"
                // takes effect the next time the popup is touched; 2 closes the popup directly and
                // any other value asks about cancelling the order.
                int select  = SharedPreferencesUtils.getInt(context,"selectType");

                // Both values are relative to popupView: for example, with the panel top at 400
                // px, a release at y = 250 lies above the panel and counts as outside, while y =
                // 450 lands on the panel and is ignored.
                int height = popupView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Only the release acts; down and move events are consumed without effect.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        if(select ==2 )
                        {
                            dismiss();
                        }else {
                            // A new CancelOrder dialog is built on each outside release that
                            // reaches this branch.
                            final CancelOrder order = new CancelOrder(context);
                            order.show();
                            order.setClickListener(new CancelOrder.ClickListenerInterface() {
                                @Override
                                public void onYes() {
                                    // The popup and the dialog both close before the request
                                    // starts, so the result toast appears after the popup is gone.
                                    dismiss();
                                    order.dismiss();
                                    // The order to cancel is whatever orderId was last saved to
                                    // preferences; the popup itself holds no order data.
                                    String orderId = SharedPreferencesUtils.getString(context, "orderId");

                                    LogUtils.log("orderId", orderId);

                                    ArrayMap<String, String> paramMap = Retrofit_RequestUtils.createParamMap();
                                    paramMap.put("accessToken", BaseApplication.token);
                                    paramMap.put("orderId", orderId);


                                    // Request parameters are the shared base map plus accessToken
                                    // and orderId; the response is passed through Transformers
                                    // before it reaches the subscriber.
                                    Subscription subscription = Retrofit_RequestUtils.getService().cancelOrder(paramMap)
                                            .compose(new Transformers<OrderCancel_Model>())
                                            .subscribe(new Subscriber<OrderCancel_Model>() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    // A failed request is only logged; the user sees no
                                                    // toast in this case.
                                                    Log.i("OrderDetails_Activity", "订单取消接口错误");
                                                }

                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onNext(OrderCancel_Model orderCancelModel) {
                                                    // Only errcode "0" counts as success; any other code
                                                    // shows the failure toast.
                                                    if (orderCancelModel.errcode.equals("0")) {
                                                        Toast.makeText(context, "订单取消成功!", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(context, "订单取消失败!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                            });
                                    // Added so the running request is held in the popup's
                                    // subscription set.
                                    subscriptions.add(subscription);
                                }

                                @Override
                                public void onNo() {
                                    // Declining only closes the dialog; the payment popup stays
                                    // open.
                                    order.dismiss();
                                }
                            });
                        }
                    }
                }
                // Returning true consumes every touch on popupView, including those on the panel
                // area that do nothing here.
                return true;
            }
        });

    }

    /**
     * Sets only the WeChat indicator; the Alipay indicator keeps the background it has from the
     * layout.
     */
    private void selectWeixinDefault(View view) {
        weixinSelect.setBackgroundResource(R.drawable.btn_payment_selected);
        payType = "WEIXIN_PAY";//微信支付
    }

    public String getPayType() {
        return payType;
    }
}
