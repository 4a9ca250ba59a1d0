/*
 * Lets the user pick companies, a handicap filter mode and odds values, then hands the choices
 * back to the calling screen as Intent extras through setResult. onCreate builds the views, then
 * loadFilterData passes a token request and the activity to FilterController. onBooksLoaded and
 * onPointsLoaded take the loaded beans and bind them to the grids. Every selection is kept twice:
 * as a flag on the bean entry, which the adapters read when drawing a cell, and as an entry in a
 * selected list, which the send button reads. Grid taps, select-all and invert update both
 * together.
 */
package com.dorvovex.shishiqiushi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.BooksFilterBean;
import com.dorvovex.shishiqiushi.bean.PointsListBean;
import com.dorvovex.shishiqiushi.controller.FilterController;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.Screen_ChangePager;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.extendedview.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高级筛选界面
 */

public class FilterActivity extends BasicActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener {
    private TextView showCompanyText;
    private RelativeLayout companyLayout;
    private ImageView switchImage;
    /**
     * Null until onBooksLoaded runs, so the select-all and invert handlers break out early while
     * it is null.
     */
    public BooksFilterBean booksFilter;//公司信息json
    /**
     * Null until onPointsLoaded runs; its data list is indexed 0–2 for the handicap categories
     * shown in giveGrid and 3 for the values shown in sizeGrid.
     */
    public PointsListBean pointsList;//盘口数据json
    private MyGridView booksGrid;
    private TextView selectAllText;
    private TextView selectNullText;
    /**
     * Holds the same entry objects as booksFilter.data, so contains and remove in the click
     * handlers match them against the bean list; must stay in step with each entry's isSelecct
     * flag.
     */
    private List<BooksFilterBean.DataEntity> selectedBooks = new ArrayList<>();
    /**
     * Scratch list used only by the invert step to collect the flipped selection before it is
     * copied into selectedBooks.
     */
    private List<BooksFilterBean.DataEntity> newlySelectedBooks = new ArrayList<>();
    private ImageView switch2Image;
    private LinearLayout handicapLayout;
    private Screen_ChangePager changePager;
    private Screen_ChangePager exceptionPager;
    private MyGridView giveGrid;
    private MyGridView sizeGrid;
    /**
     * Entries taken from pointsList.data index 3 by sizeGrid taps.
     */
    private List<PointsListBean.DataEntity.OddScoresListEntity> selectedSizes = new ArrayList<>();
    /**
     * Entries taken from pointsList.data index 0–2 by giveGrid taps; it is not cleared when the
     * category radio changes, so it can hold entries from more than one category.
     */
    private List<PointsListBean.DataEntity.OddScoresListEntity> selectedGives = new ArrayList<>();

    private RadioButton changeRadioButton;
    private RadioButton exceptionRadioButton;
    private RadioButton fixedRadioButton;
    private RadioButton pointsRadio1;
    private RadioButton pointsRadio2;
    private RadioButton pointsRadio3;
    private LinearLayout fixedLayout;
    /**
     * Set to "1", "2" or "3" from the checked category radio on giveGrid taps and on send, and
     * reset to "" on send when no handicap values were chosen.
     */
    public String cpType = ""; //盘口分类

    private BooksAdapter booksAdapter;
    /**
     * Tracks the adapter currently on giveGrid; the sizeGrid adapter is only a local in
     * onPointsLoaded.
     */
    private PointsAdapter pointsAdapter;

    private Button sendButton; //发送

