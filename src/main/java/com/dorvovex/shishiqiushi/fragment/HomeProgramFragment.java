/*
 * Shows three image tiles, and each tile opens BallArtActivity for one league after posting a
 * tracking record. onCreateView inflates homeprogramfragment directly, and ButterKnife binds the
 * tiles to fields and sends their clicks to onClick. Each case adds the leagueId and title extras
 * for its tile before starting the activity.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.BallArtActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.BurryPointJsonObject;

import org.json.JSONObject;

/**
 * 模型精选
 */
public class HomeProgramFragment extends BasicFragment {
    @BindView(R.id.iv_yc)
    ImageView ivYc;
    @BindView(R.id.iv_zc)
    ImageView ivZc;
    @BindView(R.id.iv_dj)
    ImageView ivDj;


    /**
     * The request is queued and the method returns at once. Success is only printed, and
     * navigation in onClick goes ahead whatever the outcome.
     */
    private void postBurryPoint(JSONObject burryPoint) {
        System.out.println(burryPoint.toString());
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("http://api.example//daily/addBurryPoint", burryPoint, new VolleyInterface() {

            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                System.out.println("埋点成功");
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.homeprogramfragment, null);
        // Binding has to follow inflation, because it looks up iv_yc, iv_zc and iv_dj in this view
        // and attaches the click listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_yc, R.id.iv_zc, R.id.iv_dj})
    public void onClick(View view) {
        // One Intent is shared by all cases, and each case adds its extras under the keys leagueId
        // and title before starting it.
        Intent intent = new Intent(getActivity(), BallArtActivity.class);
        switch (view.getId()) {
            case R.id.iv_yc:
                // The tracking record is queued before the activity starts, and the league id is
                // passed as a String, not an int.
                postBurryPoint(new BurryPointJsonObject("模型精选-英超联赛"));
                intent.putExtra("leagueId", "17");
                intent.putExtra("title", "英超模型");
                startActivity(intent);
                break;
            case R.id.iv_zc:
                postBurryPoint(new BurryPointJsonObject("模型精选-中超模型"));
                System.out.println("中国足球超级联赛");
                intent.putExtra("leagueId", "649");
                intent.putExtra("title", "中超模型");
                startActivity(intent);
                break;
            case R.id.iv_dj:
                postBurryPoint(new BurryPointJsonObject("模型精选-德甲联赛"));
                System.out.println("德国甲级联赛");
                intent.putExtra("leagueId", "35");
                intent.putExtra("title", "德甲模型");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
