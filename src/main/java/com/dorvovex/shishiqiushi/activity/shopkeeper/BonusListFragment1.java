/*
 * Shows a paged list of orders requested with status WINNING, lets the user pay each one out, and
 * lets the user reach the purchaser by phone, tv_wechat or tv_qq. onLazyLoad sets up the
 * IRecyclerView and asks for page 1. loadOrders fetches a page and passes non-empty results to
 * refreshList, which builds a new adapter on refresh or appends to the current one on load more.
 * The page field, the footer status and the adapter's orderList are shared across these callbacks:
 * onLoadMore raises page before a request and onError lowers it again. A successful payout removes
 * its row and tells the second fragment in the fragment manager to reload.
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
import android.support.v7.widget.SimpleItemAnimator;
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
import com.dorvovex.shishiqiushi.bean.AcceptIndentResponseModel;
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

/**
 * Implements OnLoadMoreListener so the IRecyclerView it registers with in onLazyLoad can call
 * onLoadMore.
 */
public class BonusListFragment1 extends BasicFragment implements OnLoadMoreListener {



    /**
     * Null until the first non-empty refresh response. Each later refresh replaces it with a new
     * adapter wrapped around that response's list.
     */
    private BonusListFragmentAdapter adapter;

    /**
     * These three views are looked up again from the content view each time onLazyLoad runs.
     */
    private IRecyclerView recyclerView;
    private TextView statusView;
    private LoadMoreFooterView footerView;



    @Override
    protected int getLayoutId() {
        return R.layout.bonuslistfragment;
    }

    /**
     * Configures the recycler before requesting page 1. Change animations are turned off so that
     * the notifyItemRangeChanged after a payout redraws rows in place without the default change
     * cross-fade.
     */
    @Override
    protected void onLazyLoad() {
        statusView = (TextView) getContentView().findViewById(R.id.tv_status);
        recyclerView = (IRecyclerView) getContentView().findViewById(R.id.recyclerview);
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Load more is enabled before the first request, so the footer can later hand control to
        // onLoadMore.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);
        // Runs on every tab show; a refresh replaces the list, so it starts again from page 1.
        page = 1;
        loadOrders(page, "onRefresh");

    }

    /**
     * The next page to request, starting at 1. onLoadMore increments it; onLazyLoad and a payout
     * that leaves four rows reset it to 1.
     */
    public int page = 1;

