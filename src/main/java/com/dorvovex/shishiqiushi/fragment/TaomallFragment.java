/*
 * Shows one web page in a BridgeWebView. onCreateView inflates the layout through BasicFragment
 * and binds webView. It then starts a single Retrofit request, and when the reply arrives and
 * succeeds it supplies the address to load. The subscription goes through
 * addToCompositeSubscription, so BasicFragment holds it along with the fragment's other
 * subscriptions.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.TaoMallResponseModel;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import rx.Subscriber;

/**
 * 淘宝店铺 tab of HybridizationFragment: asks the server for the shop's address (getTaobaoShopUrl)
 * once its view exists and shows that page in webView.
 */
@SuppressLint("ValidFragment")
public class TaomallFragment extends BasicFragment {

    @BindView(R.id.webView)
    BridgeWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taomall;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before loadShopUrl, because onNext writes to webView.
        ButterKnife.bind(this, view);
        // Runs on every onCreateView, so recreating the view sends the request again.
        loadShopUrl();
        return view;
    }

    private void loadShopUrl() {
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
                .getTaobaoShopUrl(Retrofit_RequestUtils.getCommonHeaders())
                .compose(new Transformers<TaoMallResponseModel>())
                .subscribe(new Subscriber<TaoMallResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // Runs with the parsed reply; only errcode "0" with data parsed as a String
                    // loads a page, so errcode "1" or data parsed as an object leaves webView as
                    // it was.
                    @Override
                    public void onNext(TaoMallResponseModel model) {
                        // The reply's data is the shop page's address.
                        if ("0".equals(model.errcode) && model.data instanceof String) {
                            webView.loadUrl((String) model.data);
                        }
                    }
                }));
    }
}
