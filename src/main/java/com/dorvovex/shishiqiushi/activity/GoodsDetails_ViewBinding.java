/*
 * Connects GoodsDetails to its layout with ButterKnife: the constructor finds each view by id in
 * source and stores it in the activity's matching field, and for the six clickable views it
 * attaches a DebouncingOnClickListener that forwards to GoodsDetails.onClick. A required view that
 * is missing from the layout or has another type makes the lookup or cast throw. The clickable
 * views are also kept here so unbind can detach their listeners after clearing every field. unbind
 * works once; a second call throws.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyListView;

public class GoodsDetails_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to detect a second call.
   */
  private GoodsDetails target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View viewBackMoney;

  private View viewNoBackMoney;

  private View viewBtnBuy;

  private View viewBtnBack;

  private View viewQqServer;

  private View viewTvTong;

  public GoodsDetails_ViewBinding(final GoodsDetails target, View source) {
    this.target = target;

    View view;
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'matchDate'", TextView.class);
    target.pieceProgrammer = Utils.findRequiredViewAsType(source, R.id.piece_programmer, "field 'pieceProgrammer'", TextView.class);
    // One lookup serves both the field and the click listener; the description string names both
    // and appears in the error when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_money, "field 'backMoney' and method 'onClick'");
    target.backMoney = Utils.castView(view, R.id.back_money, "field 'backMoney'", Button.class);
    viewBackMoney = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after handling one, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_back_money, "field 'noBackMoney' and method 'onClick'");
    target.noBackMoney = Utils.castView(view, R.id.no_back_money, "field 'noBackMoney'", Button.class);
    viewNoBackMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    target.goodsDetails = Utils.findRequiredViewAsType(source, R.id.goods_details, "field 'goodsDetails'", MyListView.class);
    target.gvRb = Utils.findRequiredViewAsType(source, R.id.gv_rb, "field 'gvRb'", GridView.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.qq_server, "field 'qqServer' and method 'onClick'");
    target.qqServer = Utils.castView(view, R.id.qq_server, "field 'qqServer'", TextView.class);
    viewQqServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tong, "field 'tvTong' and method 'onClick'");
    target.tvTong = Utils.castView(view, R.id.tv_tong, "field 'tvTong'", TextView.class);
    viewTvTong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetails target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.homeName = null;
    target.guestName = null;
    target.matchDate = null;
    target.pieceProgrammer = null;
    target.backMoney = null;
    target.noBackMoney = null;
    target.btnBuy = null;
    target.titleName = null;
    target.btnBack = null;
    target.recommendName = null;
    target.goodsDetails = null;
    target.gvRb = null;
    target.scollview = null;
    target.qqServer = null;
    target.tvTong = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    viewBackMoney.setOnClickListener(null);
    viewBackMoney = null;
    viewNoBackMoney.setOnClickListener(null);
    viewNoBackMoney = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewQqServer.setOnClickListener(null);
    viewQqServer = null;
    viewTvTong.setOnClickListener(null);
    viewTvTong = null;
  }
}