    /**
     * Requests one page of ten orders. action is either onRefresh or onLoadMore, and it decides
     * both how refreshList merges the result and whether a failure rolls page back. The
     * subscription goes through addToCompositeSubscription, so it is held with the fragment's
     * other requests.
     */
    private void loadOrders(final int page, final String action) {
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("status", "WINNING");
        // The page number is sent as text, for example page 3 becomes "3", next to a fixed
        // pageSize of 10.
        params.put("currentPage", page + "");
        params.put("pageSize", "10");
        // The token saved in shared preferences identifies the user to the server.
        params.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getPlanOrderList(params).compose(new Transformers())
                .subscribe(new Subscriber<OrderListResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the refresh indicator whichever way the request ends.
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        // Only a failed load-more undoes the increment made in onLoadMore. For
                        // example, if page 3 fails the field returns to 2, so the next attempt
                        // asks for 3 again. The ERROR footer is one of the states onLoadMore
                        // accepts for a retry.
                        if ("onLoadMore".equals(action)) {
                            BonusListFragment1.this.page--;
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                        }
                    }

                    @Override
                    public void onNext(OrderListResponseModel integer) {
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        // errcode "0" means success. Any other value is reported with
                        // sendErrorInfo, replaces the list with the status view and shows errmsg.
                        if ("0".equals(integer.errcode)) {
                            if (integer.data.orderList != null && integer.data.orderList.size() > 0) {
                                refreshList(integer.data, action);
                                statusView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                            } else {
                                // page here is this request's parameter, not the field. An empty
                                // first page swaps the list for the status view. An empty later
                                // page keeps the rows already shown and only marks the footer
                                // THE_END.
                                if (page == 1) {
                                    statusView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);

                                }
                                recyclerView.setRefreshing(false);
                                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // Reports the endpoint path together with the sent params and the
                            // server message.
                            sendErrorInfo("/plan/orderList",params.toString(),integer.errmsg);
                            statusView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            Toast.makeText(activity, integer.errmsg, Toast.LENGTH_SHORT).show();
                        }


                    }
                }));

    }

    @Override
    public void onLoadMore() {
        // 加载下一页数据:如果当前是错误状态，或者加载完成和隐藏状态，也就是"查看更多"状态，则可以进一步加载。否则不加载。

        if (footerView.isGoneOrError()) {
            // Asks for more only when at least six rows are shown. A first page with fewer than
            // six orders therefore never requests page 2.
            if (adapter.getItemCount() >= 6 ) {
                footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                // The field is raised before the request, so onError can lower it by exactly one
                // if this page fails.
                page++;
                loadOrders(page, "onLoadMore");
            }
        }
    }

    /**
     * Wraps orderList directly instead of copying it. refreshList hands in the response's list,
     * appendOrders adds to it, and a payout removes from it, all in place.
     */
    public class BonusListFragmentAdapter extends RecyclerView.Adapter<BonusListFragmentAdapter.ViewHolder> {

        public Activity context;
        public List<OrderListResponseModel.DataBean.OrderListBean> orderList;

        public BonusListFragmentAdapter(Activity context, List<OrderListResponseModel.DataBean.OrderListBean> orderList) {
            this.context = context;
            this.orderList = orderList;
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            // Inflated without a parent, so the row's root layout params are not taken from the
            // RecyclerView.
            View contentView = View.inflate(context, R.layout.bonuslistfragmentadapter, null);
            return new ViewHolder(contentView);
        }

        /**
         * Fills every view from the order at po and attaches new click listeners on each bind. A
         * recycled holder therefore acts on the order it currently shows.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int po) {
            holder.tv1.setText(orderList.get(po).title);
            holder.tv2.setText("订单号：" + orderList.get(po).indentId);
            // Play types longer than 21 characters are cut to their first 16 plus "...". A
            // 25-character value shows 16 characters and the dots, while one of exactly 21 shows
            // in full.
            holder.tv3.setText("过关方式：" + (orderList.get(po).playType.length() > 21 ?
                    orderList.get(po).playType.substring(0, 16) + "..." : orderList.get(po).playType));
            holder.tv5.setText("下单时间：" + orderList.get(po).createTime);
            String str = "预估中奖金额：" + orderList.get(po).truthBonus + "元";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            // Colours only the first seven characters, the label before the amount, in #3b3b3b.
            // The amount and the unit keep the view's own text colour.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#3b3b3b")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv4.setText(style);

            // The purchaser name is appended in parentheses only when it is non-empty.
            if (!TextUtils.isEmpty(orderList.get(po).purchaserName)) {
                holder.tv_title.setText("发单人联系方式 (" + orderList.get(po).purchaserName + ")");
            } else {
                holder.tv_title.setText("发单人联系方式");
            }
            holder.tv_beishu.setText(orderList.get(po).multiple + "倍");
            holder.tv_outputmoney.setText(orderList.get(po).principal + "元");
            // Hidden on every row. INVISIBLE rather than GONE keeps its space in the layout.
            holder.iv.setVisibility(View.INVISIBLE);

            holder.tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the order object before the request. The response handler can then
                    // find the row's current position with indexOf, which may differ from po if
                    // other rows were removed meanwhile.
                    final OrderListResponseModel.DataBean.OrderListBean order = orderList.get(po);
                    ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
                    params.put("accessToken", SharedPreferencesUtils.getString2(context, "token"));
                    params.put("indentId", order.indentId);
                    // Sends acceptIndent with the user's token and this order's indentId.
                    addToCompositeSubscription(Retrofit_RequestUtils.getApiService().acceptIndent(params).compose(new Transformers())
                            .subscribe(new Subscriber<AcceptIndentResponseModel>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(AcceptIndentResponseModel acceptIndentResponseModel) {
                                    if ("0".equals(acceptIndentResponseModel.errcode)) {
                                        // On success, the fragment at index 1 of the fragment
                                        // manager's list is cast to BonusListFragment2 and told to
                                        // lazy-load again, so that list reloads.
                                        BonusListFragment2 bonusListFragment2 = (BonusListFragment2)getFragmentManager().getFragments().get(1);
                                        bonusListFragment2.dispatchLazyLoad();
                                        int index = orderList.indexOf(order);
                                        // indexOf gives -1 when the order is no longer in this
                                        // adapter's list, and then no row is removed.
                                        if (index >= 0) {
                                            orderList.remove(index);
                                            notifyItemRemoved(index);
                                            // Rebinds rows from the removed index onward, so their
                                            // click handlers, which capture po at bind time, get
                                            // the shifted positions. For example, removing row 2
                                            // of 8 leaves 7 rows and rebinds from 2 with a count
                                            // of 7.
                                            notifyItemRangeChanged(index, getItemCount());
                                        }

                                        Toast.makeText(context, "派奖成功", Toast.LENGTH_SHORT).show();
                                        // 剩余条目只有4条时重新加载第一页
                                        if(null!=orderList&&orderList.size()==4){
                                            page=1;
                                            loadOrders(page, "onRefresh");
                                        }
                                    } else {
                                        Toast.makeText(context, acceptIndentResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }));
                }
            });

            // The contact values are copied into finals for the listeners below. An empty value is
            // shown as the placeholder text instead.
            final String wechat = orderList.get(po).purchaserWechat;
            final String purchaserQq = orderList.get(po).purchaserQq;
            final String purchaserPhone = orderList.get(po).purchaserPhone;
            holder.tv_wechat.setText("微信\n" + (!TextUtils.isEmpty(wechat) ? wechat : "暂无"));
            holder.tv_qq.setText("QQ\n" + (!TextUtils.isEmpty(purchaserQq) ? purchaserQq : "暂无"));
            holder.tv_phone.setText("电话\n" + (!TextUtils.isEmpty(purchaserPhone) ? purchaserPhone : "暂无"));
            // With a phone number, opens a dialog whose open, copy and cancel actions call, copy
            // the number or dismiss. Without one, it only shows a toast.
            holder.tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(purchaserPhone)) {
                        final MyDialog2 dialog2 = new MyDialog2(context, "电话号码\n" + purchaserPhone, "", "", true);
                        dialog2.setClickListener(new MyDialog2.ClickListenerInterface() {
                            @Override
                            public void onOpen() {
                                Intent intent0 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + purchaserPhone));
                                // The call starts only when CALL_PHONE is already granted.
                                // Otherwise onOpen does nothing, and no permission is requested
                                // here.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(intent0);
                                }
                            }

                            @Override
                            public void onCopy() {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("Label", purchaserPhone);
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                Toast.makeText(context, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                dialog2.dismiss();
                            }
                        });
                        dialog2.show();
                    } else {
                        Toast.makeText(context, "没有该发单人的电话联系方式", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            holder.tv_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks that the package com.tencent.mm is installed before checking whether
                    // the purchaser has a tv_wechat id.
                    if (PhoneStatusUtils.isAppInstalled(context, "com.tencent.mm")) {
                        if (!TextUtils.isEmpty(wechat)) {
                            final MyDialog2 dialog2 = new MyDialog2(context, "微信号码\n" + wechat, "", "", true);
                            dialog2.setClickListener(new MyDialog2.ClickListenerInterface() {
                                @Override
                                public void onOpen() {
                                    Intent intent = new Intent();
                                    // Opens that package's launcher activity in a new task. The id
                                    // itself is not passed along, so the dialog's copy action is
                                    // the way to carry it over.
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.setAction(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCopy() {
                                    //获取剪贴板管理器：

                                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                                    // 创建普通字符型ClipData

                                    ClipData mClipData = ClipData.newPlainText("Label", wechat);

                                    // 将ClipData内容放到系统剪贴板里。

                                    cm.setPrimaryClip(mClipData);

                                    Toast.makeText(context, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCancel() {
                                    dialog2.dismiss();
                                }
                            });
                            dialog2.show();
                        } else {
                            Toast.makeText(context, "没有该发单人的微信联系方式", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            holder.tv_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires the package com.tencent.mobileqq to be installed and to have a
                    // launch intent. That intent is used only as a presence check and is never
                    // started.
                    if (PhoneStatusUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
                        PackageManager pm = context.getPackageManager();

                        Intent intent = pm.getLaunchIntentForPackage("com.tencent.mobileqq");
                        if (!TextUtils.isEmpty(purchaserQq)) {
                            if (intent != null) {
                                final MyDialog2 dialog2 = new MyDialog2(context, "QQ号码\n" + purchaserQq, "", "", true);
                                dialog2.setClickListener(new MyDialog2.ClickListenerInterface() {
                                    @Override
                                    public void onOpen() {
                                        // Opens a chat URI with the purchaser's number as its uin
                                        // parameter through ACTION_VIEW, rather than launching the
                                        // app's main screen.
                                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + purchaserQq + "&version=1";
                                        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(qqUrl)));

                                    }

                                    @Override
                                    public void onCopy() {
                                        //获取剪贴板管理器：

                                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                                        // 创建普通字符型ClipData

                                        ClipData mClipData = ClipData.newPlainText("Label", purchaserQq);

                                        // 将ClipData内容放到系统剪贴板里。

                                        cm.setPrimaryClip(mClipData);

                                        Toast.makeText(context, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {
                                        dialog2.dismiss();
                                    }
                                });
                                dialog2.show();

                            } else {
                                Toast.makeText(context, "没有找到应用", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "没有该发单人的QQ联系方式", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }

        /**
         * Field names match the ids in the item layout. ButterKnife.bind in the constructor fills
         * them through the matching _ViewBinding class, so they must not be private.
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
            @BindView(R.id.tv_title)
            TextView tv_title;
            @BindView(R.id.tv_outputmoney)
            TextView tv_outputmoney;
            @BindView(R.id.tv_phone)
            TextView tv_phone;
            @BindView(R.id.tv_wechat)
            TextView tv_wechat;
            @BindView(R.id.tv_qq)
            TextView tv_qq;
            @BindView(R.id.tv_commit)
            TextView tv_commit;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Adds to the shared list and redraws, so the loaded page shows at once.
         */
        public void appendOrders(List<OrderListResponseModel.DataBean.OrderListBean> list) {
            orderList.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Called only after loadOrders has found a non-empty list. On refresh, it always builds a new
     * adapter around the response's list and installs it with setIAdapter, which drops earlier
     * rows. On load more, it hides the footer and appends the rows to the current adapter.
     */
    private void refreshList(OrderListResponseModel.DataBean result, String action) {
        if (result.orderList != null) {
            if ("onRefresh".equals(action)) {
                if ("onLoadMore".equals(action) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new BonusListFragmentAdapter(activity, result.orderList);
                    recyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(action)) {
                if (result.orderList.size() > 0) {
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    // Needs an adapter left by an earlier refresh, since load more only ever
                    // appends to it.
                    adapter.appendOrders(result.orderList);
                } else {
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }
}
