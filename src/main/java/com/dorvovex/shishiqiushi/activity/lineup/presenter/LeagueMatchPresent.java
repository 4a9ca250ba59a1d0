/*
 * Loads the match list for one league round and passes it to a LeagueMatchView. start simply calls
 * loadMatches, which posts the league id, round and user id through the Retrofit API and applies
 * Transformers. It then subscribes a LeagueMatchSubscriber, which forwards the response to
 * showLeagueMatch and hides the view's loading state on completion or error. Each subscription is
 * kept in one CompositeSubscription, so unsubscribe cancels every pending request together.
 */
package com.dorvovex.shishiqiushi.activity.lineup.presenter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.dorvovex.shishiqiushi.activity.lineup.view.LeagueMatchView;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.LeagueMatchResponseModel;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LeagueMatchPresent {

    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private String leagueId;

    /**
     * round is public and is read again on every loadMatches call, so a changed round takes effect
     * on the next load.
     */
    public String round;

    public LeagueMatchView view;

    public LeagueMatchPresent(String leagueId, String round, LeagueMatchView view) {
        this.leagueId = leagueId;
        this.round = round;
        this.view = view;
    }

    public void start() {
        loadMatches();
    }

    public void loadMatches() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("leagueId", leagueId);
        map.put("round", round);
        // When no user id is stored, or it is empty, "-1" is sent in its place.
        map.put("userId", TextUtils.isEmpty(SharedPreferencesUtils.getString(BaseApplication.getContext(), "userId"))?"-1":SharedPreferencesUtils.getString(BaseApplication.getContext(), "userId"));
        Subscription subscription = Retrofit_RequestUtils.getApi().requestRaceTypeList(map)
                .compose(new Transformers())
                .subscribe(new LeagueMatchSubscriber(this));
        mSubscriptions.add(subscription);
    }

    public void unsubscribe() {
        // clear cancels the pending requests but, unlike unsubscribe on the composite, leaves it
        // usable, so loadMatches still works afterwards.
        mSubscriptions.clear();
    }

    /**
     * The class is static, so it holds only the explicit presenter reference and reads the view
     * through it at each callback.
     */
    private static class LeagueMatchSubscriber extends Subscriber {
        final LeagueMatchPresent presenter;

        LeagueMatchSubscriber(LeagueMatchPresent presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            Log.i("LeagueMatch_Activity", "onCompleted");
            presenter.view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            Log.i("LeagueMatch_Activity", "onError");
            presenter.view.hideLoading();
        }

        @Override
        public void onNext(Object item) {
            handleResponse((LeagueMatchResponseModel) item);
        }

        public void handleResponse(LeagueMatchResponseModel model) {
            Log.i("LeagueMatch_Activity", "onNext");
            presenter.view.showLeagueMatch(model);
        }
    }
}
