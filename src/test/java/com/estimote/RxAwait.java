package com.estimote;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

/** Waits for Rx results that are delivered on the main thread, running its looper meanwhile. */
public final class RxAwait {

    private RxAwait() {}

    /** The value, or the error as the thrown exception's cause. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Single<T> single) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        single.subscribe(outcome::set, outcome::set);
        long deadline = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (outcome.get() instanceof Throwable) {
            throw new IllegalStateException("failed", (Throwable) outcome.get());
        }
        if (outcome.get() == null) {
            throw new IllegalStateException("timed out");
        }
        return (T) outcome.get();
    }

    public static void await(Completable completable) {
        await(completable.toSingleDefault(true));
    }
}
