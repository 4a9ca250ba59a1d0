/*
 * Shows a paged list of orders in status WAIT, with buttons to cancel or accept each order and to
 * contact whoever placed it. Each row can expand to a table of its bets. onCreateView sets up the
 * recycler and requests page 1. loadOrders fetches a page of ten and hands a good result to
 * refreshOrders, which either installs a new adapter or appends to the current one. onLoadMore
 * advances the shared page counter, and failures step it back so the same page is asked for again.
 * The adapter's buttons send cancel or accept requests and drop the row on success; an accept that
 * leaves four rows reloads from page 1.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.AcceptIndentResponseModel;
import com.dorvovex.shishiqiushi.bean.DisplayBettingDetailsFragmentModel;
import com.dorvovex.shishiqiushi.bean.OrderListResponseModel;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.DrawableCenterTextView;
import com.dorvovex.shishiqiushi.view.ExpandLayout;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.MyDialog2;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.extendedview.MyListView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * This fragment is its own load-more listener for the recycler. addToCompositeSubscription and
 * sendErrorInfo come from BasicFragment, and the inner adapter calls into this fragment for
 * requests, page resets and starting activities.
 */
public class DisplayOrderDetailsFragment extends BasicFragment implements  OnLoadMoreListener{

    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tbv)
    TitleBarView tbv;

    /**
     * Taken from the recycler in onCreateView. Its status gates onLoadMore, and every load result
     * sets it, so it must be assigned before the first request is sent.
     */
    private LoadMoreFooterView footerView;
    //下面这个负责计算页数
    public int page = 1;
    /**
     * Created when a first-page refresh succeeds with rows, and reused by later appends. It is
     * null until that happens.
     */
    private DisplayOrderDetailsFragmentAdapter adapter;

    //通过网络下载的方法加载列表
    private void loadOrders(final int pager, final String msg) {
        // The common headers are extended with the query: only WAIT orders, page number pager, a
        // fixed page size of 10, and the token saved in shared preferences under "token".
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("status", "WAIT");

        map.put("currentPage", pager + "");
        map.put("pageSize", "10");
        String token = SharedPreferencesUtils.getString2(activity, "token");
        map.put("accessToken", token);
        // The subscription is registered with the fragment's composite subscription. msg names the
        // caller, "onRefresh" or "onLoadMore", and decides how a result or an error is applied.
        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService()
                        .getPlanOrderList(map)
                        .compose(new Transformers<OrderListResponseModel>())
                        .subscribe(new Subscriber<OrderListResponseModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(OrderListResponseModel orderListResponseModel) {
                                // Stops the pull-to-refresh indicator whatever the outcome of the
                                // response; the null check only covers a recycler field that is
                                // not bound.
                                if (iRecyclerView != null) {
                                    iRecyclerView.setRefreshing(false);
                                }
                                // An errcode of "0" means success. Any other code on the first page
                                // hides the list and shows the status text; on a later page it steps
                                // the page back and marks the footer ERROR. Both report the request
                                // map and the error message under "/plan/orderList".
                                if ("0".equals(orderListResponseModel.errcode)) {
                                    // A success with rows passes them to refreshOrders and shows
                                    // the list. A success with no rows ends paging with THE_END.
                                    // On page 1 it also swaps the list for the status text, but on
                                    // a later page the rows already shown stay visible.
                                    if (orderListResponseModel.data.orderList != null && orderListResponseModel.data.orderList.size() > 0) {
                                        //在此处刷新订单

                                        refreshOrders(orderListResponseModel.data, msg);
                                        tvStatus.setVisibility(View.GONE);
                                        iRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        if (pager == 1) {
                                            tvStatus.setVisibility(View.VISIBLE);
                                            iRecyclerView.setVisibility(View.GONE);
                                        }
                                        iRecyclerView.setRefreshing(false);
                                        footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                                    }
                                } else {
                                    if (pager == 1) {
                                        tvStatus.setVisibility(View.VISIBLE);
                                        iRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        // Stepping page back means the next onLoadMore, once the
                                        // footer check passes, increments to the same number again
                                        // and requests the failed page a second time.
                                        page--;
                                        footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                                    }
                                    sendErrorInfo("/plan/orderList", map.toString(), orderListResponseModel.errmsg);
                                }

                            }

                            @Override
                            public void onError(Throwable error) {
                                if (iRecyclerView != null) {
                                    iRecyclerView.setRefreshing(false);
                                }
                                // Transport errors only undo the page step for load-more calls. A
                                // failed first-page load only stops the refresh indicator and
                                // leaves both views' visibility unchanged.
                                if ("onLoadMore".equals(msg)) {
                                    page--;
                                    footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                                }
                            }
                        })
        );
    }

    /**
     * Applies one successful page according to msg. For "onRefresh" it builds a new adapter around
     * the page's own list object and installs it, replacing whatever rows were shown, so later
     * appends go into that same list. For "onLoadMore" it appends a non-empty page and hides the
     * footer, and an empty page marks THE_END. Any other msg with a list changes nothing.
     */
    private void refreshOrders(OrderListResponseModel.DataBean dataBean, String msg) {
        //首先判断当前的数据是否存在，以及列表是否存在
        if (dataBean.orderList != null && dataBean.orderList.size() >= 0) {
            //判断做何种刷新
            if ("onRefresh".equals(msg)) {
                //判断进入哪条分支
                if ("onLoadMore".equals(msg) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    //刷新
                    adapter = new DisplayOrderDetailsFragmentAdapter(activity, dataBean.orderList);
                    iRecyclerView.setIAdapter(adapter);
                }

            } else if ("onLoadMore".equals(msg)) {
                if (dataBean.orderList.size() > 0) {
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addOrders(dataBean.orderList);
                } else {
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // Reached only when the list is null, and this also ends paging.
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout with no parent and then binds the annotated fields. Binding must
        // come first, since every later line here uses tbv or iRecyclerView.
        View inflate = View.inflate(inflater.getContext(), R.layout.displayorderdetailsfragment, null);
        /**
         * 绑定butterknife
         */
        ButterKnife.bind(this, inflate);
        tbv.setTitle("订单列表");

        // Reset so that a view created again for this same fragment instance restarts paging at
        // page 1 rather than at the page it last reached.
        page = 1;
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        //得到下面的加载更多的view
        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        //设置可以加载更多自动
        iRecyclerView.setLoadMoreEnabled(true);

        //去掉刷新的动画效果
        ((SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        //设置recyclerview的方向，是水平排列还是垂直排列,默认是垂直排列VERTICAL
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        //设置监听加载监管
        iRecyclerView.setOnLoadMoreListener(this);

        // The first page is requested only after footerView, the layout manager and the listener
        // are in place, because the response callbacks read the recycler and set the footer
        // status.
        loadOrders(1, "onRefresh");

        return inflate;
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Loads the next page only while footerView.isGoneOrError() holds and at least 10 rows are
        // shown, which is the page size; a shorter list means the last page has been reached. For
        // example, 10 rows after page 1 sets the footer to LOADING, moves page to 2 and requests
        // it, while 7 rows do nothing. The count covers every row loaded so far, so 20 rows after
        // page 2 lead on to page 3.
        if (footerView.isGoneOrError()) {
            if (adapter.getItemCount() >= 10) {
                footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                page += 1;
                loadOrders(page, "onLoadMore");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Returns 0, because this fragment builds its view itself in onCreateView.
        return 0;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adapter over the list of orders passed in, with one row per order. As a non-static inner
     * class it can call the fragment's loadOrders, addToCompositeSubscription, page and
     * startActivity from its button handlers.
     */
    public class DisplayOrderDetailsFragmentAdapter extends RecyclerView.Adapter {
        /**
         * Used to inflate rows, read the stored token and build toasts and dialogs.
         */
        public Activity activity;
        /**
         * The same list object that refreshOrders passed in. addOrders appends to it, and the
         * cancel and accept handlers remove from it, so the rows match the list only through the
         * notify calls that follow each change.
         */
        public List<OrderListResponseModel.DataBean.OrderListBean> orders;

        public DisplayOrderDetailsFragmentAdapter(Activity activity, List<OrderListResponseModel.DataBean.OrderListBean> orders) {
            this.activity = activity;
            this.orders = orders;
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Reassigned to a fresh list on every bind, and each inner list adapter keeps the list it
         * was given. The field therefore points only at the items of the row bound most recently.
         */
        private ArrayList bettingItems;

        /**
         * Inflates a row with no parent and lets ViewHolder bind its views; parent and viewType
         * are not used.
         */
        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(activity, R.layout.displayorderdetailsfragmentadapter, null);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //调用数据的方法
            bindHolder((ViewHolder) holder, position);
        }

    /**
     * Fills one row from orders[position]: header texts, a bet table for the inner list, the
     * expanded state, and click handlers for expanding, cancelling, accepting and contacting. The
     * handlers capture position as it was at bind time. Each bind replaces the handlers left on a
     * reused holder's views by the previous bind.
     */
    public void bindHolder(final ViewHolder holder, final int position) {
        //对象绑定方法，下面是具体实现数据的方法
        bettingItems = new ArrayList<>();
        bettingItems.clear();
        // Row 0 of the bet table is this header. DisplayBettingDetailsFragmentAdapter centres row
        // 0 and left-aligns every later row.
        bettingItems.add(new DisplayBettingDetailsFragmentModel("选项", "注数", "理论奖金"));
        holder.tv1.setText(orders.get(position).title);
        holder.tv2.setText("订单编号：" + orders.get(position).indentId);
        //如果文字超过过关方式的长度，则需要截取一部分进行显示
        String middleMessage = orders.get(position).playType;
        // A play type longer than 21 characters is cut to its first 16 plus "...". A 25-character
        // value therefore shows as 19 characters, while one of exactly 21 is shown whole.
        if (middleMessage.length() > 21) {
            middleMessage = middleMessage.substring(0, 16);
            middleMessage += "...";
        }

        holder.tv3.setText("过关方式：" + middleMessage);
        holder.tv4.setText("预估中奖金额：" + "待开奖");
        holder.tv5.setText("下单时间：" + orders.get(position).createTime);
        holder.tv_beishu.setText(orders.get(position).multiple + "倍");
        holder.tv_outputmoney.setText(orders.get(position).principal + "元");
        holder.expandLayout.setVisibility(View.GONE);
        // Each bet entry becomes one table row. Its matches are joined as "weekstr team (value
        // rate) ", with team names cut to 3 characters and a newline between matches but not after
        // the last. Two matches thus give two lines in the first column, and the entry's note and
        // bonus fill the other two columns.
        if (orders.get(position) != null && orders.get(position).list != null && orders.get(position).list.size() > 0) {
            for (int i = 0; i < orders.get(position).list.size(); i++) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < orders.get(position).list.get(i).matches.size(); j++) {
                    sb.append(orders.get(position).list.get(i).matches.get(j).weekstr).append(" ");
                    String h_Team = orders.get(position).list.get(i).matches.get(j).hTeam;
                    if (h_Team.length() > 3) {
                        h_Team = h_Team.substring(0, 3);
                    }
                    sb.append(h_Team).append(" ").append("(");
                    sb.append(orders.get(position).list.get(i).matches.get(j).playTypeValue).append(" ");
                    sb.append(orders.get(position).list.get(i).matches.get(j).playRate).append(") ");
                    if (j < orders.get(position).list.get(i).matches.size() - 1) {
                        sb.append("\n");
                    }
                }
                bettingItems.add(new DisplayBettingDetailsFragmentModel(sb.toString(), orders.get(position).list.get(i).note, orders.get(position).list.get(i).bonus));
            }
        }
        //下面给hodler里adapter
        holder.listview.setAdapter(new DisplayBettingDetailsFragmentAdapter(activity, bettingItems));

        // The expanded state lives on the order's flag rather than on the holder, so a recycled
        // holder shows each order's own state.
        if (orders.get(position).flag){
            holder.expandLayout.setVisibility(View.VISIBLE);
        } else {
            holder.expandLayout.setVisibility(View.GONE);
        }

        // Flips the flag and the panel together, then rebinds this position so the row is drawn
        // again from the new flag.
        holder.rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orders.get(position).flag){
                    holder.expandLayout.setVisibility(View.GONE);
                    orders.get(position).flag = false;
                }else {
                    holder.expandLayout.setVisibility(View.VISIBLE);
                    orders.get(position).flag = true;
                }
                notifyItemChanged(position);
            }
        });

        //总体部分结束

        //-----------------------------------------------------------------
        //----------------挑选和否点击的部分-----------------------------
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel sends the order id and the stored token. On errcode "0" the order is
                // removed from the list, and the rows from position onward are rebound so their
                // handlers capture their new positions. Any other code shows errmsg, and a failed
                // request shows nothing.
                ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
                map.put("indentId", orders.get(position).indentId);
                String token = SharedPreferencesUtils.getString2(activity, "token");
                map.put("accessToken", token);
                addToCompositeSubscription(
                        Retrofit_RequestUtils.getApiService()
                                .cancelIndent(map)
                                .compose(new Transformers<AcceptIndentResponseModel>())
                                .subscribe(new Subscriber<AcceptIndentResponseModel>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(AcceptIndentResponseModel acceptIndentResponseModel) {
                                        if ("0".equals(acceptIndentResponseModel.errcode)) {
                                            Toast.makeText(activity, "撤单成功", Toast.LENGTH_SHORT).show();
                                            //在此处更新界面
                                            orders.remove(position);
                                            notifyItemRemoved(position);
                                            //这里处理item下边项目移动造成内部bug
                                            notifyItemRangeChanged(position, getItemCount());
                                        } else {
                                            Toast.makeText(activity, acceptIndentResponseModel.errmsg , Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable error) {

                                    }
                                })
                );

            }
        });

        holder.tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept sends the same fields as cancel and removes the row the same way on
                // success. If exactly 4 orders are then left, the fragment resets page to 1 and
                // reloads, which installs a new adapter; with 5 or 3 left nothing is reloaded. A
                // failed request shows the error's text.
                ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
                map.put("indentId", orders.get(position).indentId);
                String token = SharedPreferencesUtils.getString2(activity, "token");
                map.put("accessToken", token);
                addToCompositeSubscription(
                        Retrofit_RequestUtils.getApiService()
                                .acceptIndent(map)
                                .compose(new Transformers<AcceptIndentResponseModel>())
                                .subscribe(new Subscriber<AcceptIndentResponseModel>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onNext(AcceptIndentResponseModel acceptIndentResponseModel) {
                                        if ("0".equals(acceptIndentResponseModel.errcode)) {
                                            //在此处更新界面
                                            orders.remove(position);
                                            notifyItemRemoved(position);
                                            //这里处理item下边项目移动造成内部bug
                                            notifyItemRangeChanged(position, getItemCount());
                                            Toast.makeText(activity, "出票成功", Toast.LENGTH_SHORT).show();
                                            if (orders != null && orders.size() == 4) {
                                                page = 1;
                                                loadOrders(page, "onRefresh");
                                            }
                                        } else {
                                            Toast.makeText(activity, acceptIndentResponseModel.errmsg , Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                })
                );
            }
        });
        //-----------------------------------------------------------------

        //-----------------------------------------------------------------
        //----------------发单人联联系方式-----------------------------
        final String purchaserWechat = orders.get(position).purchaserWechat;
        // The contact details are read once per bind into final locals so that the click and
        // dialog callbacks below can use them.
        final String purchaserQq = orders.get(position).purchaserQq;
        final String purchaserPhone = orders.get(position).purchaserPhone;
        //先恢复一下正常的文字
        if (TextUtils.isEmpty(purchaserWechat)) {
            // Each contact button shows its label and the value, or 暂无 when the value is null or
            // empty, since TextUtils.isEmpty treats both cases alike.
            holder.tv_wechat.setText("微信\n" + "暂无");
        } else {
            holder.tv_wechat.setText("微信\n" + purchaserWechat);
        }
        if (TextUtils.isEmpty(purchaserQq)) {
            holder.tv_qq.setText("QQ\n" + "暂无");
        } else {
            holder.tv_qq.setText("QQ\n" + purchaserQq);
        }
        if (TextUtils.isEmpty(purchaserPhone)) {
            holder.tv_phone.setText("电话\n" + "暂无");
        } else {
            holder.tv_phone.setText("电话\n" + purchaserPhone);
        }

        //更新标题
        if (!TextUtils.isEmpty(orders.get(position).purchaserName)) {
            // The poster's name is added to the section title only when it is present.
            holder.tv_title.setText("发单人联系方式" + " (" + orders.get(position).purchaserName + ")");
        } else {
            holder.tv_title.setText("发单人联系方式");
        }
        // Phone: with a number, a dialog offers to dial it or copy it; without one, a toast says
        // there is none.
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(purchaserPhone)) {
                    final MyDialog2 dialog = new MyDialog2(activity, "电话号码\n" + purchaserPhone, "", "", true);
                    dialog.setClickListener(new MyDialog2.ClickListenerInterface() {
                        @Override
                        public void onOpen() {
                            //开始拨打电话
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + purchaserPhone));
                            //检测是否有拨打电话的权限
                            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                // ACTION_CALL needs CALL_PHONE. When that permission is not
                                // granted, the tap does nothing and no permission is requested.
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onCopy() {

                            // Copies the raw value under the clip label "Label" and confirms with
                            // a toast.
                            ClipboardManager systemService = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            //将要复制的内容放入系统剪切板中
                            systemService.setPrimaryClip(ClipData.newPlainText("Label", purchaserPhone));
                            Toast.makeText(activity, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            // In this code only onCancel dismisses the dialog.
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
            public void onClick(View view) {
                // WeChat: the install check comes first, so a missing app is reported even when
                // the poster has no WeChat id. The open action starts the app's launcher activity
                // in a new task, and that intent carries no id, so the id reaches WeChat only
                // through the copy action.
                if (PhoneStatusUtils.isAppInstalled(activity, "com.tencent.mm")) {
                    if (!TextUtils.isEmpty(purchaserWechat)) {
                        final MyDialog2 dialog = new MyDialog2(activity, "微信号码\n" + purchaserWechat, "", "", true);
                        dialog.setClickListener(new MyDialog2.ClickListenerInterface() {
                            @Override
                            public void onOpen() {
                                //打开微信
                                Intent intent = new Intent();
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            }

                            @Override
                            public void onCopy() {
                                //得到该控件的剪切板的manager
                                ClipboardManager systemService = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                //将要复制的内容放入系统剪切板中
                                systemService.setPrimaryClip(ClipData.newPlainText("Label", purchaserWechat));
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
            public void onClick(View view) {
                //首先判断手机是否安装QQ
                if (PhoneStatusUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                    // QQ must be installed and also have a launch intent. That intent is only
                    // tested for null and is never started itself.
                    PackageManager packageManager = activity.getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
                    if (!TextUtils.isEmpty(purchaserQq)) {
                        if (intent != null) {
                            final MyDialog2 dialog = new MyDialog2(activity, "QQ号码\n" + purchaserQq, "", "", true);
                            dialog.setClickListener(new MyDialog2.ClickListenerInterface() {

                                // Opens a chat with the QQ number through the mqqwpa scheme using
                                // ACTION_VIEW. startActivity throws ActivityNotFoundException when
                                // no app handles that URI.
                                @Override
                                public void onOpen() {
                                    //拉起qq聊天界面
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + purchaserQq + "&version=1")));
                                }

                                @Override
                                public void onCopy() {
                                    //得到该控件的剪切板的manager
                                    ClipboardManager systemService = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    //将要复制的内容放入系统剪切板中
                                    systemService.setPrimaryClip(ClipData.newPlainText("Label", purchaserQq));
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
        //-----------------------------------------------------------------
    }

        /**
         * Appends to the list this adapter already holds, which is the list of the first page, and
         * then redraws every row.
         */
        public void addOrders(List<OrderListResponseModel.DataBean.OrderListBean> orderListBeans){
            orders.addAll(orderListBeans);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Holds one row's views. The constructor binds them through the generated ViewBinding,
         * which throws when the row layout lacks any of these ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl1)
            RelativeLayout rl1;
            @BindView(R.id.listview)
            MyListView listview;
            @BindView(R.id.expandLayout)
            ExpandLayout expandLayout;
            @BindView(R.id.tv_cancel)
            DrawableCenterTextView tv_cancel;
            @BindView(R.id.tv_commit)
            DrawableCenterTextView tv_commit;
            @BindView(R.id.tv_phone)
            DrawableCenterTextView tv_phone;
            @BindView(R.id.tv_wechat)
            DrawableCenterTextView tv_wechat;
            @BindView(R.id.tv_qq)
            DrawableCenterTextView tv_qq;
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

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }


        /**
         * 下面这个是每一个RecyclerView条目对应的内部ListView
         * 的适配器
         */
        public class DisplayBettingDetailsFragmentAdapter extends BaseAdapter {
            /**
             * Context used to inflate the table rows.
             */
            public Activity activity;
            /**
             * These hold the text views of the row built most recently by getView, and each call
             * overwrites them.
             */
            private TextView titleView;
            private TextView titleView2;
            private TextView titleView3;

            /**
             * Table data, where index 0 is the header row added in bindHolder.
             */
            public List<DisplayBettingDetailsFragmentModel> models;

            public DisplayBettingDetailsFragmentAdapter(Activity activity,
                                                        List<DisplayBettingDetailsFragmentModel> models) {
                this.activity = activity;
                this.models = models;
            }

            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                // Each call inflates a new row, leaves the passed-in view unused, and fills its
                // three columns from models[i]. Row 0 is centred as the header, and the other rows
                // are left-aligned and centred vertically.
                View inflate = View.inflate(activity, R.layout.displaybettingdetailsfragmentadapter, null);
                titleView = (TextView) inflate.findViewById(R.id.tv1);
                titleView2 = (TextView) inflate.findViewById(R.id.tv2);
                titleView3 = (TextView) inflate.findViewById(R.id.tv3);
                //首先判定item是否是第一个
                if (i == 0) {
                    titleView.setGravity(Gravity.CENTER);
                } else {
                    titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                }


                titleView.setText(models.get(i).value1);
                titleView2.setText(models.get(i).value2);
                titleView3.setText(models.get(i).value3);

                return inflate;
            }

        }
        //--------------------------------------------------------------------------------------------------------------------------------

}