    /**
     * 初始化界面
     */
    private void initViews() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titlebarview);
        titleBarView.setTitle("高级筛选");
        titleBarView.init();
        showCompanyText = (TextView) findViewById(R.id.tv_isshowcompany);
        switchImage = (ImageView) findViewById(R.id.iv_switch);
        booksGrid = (MyGridView) findViewById(R.id.gv_books);
        selectAllText = (TextView) findViewById(R.id.select_all);
        selectNullText = (TextView) findViewById(R.id.select_null);
        switch2Image = (ImageView) findViewById(R.id.iv2_switch);
        changePager = (Screen_ChangePager) findViewById(R.id.scp);//当盘口变化
        exceptionPager = (Screen_ChangePager) findViewById(R.id.exception);//异常

        handicapLayout = (LinearLayout) findViewById(R.id.ll_isshowHandicap);
        sendButton = (Button) findViewById(R.id.bt_send);
        giveGrid = (MyGridView) findViewById(R.id.gv_give);
        sizeGrid = (MyGridView) findViewById(R.id.gv_size);
        fixedLayout = (LinearLayout) findViewById(R.id.ll_fixed);
        companyLayout = (RelativeLayout) findViewById(R.id.rl_company);
        // Both pagers share one view class and differ only by this label and the flag passed to
        // setChange when their mode is picked.
        changePager.setLeftText("当盘口数据大于");
        exceptionPager.setLeftText("异常水位值为");

        //盘口分类RadioGroup
        RadioGroup pointsRg = (RadioGroup) findViewById(R.id.rg);
        pointsRadio1 = (RadioButton) findViewById(R.id.rb1);
        // Category 0 is the default, which matches the index-0 adapter onPointsLoaded puts on
        // giveGrid.
        pointsRadio1.setChecked(true);
        pointsRadio2 = (RadioButton) findViewById(R.id.rb2);
        pointsRadio3 = (RadioButton) findViewById(R.id.rb3);

        //盘口筛选方式RadioGroup
        RadioGroup handicapRg = (RadioGroup) findViewById(R.id.rg_handicap);
        fixedRadioButton = (RadioButton) findViewById(R.id.rb_fixed);
        fixedRadioButton.setChecked(true);
        changeRadioButton = (RadioButton) findViewById(R.id.rb_change);
        exceptionRadioButton = (RadioButton) findViewById(R.id.rb_exception);

        // Listeners are attached only after the default radios are checked, so those setChecked
        // calls do not reach onCheckedChanged before any data has loaded.
        handicapRg.setOnCheckedChangeListener(this);
        pointsRg.setOnCheckedChangeListener(this);

        switchImage.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        selectNullText.setOnClickListener(this);
        switch2Image.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        booksGrid.setOnItemClickListener(this);
        giveGrid.setOnItemClickListener(this);
        sizeGrid.setOnItemClickListener(this);
    }

    /**
     * 加载高级筛选数据
     */
    protected void loadFilterData() {
        // Request body carries the app id and the token saved in shared preferences; a
        // JSONException is only printed, and the request is still passed on.
        JSONObject jo = new JSONObject();
        try {
            jo.put("appId", "YOUR_APP_ID");
            jo.put("accessToken", SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FilterController.loadFilterData(jo, this);
    }

    /**
     * 公司数据加载成功后调用
     */
    public void onBooksLoaded(BooksFilterBean dataBean) {
        // The adapter draws straight from this bean's isSelecct flags, so changes made to the bean
        // show after notifyDataSetChanged.
        booksFilter = dataBean;
        booksAdapter = new BooksAdapter(this, booksFilter);
        booksGrid.setAdapter(booksAdapter);
    }

    /**
     * 水位数据加载成功后调用
     */
    public void onPointsLoaded(PointsListBean dataBean) {
        pointsList = dataBean;
        // pointsList.data needs at least four entries, because this adapter reads index 0 and the
        // size adapter reads index 3.
        pointsAdapter = new PointsAdapter(this, dataBean, 0);
        giveGrid.setAdapter(pointsAdapter);

        PointsAdapter sizeAdapter = new PointsAdapter(this, dataBean, 3);
        sizeGrid.setAdapter(sizeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        initViews();
        loadFilterData();
    }

    /**
     * RadioButton点击事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both RadioGroups share this listener; their button ids are distinct, so one switch
        // covers the mode group and the category group.
        switch (checkedId) {
            case R.id.rb_fixed:
                // Only one of the three filter panels is visible at a time; the checked mode radio
                // also decides handicapType on send.
                changePager.setVisibility(View.GONE);
                fixedLayout.setVisibility(View.VISIBLE);
                exceptionPager.setVisibility(View.GONE);
                break;
            case R.id.rb_change:
                fixedLayout.setVisibility(View.GONE);
                changePager.setVisibility(View.VISIBLE);
                exceptionPager.setVisibility(View.GONE);
                changePager.setChange(true);
                break;
            case R.id.rb_exception:
                changePager.setVisibility(View.GONE);
                fixedLayout.setVisibility(View.GONE);
                exceptionPager.setVisibility(View.VISIBLE);
                exceptionPager.setChange(false);
                break;

            case R.id.rb1:
                // Before onPointsLoaded runs, switching category only moves the radio; the grid
                // stays unbound.
                if (pointsList == null) break;
                // A new adapter is built from the isSelect flags, so values picked earlier in this
                // category show highlighted again.
                pointsAdapter = new PointsAdapter(this, pointsList, 0);
                giveGrid.setAdapter(pointsAdapter);
                break;
            case R.id.rb2:
                if (pointsList == null) break;
                pointsAdapter = new PointsAdapter(this, pointsList, 1);
                giveGrid.setAdapter(pointsAdapter);
                break;
            case R.id.rb3:
                if (pointsList == null) break;
                pointsAdapter = new PointsAdapter(this, pointsList, 2);
                giveGrid.setAdapter(pointsAdapter);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch: //点击选择公司控件
                // Toggles the company panel between shown and hidden, swapping the switch image
                // each time.
                if (companyLayout.getVisibility() == View.GONE) {
                    companyLayout.setVisibility(View.VISIBLE);
                    switchImage.setBackgroundResource(R.drawable.modular_open);
                    switchImage.setBackgroundResource(R.drawable.modular_closes);
                } else {
                    companyLayout.setVisibility(View.GONE);
                    switchImage.setBackgroundResource(R.drawable.modular_open);
                }
                break;
            case R.id.select_all: //点击全选
                if (booksFilter == null) break;
                // Clearing first keeps entries from being added twice when select-all is pressed
                // again.
                selectedBooks.clear(); //清空已选中的公司
                // The chosen label is drawn in the highlight color and the other label is reset to
                // white.
                selectAllText.setTextColor(Color.parseColor("#FFB900"));
                selectNullText.setTextColor(Color.parseColor("#FFFFFF"));
                //把所有公司设为选中
                for (BooksFilterBean.DataEntity dataEntity : booksFilter.data) {
                    dataEntity.isSelecct = true;
                    selectedBooks.add(dataEntity);
                }

                if (booksAdapter == null) {
                    booksAdapter = new BooksAdapter(this, booksFilter);
                    booksGrid.setAdapter(booksAdapter);
                } else {
                    booksAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.select_null: //点击反选
                if (booksFilter == null) break;
                selectNullText.setTextColor(Color.parseColor("#FFB900"));
                selectAllText.setTextColor(Color.parseColor("#FFFFFF"));

                // Invert: entries now in selectedBooks are unflagged, and every other entry is
                // flagged and collected. For example, with data [A, B, C] and selectedBooks [A],
                // the result is [B, C].
                newlySelectedBooks.clear();
                //遍历list筛选满足要求的加入新的集合中
                for (int i = 0; i < booksFilter.data.size(); i++) {
                    if (selectedBooks.contains(booksFilter.data.get(i))) {
                        booksFilter.data.get(i).isSelecct = false;
                    } else {
                        booksFilter.data.get(i).isSelecct = true;
                        newlySelectedBooks.add(booksFilter.data.get(i));
                    }
                }

                // The old list is still needed by contains in the loop above, so it is replaced
                // only after the loop ends.
                selectedBooks.clear();
                selectedBooks.addAll(newlySelectedBooks); //保存取反后的选中项

                if (booksAdapter == null) {
                    booksAdapter = new BooksAdapter(this, booksFilter);
                    booksGrid.setAdapter(booksAdapter);
                } else {
                    booksAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv2_switch: //盘口选择
                if (handicapLayout.getVisibility() == View.GONE) {
                    handicapLayout.setVisibility(View.VISIBLE);
                    switch2Image.setBackgroundResource(R.drawable.modular_open);
                    switch2Image.setBackgroundResource(R.drawable.modular_closes);
                } else {
                    handicapLayout.setVisibility(View.GONE);
                    switch2Image.setBackgroundResource(R.drawable.modular_open);
                }
                break;
            case R.id.bt_send:
                String bookId = "";
                // Each bid is wrapped in double quotes and joined with commas, and the trailing
                // comma is cut. Bids 5 and 7 give "5","7" with the quotes included; no selection
                // leaves "".
                if (selectedBooks != null && selectedBooks.size() > 0) {
                    for (int i = 0; i < selectedBooks.size(); i++) {
                        bookId += "\"" + selectedBooks.get(i).bid + "\",";
                    }
                    bookId = "" + bookId.substring(0, bookId.length() - 1);
                    if (bookId.length() < 2) {
                        bookId = "";
                    }
                }

                String cpValue = ""; //盘口
                // Joins the osVlaue of each chosen handicap value with commas, e.g. 0.5 and 1 give
                // "0.5,1"; substring drops the trailing comma, and no selection leaves "".
                if (selectedGives != null && selectedGives.size() > 0) {
                    for (int i = 0; i < selectedGives.size(); i++) {
                        cpValue += selectedGives.get(i).osVlaue + ",";
                    }
                    cpValue = cpValue.substring(0, cpValue.length() - 1);
                    if (cpValue.length() < 1) {
                        cpValue = "";
                    }
                }

                String ballSize = ""; //球型
                // Same join as cpValue, applied to the values chosen in sizeGrid.
                if (selectedSizes != null && selectedSizes.size() > 0) {
                    for (int i = 0; i < selectedSizes.size(); i++) {
                        ballSize += selectedSizes.get(i).osVlaue + ",";
                    }
                    ballSize = ballSize.substring(0, ballSize.length() - 1);
                    if (ballSize.length() < 1) {
                        ballSize = "";
                    }
                }

                //盘口筛选
                String handicapType = "";
                String handicapValue = "";
                //当盘口
                if (changeRadioButton.isChecked()) {
                    handicapValue = changePager.getValue();
                    handicapType = "2";
                } else if (fixedRadioButton.isChecked()) {
                    handicapType = "1";
                    if (pointsRadio1.isChecked()) {
                        cpType = "1";
                    } else if (pointsRadio2.isChecked()) {
                        cpType = "2";
                    } else {
                        cpType = "3";
                    }
                    //固定盘口
                } else {
                    //异常水位
                    handicapValue = exceptionPager.getValue();
                    handicapType = "3";
                }

                Intent intent = new Intent();
                // With no handicap values chosen, cpType is sent empty. If handicapValue is also
                // empty, handicapType is cleared as well. For example, fixed mode with nothing
                // picked sends both as "".
                if (TextUtils.isEmpty(cpValue)) {
                    cpType = "";
                }
                if (TextUtils.isEmpty(handicapValue) && TextUtils.isEmpty(cpValue)) {
                    handicapType = "";
                }
                // The caller reads the result under these keys; "odd" always carries the same
                // fixed text.
                intent.putExtra("bookId[]", bookId);
                intent.putExtra("handicapType", handicapType);
                intent.putExtra("handicapValue", handicapValue);
                intent.putExtra("cpType", cpType);
                intent.putExtra("cpValue", cpValue);
                intent.putExtra("ballValue", ballSize);
                intent.putExtra("odd", "赔率");
                // Returns the extras to the activity that started this screen and closes it.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // chooseType maps the checked category radio to pointsList.data index 0–2, the same index
        // the giveGrid adapter was built with.
        int chooseType = -1;
        switch (parent.getId()) {
            case R.id.gv_books: //公司
                // A tap flips the entry's flag, repaints the tapped cell directly without
                // notifying the adapter, and adds the entry to or removes it from selectedBooks.
                if (!booksFilter.data.get(position).isSelecct) {
                    booksFilter.data.get(position).isSelecct = true;
                    booksGrid.getChildAt(position).findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_yellow);
                    selectedBooks.add(booksFilter.data.get(position));
                } else {
                    booksFilter.data.get(position).isSelecct = false;
                    booksGrid.getChildAt(position).findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_sceen);
                    selectedBooks.remove(booksFilter.data.get(position));
                }
                // The select-all label is highlighted only when every company is selected; any
                // other count resets both labels to white.
                if (selectedBooks.size() == booksFilter.data.size()) {
                    selectAllText.setTextColor(Color.parseColor("#FFB900"));
                    selectNullText.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    selectNullText.setTextColor(Color.parseColor("#FFFFFF"));
                    selectAllText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case R.id.gv_give: //开盘
                if (pointsRadio1.isChecked()) {
                    chooseType = 0;
                    // Fixes cpType at tap time as well, matching the category the tapped value
                    // belongs to.
                    cpType = "1";
                } else if (pointsRadio2.isChecked()) {
                    chooseType = 1;
                    cpType = "2";
                } else if (pointsRadio3.isChecked()) {
                    chooseType = 2;
                    cpType = "3";
                }

                // Same toggle as for companies, applied to the tapped entry of the checked
                // category and to selectedGives.
                if (!pointsList.data.get(chooseType).oddScoresList.get(position).isSelect) {
                    pointsList.data.get(chooseType).oddScoresList.get(position).isSelect = true;
                    giveGrid.getChildAt(position).findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_yellow);//改变背景
                    selectedGives.add(pointsList.data.get(chooseType).oddScoresList.get(position));
                } else {
                    pointsList.data.get(chooseType).oddScoresList.get(position).isSelect = false;
                    giveGrid.getChildAt(position).findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_sceen);
                    selectedGives.remove(pointsList.data.get(chooseType).oddScoresList.get(position));
                }

                break;
            case R.id.gv_size: //球型
                // sizeGrid always reads category 3, so its entries go into selectedSizes and not
                // into selectedGives.
                if (!pointsList.data.get(3).oddScoresList.get(position).isSelect) {
                    pointsList.data.get(3).oddScoresList.get(position).isSelect = true;
                    sizeGrid.getChildAt(position).findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_yellow);
                    selectedSizes.add(pointsList.data.get(3).oddScoresList.get(position));
                } else {
                    pointsList.data.get(3).oddScoresList.get(position).isSelect = false;
                    sizeGrid.getChildAt(position).findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_sceen);
                    selectedSizes.remove(pointsList.data.get(3).oddScoresList.get(position));
                }
                break;
        }
    }

    /**
     * 公司适配器
     */
    private class BooksAdapter extends BaseAdapter {
        /**
         * Shows one cell per entry in booksFilter.data, labelled with bookEnName and with a
         * background chosen by isSelecct.
         */
        public Context context;
        public BooksFilterBean booksFilter;

        public BooksAdapter(Context context, BooksFilterBean booksFilter) {
            this.context = context;
            this.booksFilter = booksFilter;
        }

        @Override
        public int getCount() {
            return booksFilter.data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are reused, and the background is set on both branches of each bind so a
            // reused cell never keeps an old highlight.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_books, null);
            }
            TextView showNameText = (TextView) convertView.findViewById(R.id.tv_books);
            if (!booksFilter.data.get(position).isSelecct) { //没有选中的背景
                showNameText.setBackgroundResource(R.drawable.background_button_sceen);
            } else {
                showNameText.setBackgroundResource(R.drawable.background_button_yellow);
            }
            showNameText.setText(booksFilter.data.get(position).bookEnName);
            return convertView;
        }
    }

    /**
     * 水位适配器
     */
    private class PointsAdapter extends BaseAdapter {
        /**
         * pointsType is the index into pointsList.data: 0–2 for the handicap categories, 3 for
         * sizeGrid.
         */
        public Context context;
        public PointsListBean pointsList;
        public int pointsType;

        public PointsAdapter(Context context, PointsListBean pointsList, int pointsType) {
            this.context = context;
            this.pointsList = pointsList;
            this.pointsType = pointsType;
        }

        @Override
        public int getCount() {
            // The count is the size of that one category's value list, so changing the category
            // means building a new adapter.
            return pointsList.data.get(pointsType).oddScoresList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_books, null);
            }
            TextView showNameText = (TextView) convertView.findViewById(R.id.tv_books);

            // Background follows isSelect, the same flag onItemClick flips.
            showNameText.setBackgroundResource(pointsList.data.get(pointsType).oddScoresList.get(position).isSelect
                    ? R.drawable.background_button_yellow : R.drawable.background_button_sceen);

            // The label is osVlaue, the same string that is joined into cpValue or ballValue on
            // send.
            showNameText.setText(pointsList.data.get(pointsType).oddScoresList.get(position).osVlaue);
            return convertView;
        }
    }
}
