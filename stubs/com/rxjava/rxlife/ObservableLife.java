// Stand-in for rxlife (not served by any registry): an Observable bound to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        bound().subscribe(observer);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bound().subscribe(onNext, onError);
    }

    // Call from the main thread: the lifecycle observer is added when subscribing.
    private Observable<T> bound() {
        // This stub always delivers on the main thread, like rxlife's lifeOnMain, whereas rxlife's
        // plain life() keeps the upstream's thread.
        return upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    Lifecycle lifecycle = owner.getLifecycle();
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        d.dispose();
                        return;
                    }
                    lifecycle.addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                d.dispose();
                                lifecycle.removeObserver(this);
                            }
                        }
                    });
                });
    }
}
