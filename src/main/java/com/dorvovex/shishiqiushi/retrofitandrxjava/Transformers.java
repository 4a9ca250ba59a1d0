/*
 * Reusable compose() step that runs subscription work on the IO scheduler and delivers every
 * emission on the Android main thread.
 */
package com.dorvovex.shishiqiushi.retrofitandrxjava;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Transformers<T> implements Observable.Transformer<T, T> {
    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
