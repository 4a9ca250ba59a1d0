/*
 * Shows one match's product for sale: the launching intent supplies matchId and team names, a
 * request fetches the product entries for that match, and the response fills a grid of advice
 * categories and a list of detail images from the first entry. Grid taps and the two refund
 * buttons all lead into selectCategory, which finds the entry for the chosen category and prices
 * it by refundFlag. The resulting id, price, category and flag stay in fields that the buy click
 * copies into the order screen's intent, or the click opens login first. onResume stamps a time
 * and each onPause posts the elapsed milliseconds to a tracking endpoint.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.ProductDetail;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.StringUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex_common.extendedview.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页面
 */

public class GoodsDetails extends BasicActivity {

    @BindView(R.id.qq_server)
    TextView qqServer;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.home_name)
    TextView homeName;
    @BindView(R.id.guest_name)
    TextView guestName;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.goods_details)
    MyListView goodsDetails;
    @BindView(R.id.gv_rb)
    GridView gvRb;
    @BindView(R.id.piece_programmer)
    TextView pieceProgrammer;
    @BindView(R.id.back_money)
    Button backMoney;
    @BindView(R.id.no_back_money)
    Button noBackMoney;
    @BindView(R.id.toolbar_title)
    TextView titleName;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.scollview)
    ScrollView scollview;
    @BindView(R.id.match_date)
    TextView matchDate;
    @BindView(R.id.recommend_name)
    TextView recommendName;
    @BindView(R.id.tv_tong)
    TextView tvTong;

    /**
     * Non-empty url1..url6 of the first product entry, kept in that order; rebuilt on each
     * showGoodsImages call and handed to MyBaseAdapter.
     */
    private ArrayList<String> imageUrls;

    /**
     * adviceCategory of each product entry, indexed like the grid cells, so a grid position or
     * selectedPosition becomes a category through categoryIds.get(position).
     */
    private ArrayList<Integer> categoryIds;
    private String matchId;
    private String homeTeamName;
    private String guestTeamName;
    private String matchDateValue;
    /**
     * Index of the highlighted grid cell; MySimpleAdapter.getView compares each position against
     * it, and the refund buttons reprice the category at this index.
     */
    private int selectedPosition;
    private int productId;
    private String productTitle;
    /**
     * Holds a category value, not a grid index; the buy click sends it under the "recommend_name"
     * extra.
     */
    private int selectedCategory = 1;
    /**
     * "0" makes updatePrice use priceRefund and "1" makes it use priceNoRefund; the buy click
     * forwards the flag as "isBack".
     */
    private String refundFlag = "0";
    private int price;
    /**
     * Set in onResume; onPause subtracts it from the current time to report how long the screen
     * was shown.
     */
    private long resumeTime;
    /**
     * One object reused by every onPause; each put replaces the same key, so each report carries
     * only the latest values.
     */
    private JSONObject burryPointParams = new JSONObject();
    /**
     * Set from the parsed response in onSuccess; grid and refund clicks pass it back to
     * selectCategory.
     */
    public ProductDetail productDetail;
    private String productName;
    private MySimpleAdapter categoryAdapter;
    private String categoryDesc;
    private View inflatedView;
    /**
     * Assigned inside selectCategory's loop; the buy click reads its titleUrl for the "logoUrl"
     * extra.
     */
    private ProductDetail.ListDetail selectedDetail;


    /**
     * Must run after ButterKnife.bind, because it writes to bound views, and before
     * requestProductDetail, which sends the matchId read here.
     */
    private void initData() {
        titleName.setText("商品详情");
        Intent intent = getIntent();
        homeTeamName = intent.getStringExtra("homeTeamName");
        guestTeamName = intent.getStringExtra("guestTeamName");
        matchId = intent.getStringExtra("matchId");
        matchDateValue = intent.getStringExtra("matchDate");
        homeName.setText(homeTeamName);
        guestName.setText(guestTeamName);
        matchDate.setText(DateUtils.formatAsMonthDayTime(matchDateValue));

        SharedPreferencesUtils.putString(getApplicationContext(), "homeTeamName", homeTeamName);
        SharedPreferencesUtils.putString(getApplicationContext(), "guestTeamName", guestTeamName);
        SharedPreferencesUtils.putString(getApplicationContext(), "matchId", matchId);
        SharedPreferencesUtils.putString(getApplicationContext(), "matchDate", matchDateValue);
        // 得到要添加的子View对象
        inflatedView = getLayoutInflater().inflate(R.layout.radio_button_item, null);
        qqServer.setVisibility(View.VISIBLE);
    }

    /**
     * Scans every entry and, for each whose adviceCategory equals selected, reprices through
     * updatePrice and copies its id, name and description; with duplicate categories the last
     * match wins, and with no match the previous price and labels stay. Example: entries with
     * categories [1, 2, 3], selected 2 and refundFlag "1" show the second entry's priceNoRefund.
     * It ends by making the refund buttons clickable again, undoing the lock that the refund
     * clicks set before calling it.
     */
    private void selectCategory(int selected, String refundFlag, ProductDetail detail) {

        ArrayList<ProductDetail.ListDetail> datas = detail.data;
        for (int i = 0; i < datas.size(); i++) {
            selectedDetail = datas.get(i);
            if (selectedDetail.adviceCategory == selected) {
                updatePrice(refundFlag, selectedDetail);
                productId = selectedDetail.id;
                productTitle = selectedDetail.name;
                categoryDesc = selectedDetail.adviceCategoryDesc;
            }
        }
        setButtonsClickable(true);
    }

    private void bindProductDetail(ProductDetail detail) {

        // The first entry supplies the header image and the image list for every category. An
        // empty or null list makes the buy button and both refund buttons unclickable.
        if (detail != null && detail.data != null && detail.data.size() > 0) {
            showGoodsImages(detail.data.get(0));
            // 解析返回数据
            ArrayList<ProductDetail.ListDetail> datas = detail.data;
            LogUtils.log("几种推荐类型：" + datas.size());
            // dataList and categoryIds are filled in the same loop, so index i in both refers to
            // grid cell i and product entry i.
            List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
            categoryIds = new ArrayList<Integer>();
            for (int i = 0; i < datas.size(); i++) {
                categoryIds.add(datas.get(i).adviceCategory);
                Map<String, Object> listItem = new HashMap<String, Object>();
                listItem.put("title", datas.get(i).adviceCategoryDesc);
                dataList.add(listItem);
            }
            setupCategoryGrid(dataList);
            // 默认选中第一项
            selectedCategory = categoryIds.get(0);
            selectCategory(categoryIds.get(0), refundFlag, detail);
        } else {
            btnBuy.setClickable(false);
            setButtonsClickable(false);
        }

    }

    /**
     * Touches only the two refund buttons; btnBuy keeps its state.
     */
    private void setButtonsClickable(Boolean canClick) {
        backMoney.setClickable(canClick);
        noBackMoney.setClickable(canClick);
    }

    /**
     * Flag "0" puts priceRefund into both price and the label, and "1" puts priceNoRefund there;
     * any other flag leaves both unchanged but still updates productName and the name label.
     * Example: flag "1" with priceNoRefund 88 sets price to 88 and the label to "￥" +
     * StringUtils.formatPrice(88) + "元".
     */
    private void updatePrice(String refundFlag, ProductDetail.ListDetail detail) {
        if (refundFlag.equals("0")) {
            price = detail.priceRefund;
            LogUtils.log("价钱退：" + price);
            pieceProgrammer.setText("￥" + StringUtils.formatPrice(detail.priceRefund) + "元");
        } else if (refundFlag.equals("1")) {
            pieceProgrammer.setText("￥" + StringUtils.formatPrice(detail.priceNoRefund) + "元");
            price = detail.priceNoRefund;
            LogUtils.log("价钱不退：" + price);
        }
        productName = detail.name;
        recommendName.setText(detail.name);
    }

    private void setupCategoryGrid(List<Map<String, Object>> listData) {
        LogUtils.log("适配投注类型");
        // The adapter writes each map's "title" into the cell's R.id.rb_1 view.
        categoryAdapter = new MySimpleAdapter(this, listData, R.layout.radio_button_item, // ListItem的XML布局实现
                new String[]{"title"}, // 动态数组与ImageItem对应的子项
                new int[]{R.id.rb_1});
        gvRb.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // The tapped cell is highlighted at once; notifyDataSetChanged below then redraws
                // every cell so only the new selectedPosition stays highlighted.
                final TextView rb_1 = (TextView) itemView.findViewById(R.id.rb_1);
                final TextView rb1 = (TextView) itemView.findViewById(R.id.rb1);
                rb_1.setBackgroundResource(R.drawable.art_board);
                rb1.setVisibility(View.VISIBLE);
                // Logs the previous category, read before the next line overwrites it.
                LogUtils.log("position" + selectedCategory);

                selectedCategory = categoryIds.get(position);
                // Reprices with the current refundFlag, so switching category keeps the chosen
                // refund option.
                selectCategory(selectedCategory, refundFlag, productDetail);
                // Has to be stored before notifyDataSetChanged, because MySimpleAdapter.getView
                // reads it to decide which cell to highlight.
                selectedPosition = position;
                categoryAdapter.notifyDataSetChanged();
            }
        });
        // The adapter is attached first because setGridViewHeight reads it back and returns early
        // when it is null.
        gvRb.setAdapter(categoryAdapter);
        setGridViewHeight(gvRb);
    }

    /**
     * 商品详情加载
     */
    private void requestProductDetail() {
        // Resets the flag so the first price shown after loading is the refund price.
        refundFlag = "0";
        JSONObject params = new JSONObject();
        try {
            params.put("matchId", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading dialog is shown before the request is queued and dismissed in both
        // callbacks.
        final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
        loadingDialog.showDialog(getSupportFragmentManager(), null);
        JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest("http://api.shop.example//daily/getProductDetail", params, new VolleyInterface() {
            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                LogUtils.log("商品详情数据加载失败！");
                loadingDialog.dismissDialog();
                // A failed request disables all three buttons through setEnabled, which is
                // separate from the clickable state that setButtonsClickable toggles.
                backMoney.setEnabled(false);
                noBackMoney.setEnabled(false);
                btnBuy.setEnabled(false);
            }

            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                loadingDialog.dismissDialog();
                LogUtils.log("商品详情：" + response.toString());
                productDetail = GsonTools.fromJson(response.toString(),
                        ProductDetail.class);
                // errcode "0" means success; any other value shows errmsg in a toast and disables
                // the buttons as onError does.
                if (productDetail.errcode.equals("0")) {
                    bindProductDetail(productDetail);

                } else {
                    ToastUtils.show(GoodsDetails.this, productDetail.errmsg);
                    backMoney.setEnabled(false);
                    noBackMoney.setEnabled(false);
                    btnBuy.setEnabled(false);
                }
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * 按行数设置GridView的高度
     */
    public void setGridViewHeight(GridView listView) {
        if (listView == null) {
            return;
        }
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Only cell 0 is measured, so every row is assumed to share its height; measure(0, 0)
        // passes UNSPECIFIED for width and height, so the cell reports its natural size.
        View listItem = listAdapter.getView(0, null, listView);
        listItem.measure(0, 0);  // 计算子项View的宽高
        // 不超过一行时行数为1，否则为 总数 / 列数 + 1
        int rows = listAdapter.getCount() <= listView.getNumColumns() ? 1
                : listAdapter.getCount() / listView.getNumColumns() + 1;
        // Example with 3 columns: 2 items give 1 row and 5 items give 5 / 3 + 1 = 2 rows; the
        // height is rows times the first cell's height plus these fixed 30 px.
        int numColumnHeightPx = 30;// 垂直间距占用总高度
        int gvheight = rows * listItem.getMeasuredHeight() + numColumnHeightPx;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = gvheight;
        listView.setLayoutParams(params);
    }

    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Sums the natural height of every row plus one divider between each pair, so the list is
        // laid out at full height; three rows of 200 px with a 2 px divider give 600 + 2 × 2 = 604
        // px.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 商品详情图片
     */
    public void showGoodsImages(ProductDetail.ListDetail listDetail) {
        // A titleUrl of exactly "" shows the placeholder as background; any other value goes to
        // Glide, which shows the same placeholder while loading.
        if (!"".equals(listDetail.titleUrl)) {
            Glide.with(BaseApplication.getInstance()).load(listDetail.titleUrl).placeholder(R.drawable.zhanwei).into(ivGoods);
        } else {
            ivGoods
                    .setBackgroundResource(R.drawable.zhanwei);
        }
        // 初始化ListView
        imageUrls = new ArrayList<String>();
        // Null or empty url fields are skipped, so the list holds between zero and six images in
        // url1..url6 order.
        if (!TextUtils.isEmpty(listDetail.url1)) {
            imageUrls.add(listDetail.url1);
        }

        if (!TextUtils.isEmpty(listDetail.url2)) {
            imageUrls.add(listDetail.url2);
        }

        if (!TextUtils.isEmpty(listDetail.url3)) {
            imageUrls.add(listDetail.url3);
        }

        if (!TextUtils.isEmpty(listDetail.url4)) {
            imageUrls.add(listDetail.url4);
        }

        if (!TextUtils.isEmpty(listDetail.url5)) {
            imageUrls.add(listDetail.url5);
        }

        if (!TextUtils.isEmpty(listDetail.url6)) {
            imageUrls.add(listDetail.url6);
        }
        System.out.println("图片路径" + imageUrls);
        System.out.println("几张图片" + imageUrls.size());
        MyBaseAdapter adapter = new MyBaseAdapter(this, imageUrls);
        goodsDetails.setAdapter(adapter);
        // Called after setAdapter because setListViewHeight measures the rows through the attached
        // adapter.
        setListViewHeight(goodsDetails);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        // Binding comes before initData, which writes to the bound views, and requestProductDetail
        // runs last because it sends the matchId that initData reads.
        ButterKnife.bind(this);
        selectedPosition = 0;
        scollview.smoothScrollTo(0, 0);
        initData();
        requestProductDetail();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {

        super.onPause();
        try {
            burryPointParams.put("equipmentId",
                    SharedPreferencesUtils.getString(this, "idfa"));
            burryPointParams.put("userId",
                    SharedPreferencesUtils.getString(this, "userId"));
            burryPointParams.put("appVersion",
                    "Android-" + SharedPreferencesUtils.getString(this, "versionName"));
            burryPointParams.put("systeamVersion", "Android-" + Build.VERSION.RELEASE);
            burryPointParams.put("buttonKey",
                    "商品详情");
            // Example: resumed at 1,000 ms and paused at 6,500 ms gives an "ext" of "5500".
            burryPointParams.put("ext", "" + (System.currentTimeMillis() - resumeTime));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest("http://api.shop.example//daily/addBurryPoint", burryPointParams, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                System.out.println("埋点===" + response);
            }
        });
        System.out.println("JSON=数据分析  " + burryPointParams.toString());

        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on every resume, so each pause reports only the latest visible stretch.
        resumeTime = System.currentTimeMillis();
    }


    @OnClick({R.id.qq_server, R.id.btn_back, R.id.back_money, R.id.no_back_money, R.id.btn_buy, R.id.tv_tong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qq_server:
                ActivityExtraUtils.contactCustomerService(this);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_buy:
                // Only the exact preference value "yes" opens the order screen; any other value
                // sends the user to the login screen instead.
                if ("yes".equals(SharedPreferencesUtils.getString(getApplicationContext(), "isLogin"))) {
                    Intent intent = new Intent(GoodsDetails.this, ConfirmOrder.class);
                    intent.putExtra("homeTeamName", homeTeamName);
                    intent.putExtra("guestTeamName", guestTeamName);
                    intent.putExtra("matchDate", matchDateValue);
                    intent.putExtra("matchId", matchId);
                    intent.putExtra("id", productId);
                    // "recommend_name" carries the category number while "recommendName" below
                    // carries the product name; the two keys differ only in form.
                    intent.putExtra("recommend_name", selectedCategory);
                    intent.putExtra("recommend_name_desc", categoryDesc);
                    intent.putExtra("isBack", refundFlag);
                    intent.putExtra("piece", price);
                    intent.putExtra("productTitle", productTitle);
                    intent.putExtra("logoUrl", selectedDetail.titleUrl);
                    intent.putExtra("recommendName", productName);
                    startActivity(intent);
                } else {
                    ActivityExtraUtils.startActivity(this, new Intent(GoodsDetails.this,
                            LoginActivity.class));
                }
                break;
            case R.id.tv_tong:
                Intent intent = new Intent(GoodsDetails.this, WebViewActivity.class);
                intent.putExtra("url", "http://web.shop.example/static/history.html");
                intent.putExtra("title", "胜率统计");
                intent.putExtra("type", "history");
                startActivity(intent);
                break;
            case R.id.back_money:
                // The refund buttons are locked before repricing and selectCategory unlocks them;
                // the current grid position picks the category to reprice.
                refundFlag = "0";
                setButtonsClickable(false);
                selectCategory(categoryIds.get(selectedPosition), refundFlag,
                        productDetail);
                break;
            case R.id.no_back_money:
                refundFlag = "1";
                setButtonsClickable(false);
                selectCategory(categoryIds.get(selectedPosition), refundFlag,
                        productDetail);
                break;
        }
    }

    /**
     * One row per image URL; rows are inflated from R.layout.goods_details once and reused through
     * the ViewHolder stored in the view's tag.
     */
    public class MyBaseAdapter extends BaseAdapter {

        private final LayoutInflater inflater;
        private ArrayList<String> imageUrls;
        private Context context;

        //将从窗体传入的值赋值给本地变量
        public MyBaseAdapter(Context context, ArrayList<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the URL.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A recycled row already carries its ViewHolder in its tag, so only new rows are
            // inflated and searched for the image view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.goods_details, null);
                holder.image = (ImageView) convertView.findViewById(R.id.iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            System.out.println("单个图片的路径" + imageUrls.get(position));
            // Each bind starts a Glide load of this row's URL into the holder's image.
            Glide.with(BaseApplication.getInstance()).load(imageUrls.get(position)).into(holder.image);

            convertView.getLayoutParams();

            return convertView;
        }

    }

    /**
     * Caches the row's ImageView so reused rows skip findViewById.
     */
    public final class ViewHolder {
        public ImageView image;
    }

    /**
     * Adds selection highlighting to SimpleAdapter's text binding; it reads the activity's
     * selectedPosition, so a change of selection appears only after notifyDataSetChanged.
     */
    class MySimpleAdapter extends SimpleAdapter {
        private List<? extends Map<String, ?>> mData;

        public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data,
                               int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = super.getView(position, convertView, parent);

            // 选中项高亮显示
            if (position == selectedPosition) {
                // Both branches set the background and the marker's visibility, so a recycled cell
                // never keeps another cell's highlight.
                view.findViewById(R.id.rb_1).setBackgroundResource(R.drawable.art_board);
                view.findViewById(R.id.rb1).setVisibility(View.VISIBLE);

            } else {
                view.findViewById(R.id.rb_1).setBackgroundResource(R.drawable.art_board_pre);
                view.findViewById(R.id.rb1).setVisibility(View.GONE);
            }


            return view;
        }
    }
}
