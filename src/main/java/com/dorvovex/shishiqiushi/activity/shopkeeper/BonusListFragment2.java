/*
 * Shows a paged list of awarded orders and, for each row, the order details plus ways to contact
 * the person who placed it. onLazyLoad finds the views and fetches page 1 through loadOrders on
 * the refresh path, scrolling to the footer calls onLoadMore for the next page, and
 * dispatchLazyLoad lets the host restart from page 1. Each non-empty response goes to updateList,
 * which either builds a new adapter or appends to the current one. The page field, the footer
 * status and the adapter are shared by these calls, and the footer status gates whether another
 * page may be requested.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.OrderListResponseModel;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.MyDialog2;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.List;

import rx.Subscriber;

public class BonusListFragment2 extends BasicFragment implements OnLoadMoreListener {
    /**
     * Page most recently asked for, starting at 1; onLoadMore raises it before the request and a
     * failed load-more lowers it again.
     */
    public int page = 1;
    /**
     * Empty-state text, shown in place of the list when page 1 comes back empty or the server
     * returns an error code.
     */
    private TextView statusText;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView footerView;
    /**
     * Replaced by every refresh that returns rows; load-more appends into it.
     */
    private BonusListFragmentAdapter adapter;

    /**
     * 根据相应的值来加载订单；
     * 分页加载
     */
    private void loadOrders(int page, String method) {
        final String orderStatus = "AWARDED";//已中奖

        ArrayMap<String, String> headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("status", orderStatus);
        // Paging values and the token go into the same header map as the common headers; the page
        // number is sent as text, e.g. "2", with a fixed page size of 10.
        headers.put("currentPage", page + "");
        headers.put("pageSize", "10");
        headers.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));

        // The subscription is handed to addToCompositeSubscription so the base fragment holds it
        // together with its other requests.
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
                .getPlanOrderList(headers)
                .compose(new Transformers())
                .subscribe(new Subscriber<OrderListResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the pull-to-refresh indicator whichever path started the request.
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        // Only a failed load-more rolls the page back and marks the footer ERROR,
                        // so the next load-more retries the same page: page 2 becomes 3 in
                        // onLoadMore, the request fails, page returns to 2, and the next scroll
                        // asks for 3 again.
                        if ("onLoadMore".equals(method)) {
                            BonusListFragment2.this.page--;
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                        Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderListResponseModel model) {
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        // errcode "0" marks success; comparing from the literal side also copes
                        // with a null errcode, which then counts as an error.
                        if ("0".equals(model.errcode)) {
                            // A missing or empty list shows the empty-state text only on page 1,
                            // while on any page the footer goes to THE_END; the page counter is
                            // not rolled back here.
                            if (model.data.orderList == null ||
                                    model.data.orderList.size() <= 0) {
                                if (page == 1) {
                                    statusText.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                recyclerView.setRefreshing(false);
                                //没有后续的情况；
                                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                updateList(model.data, method);
                                statusText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-zero errcode hides the list, shows the empty-state text and
                            // the server message, and reports the endpoint path, the sent headers
                            // and the message through sendErrorInfo.
                            statusText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            Toast.makeText(activity, model.errmsg, Toast.LENGTH_SHORT).show();
                            sendErrorInfo("/plan/orderList", headers.toString(), model.errmsg);
                        }
                    }
                })
        );

    }

    /**
     * A refresh discards the current adapter and shows a new one built on the returned list; a
     * load-more appends the rows to the existing adapter, which must therefore already exist from
     * an earlier refresh.
     */
    private void updateList(OrderListResponseModel.DataBean data, String method) {
        if (data.orderList != null) {
            if ("onRefresh".equals(method)) {
                if ("onLoadMore".equals(method) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Setting the footer to GONE on refresh clears any end or error status left by
                    // the previous list, so load-more can start again.
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter = new BonusListFragmentAdapter(activity, data.orderList);
                    recyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(method)) {
                if (data.orderList.size() > 0) {
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    // Appends into the list the adapter already holds and redraws it.
                    adapter.addOrders(data.orderList);
                } else {
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when the footer is gone or in error and the list holds at
        // least 6 rows, so a short first page of, say, 4 rows never triggers paging; the footer is
        // set to LOADING before the request goes out.
        if (footerView.isGoneOrError() && adapter.getItemCount() >= 6) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            page = page + 1;
            loadOrders(page, "onLoadMore");
        }
    }

    @Override
    protected void onLazyLoad() {
        // The views must be assigned before loadOrders, because its callbacks use them;
        // recyclerView being set is also what dispatchLazyLoad checks to know the views exist.
        statusText = (TextView) getContentView().findViewById(R.id.tv_status);
        recyclerView = (IRecyclerView) getContentView().findViewById(R.id.recyclerview);
        // The footer belongs to the IRecyclerView itself, and its status drives both onLoadMore
        // and the end or error display.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);

        // A first load always starts from page 1 on the refresh path, so updateList builds a fresh
        // adapter.
        page = 1;
        loadOrders(page, "onRefresh");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bonuslistfragment;
    }


    //奖金列表Fragment中的适配器
    public class BonusListFragmentAdapter extends RecyclerView.Adapter {
        /**
         * Context passed in at construction; the row handlers use it for dialogs, toasts, the
         * clipboard and the installed-app checks.
         */
        public Activity activity;
        /**
         * The same list object that was passed in; addOrders appends to it, and it must be
         * non-null because getItemCount reads its size.
         */
        public List<OrderListResponseModel.DataBean.OrderListBean> orderList;

        public BonusListFragmentAdapter(Activity activity, List<OrderListResponseModel.DataBean.OrderListBean> orderList) {
            this.activity = activity;
            this.orderList = orderList;
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(activity, R.layout.bonuslistfragmentadapter, null);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        public void bindItem(BonusListFragment2.BonusListFragmentAdapter.ViewHolder holder, int position) {
            holder.tv1.setText(orderList.get(position).title);
            holder.tv2.setText("订单号：" + orderList.get(position).indentId);

            // Play types longer than 21 characters are cut to their first 16 characters plus
            // "...": a 25-character value shows characters 0 to 15 and the dots, while a value of
            // exactly 21 characters shows in full.
            if (orderList.get(position).playType.length() > 21) {
                holder.tv3.setText("过关方式：" + orderList.get(position).playType.substring(0, 16) + "...");
            } else {
                holder.tv3.setText("过关方式：" + orderList.get(position).playType);
            }
            holder.tv5.setText("下单时间：" + orderList.get(position).createTime);
            // truthBonus is joined as text between the label and "元".
            String money = "预估中奖金额：" + orderList.get(position).truthBonus + "元";
            SpannableStringBuilder style = new SpannableStringBuilder(money);
            // The span covers characters 0 to 6, the seven-character label including the
            // full-width colon, and colors it #3b3b3b while the amount and "元" keep the TextView's
            // own color.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#3b3b3b")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv4.setText(style);

            final String wechat = orderList.get(position).purchaserWechat;
            final String purchaserQq = orderList.get(position).purchaserQq;
            final String phone = orderList.get(position).purchaserPhone;

            // A null or empty purchaserName leaves the plain heading without parentheses.
            if (!TextUtils.isEmpty(orderList.get(position).purchaserName)) {
                holder.tv_title.setText("发单人联系方式 (" + orderList.get(position).purchaserName + ")");
            } else {
                holder.tv_title.setText("发单人联系方式");
            }

            holder.tv_beishu.setText(orderList.get(position).multiple + "倍");
            holder.tv_outputmoney.setText(orderList.get(position).principal + "元");

            // Every row hides the icon while keeping its space (INVISIBLE) and removes the commit
            // button entirely (GONE).
            holder.iv.setVisibility(View.INVISIBLE);
            holder.tv_commit.setVisibility(View.GONE);

            holder.tv_wechat.setText(wechat);
            holder.tv_qq.setText(purchaserQq);
            holder.tv_phone.setText(phone);

            // Each contact button shows its label above the value, or "暂无" when the value is null
            // or empty; these are the texts the row finally displays.
            holder.tv_wechat.setText("微信" + "\n" + (!TextUtils.isEmpty(wechat) ? wechat : "暂无"));
            holder.tv_qq.setText("QQ" + "\n" + (!TextUtils.isEmpty(purchaserQq) ? purchaserQq : "暂无"));
            holder.tv_phone.setText("电话" + "\n" + (!TextUtils.isEmpty(phone) ? phone : "暂无"));

            // Listeners are set again on every bind, so a recycled row always acts on the values
            // of its current order, captured in the final locals above.
            holder.tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(phone)) {
                        final MyDialog2 dialog = new MyDialog2(activity, "电话号码\n" + phone, "", "", true);
                        dialog.setClickListener(new MyDialog2.ClickListenerInterface() {
                            @Override
                            public void onOpen() {
                                // ACTION_CALL dials directly; if CALL_PHONE has not been granted
                                // the open action does nothing, and no permission is requested
                                // here.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                int diallPhonePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
                                if (diallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                                    // startActivity resolves to the enclosing fragment's method,
                                    // because the adapter is an inner class of the fragment.
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onCopy() {
                                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("Label", phone);
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(activity, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(activity, "没有该发单人的电话联系方式", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.tv_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String WECHAT_PACKAGENAME = "com.tencent.mm";
                    // The installed-app check comes before the id check, so without WeChat the
                    // install hint appears even when the row has no WeChat id.
                    if (PhoneStatusUtils.isAppInstalled(activity, WECHAT_PACKAGENAME)) {
                        if (!TextUtils.isEmpty(wechat)) {
                            final MyDialog2 dialog = new MyDialog2(activity, "微信号码\n" + wechat, "", "", true);
                            dialog.setClickListener(new MyDialog2.ClickListenerInterface() {
                                @Override
                                public void onOpen() {
                                    /**
                                     * 启动微信
                                     */
                                    Intent intent = new Intent();
                                    // Opening only starts WeChat's launcher screen through an
                                    // explicit component; the id is not passed along, so the copy
                                    // action is how the id reaches the app.
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.setAction(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCopy() {
                                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("Label", wechat);
                                    clipboardManager.setPrimaryClip(clipData);
                                    Toast.makeText(activity, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            Toast.makeText(activity, "没有该发单人的微信联系方式", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.tv_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String qqPackageName = "com.tencent.mobileqq";
                    if (PhoneStatusUtils.isAppInstalled(activity, qqPackageName)) {
                        // The launch intent serves only to confirm that the installed QQ can be
                        // launched; the chat itself opens through the mqqwpa URI below.
                        PackageManager pm = activity.getPackageManager();
                        Intent launchIntent = pm.getLaunchIntentForPackage(qqPackageName);
                        if (!TextUtils.isEmpty(purchaserQq)) {
                            if (launchIntent != null) {
                                final MyDialog2 dialog = new MyDialog2(activity, "QQ号码\n" + purchaserQq, "", "", true);
                                dialog.setClickListener(new MyDialog2.ClickListenerInterface() {
                                    @Override
                                    public void onOpen() {
                                        // The QQ number becomes the uin parameter of the chat URI,
                                        // and ACTION_VIEW leaves that URI to whichever installed
                                        // app handles it.
                                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + purchaserQq + "&version=1";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCopy() {
                                        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("Label", purchaserQq);
                                        clipboardManager.setPrimaryClip(clipData);
                                        Toast.makeText(activity, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                Toast.makeText(activity, "没有找到应用", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "没有该发单人的QQ联系方式", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }


        /**
         * Fields are package-private so the binding class in the same package can assign them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv)
            ImageView iv;
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.tv2)
            TextView tv2;
            @BindView(R.id.tv3)
            TextView tv3;
            @BindView(R.id.tv4)
            TextView tv4;
            @BindView(R.id.tv5)
            TextView tv5;
            @BindView(R.id.tv_beishu)
            TextView tv_beishu;
            @BindView(R.id.tv_outputmoney)
            TextView tv_outputmoney;
            @BindView(R.id.tv_title)
            TextView tv_title;
            @BindView(R.id.tv_phone)
            TextView tv_phone;
            @BindView(R.id.tv_wechat)
            TextView tv_wechat;
            @BindView(R.id.tv_qq)
            TextView tv_qq;
            @BindView(R.id.tv_commit)
            TextView tv_commit;

            public ViewHolder(View v) {
                super(v);
                // Runs the holder's view binding, which fills all thirteen fields from the row
                // view or throws if an id is missing.
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Appends to the list the adapter already holds and redraws every row instead of only the
         * inserted range.
         */
        public void addOrders(List<OrderListResponseModel.DataBean.OrderListBean> orderList) {
            this.orderList.addAll(orderList);
            notifyDataSetChanged();
        }
    }

    /**
     * Reloads from page 1 with the refresh path. Before onLazyLoad has made the views there is
     * nothing to reload: onLazyLoad loads page 1 itself when the tab is first shown.
     */
    public void dispatchLazyLoad() {
        if (recyclerView == null) {
            return;
        }
        // After this reset, the next load-more asks for page 2 again.
        page = 1;
        loadOrders(page, "onRefresh");
    }
}
