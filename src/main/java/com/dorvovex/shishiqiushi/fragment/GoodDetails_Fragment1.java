/*
 * Product detail page that shows a bet summary. It has top and middle texts, a "home vs guest"
 * line, a formatted odds value and an icon chosen by bet type. The values are passed through the
 * constructor and written into ButterKnife-bound views in onCreateView.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.utils.StringUtils;

@SuppressLint("ValidFragment")
public class GoodDetails_Fragment1 extends BasicFragment {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.tb_down)
    TextView tbDown;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.textView)
    TextView textView;

    public String upText;
    private String betType;
    public String midText;
    public String homeTeam;
    public String guestTeam;
    public String detail;
    public int odds;

    /**
     * The type argument is stored as betType and selects the icon later.
     */
    public GoodDetails_Fragment1(String upText, String type, String midText, String homeTeam, String guestTeam, String detail, int odds) {
        this.upText = upText;
        betType = type;
        this.midText = midText;
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.detail = detail;
        this.odds = odds;
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout here rather than through getLayoutId, then binds fields before
        // any view is used.
        View v = View.inflate(inflater.getContext(), R.layout.gooddetails_fragment1, null);
        ButterKnife.bind(this, v);
        tvUp.setText(upText);
        tvMid.setText(midText);
        // For example, home "A" and guest "B" display "A vs B".
        tbDown.setText(homeTeam + " vs " + guestTeam);
        textView.setText(StringUtils.formatPrice(odds));
        System.out.println("投注类型：" + betType);
        // betType must be non-null, since a switch on a null String throws NullPointerException.
        switch (betType) {
            // Types "1" to "5" each map to one drawable; any other value leaves iv1's background
            // as the layout defines it.
            case "1":
                iv1.setBackgroundResource(R.drawable.spf);
                break;
            case "2":
                iv1.setBackgroundResource(R.drawable.rq_spf);
                break;
            case "3":
                iv1.setBackgroundResource(R.drawable.yp);
                break;
            case "4":
                iv1.setBackgroundResource(R.drawable.dxq);
                break;
            case "5":
                iv1.setBackgroundResource(R.drawable.rq_spf_yp);
                break;
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
