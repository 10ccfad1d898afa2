/*
 * Drives a UNI_MAG swiper through one readable swipe and one unreadable swipe under Robolectric,
 * printing each status change and each Tender its callbacks receive. Each swipe runs in the same
 * order: beginSwipe, idle the main looper, feed tracks through UniMagReader.plugged(), then idle
 * again. endSwipe and onDestroy end the run.
 */
package com.britebex.swiper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.britebex.models.Tender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unimag.UniMagReader;

/** Example: a UniMag swiper takes one good swipe and one bad one from the reader stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SwiperExample {

    @Test
    public void run() {
        BritebexSwiper swiper = BritebexSwiper.with(RuntimeEnvironment.getApplication(), BritebexSwiper.Type.UNI_MAG);
        // UniMagSwiper drops a Tender when no callbacks are set, so the callbacks go in before any
        // swipe.
        swiper.setCallbacks(new BritebexSwiper.Callbacks() {
            @Override
            public void onStatusChange(BritebexSwiper.Status status) {
                System.out.println("status: " + status);
            }

            @Override
            public void onCardData(Tender tender) {
                System.out.println("card:   " + tender);
            }
        });
        swiper.onCreate();

        swiper.beginSwipe();
        idle();
        // If these tracks reach Tender.fromTracks, track 1 matches and gives number
        // 5555444433331111, expiry year 28 and month 09.
        UniMagReader.plugged().swipe("%B5555444433331111^SMITH/ALEX^2809101000000000?");
        idle();

        swiper.beginSwipe();
        idle();
        // Both of Tender's patterns need digits right after %B or ;, so these tracks match
        // neither, and the Tender carries only its read error.
        UniMagReader.plugged().swipe("%E?;E?");
        idle();

        swiper.endSwipe();
        swiper.onDestroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
