/*
 * Tests the UNI_MAG swiper under Robolectric by driving UniMagReader.plugged() with card data or a
 * failed read. setUp registers callbacks that record every status and tender in lists, then calls
 * onCreate, onResume and beginSwipe in that order. Each test then swipes, drains the main looper,
 * and asserts on the recorded lists or the swiper's current status.
 */
package com.britebex.swiper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.britebex.models.Tender;
import com.britebex.swiper.BritebexSwiper.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unimag.UniMagReader;

@RunWith(RobolectricTestRunner.class)
public class UniMagSwiperTest {

    private final List<Status> statuses = new ArrayList<>();
    private final List<Tender> tenders = new ArrayList<>();
    private BritebexSwiper swiper;

    @Before
    public void setUp() {
        // A fresh swiper is built through with() for every test, so the recorded lists start
        // empty.
        swiper = BritebexSwiper.with(RuntimeEnvironment.getApplication(), BritebexSwiper.Type.UNI_MAG);
        swiper.setCallbacks(new BritebexSwiper.Callbacks() {
            @Override
            public void onStatusChange(Status status) {
                statuses.add(status);
            }

            @Override
            public void onCardData(Tender tender) {
                tenders.add(tender);
            }
        });
        swiper.onCreate();
        swiper.onResume();
        swiper.beginSwipe();
        idle();
    }

    @After
    public void tearDown() {
        swiper.endSwipe();
    }

    @Test
    public void goodSwipeReachesOnCardDataWithParsedFields() {
        // This carries track-one and track-two data for one card, and a single tender is expected.
        UniMagReader.plugged().swipe("%B4111111111111111^DOE/JANE^2712101000000000?;4111111111111111=27121010000000000?");
        idle();

        // The whole list must match, so the good swipe may report no status after PROCESSING.
        assertEquals(List.of(Status.CONNECTING, Status.CONNECTED, Status.READY_FOR_CARD, Status.PROCESSING), statuses);
        assertEquals(1, tenders.size());
        Tender tender = tenders.get(0);
        assertNull(tender.getError());
        assertEquals("4111111111111111", tender.getCardNumber());
        // The track-one name DOE/JANE is expected as "JANE DOE". Expiry 2712 is expected to split
        // into year 27 and month 12.
        assertEquals("JANE DOE", tender.getCardHolderName());
        assertEquals("12", tender.getExpiryMonth());
        assertEquals("27", tender.getExpiryYear());
        assertEquals(BritebexSwiper.Type.UNI_MAG, swiper.getType());
    }

    @Test
    public void unparsableOrFailedReadGivesErrorTender() {
        // An unparsable swipe still yields a tender, with an error and the raw string but no card
        // number.
        UniMagReader.plugged().swipe("garbage");
        idle();
        assertTrue(tenders.get(0).getError() != null);
        assertEquals("garbage", tenders.get(0).getRawData());
        assertNull(tenders.get(0).getCardNumber());

        // beginSwipe is called again before the failed read, which must set ERROR and give its
        // message as the second tender's error.
        swiper.beginSwipe();
        idle();
        UniMagReader.plugged().swipeFailed("head misread");
        idle();
        assertEquals(Status.ERROR, swiper.getStatus());
        assertEquals("head misread", tenders.get(1).getError());
    }

    @Test
    public void endSwipeDropsPendingCard() {
        UniMagReader.plugged().swipe(";4111111111111111=27121010000000000?");
        // endSwipe runs before idle() drains the looper, so whatever the swipe posted is expected
        // to be discarded.
        swiper.endSwipe();
        idle();
        assertTrue(tenders.isEmpty());
    }

    @Test
    public void onDestroyReleasesTheReader() {
        // After onDestroy, a swipe must produce no tender and the status must read DISCONNECTED.
        swiper.onDestroy();
        UniMagReader.plugged().swipe(";4111111111111111=27121010000000000?");
        idle();
        assertTrue(tenders.isEmpty());
        assertEquals(Status.DISCONNECTED, swiper.getStatus());
    }

    @Test
    public void unknownTypeAlsoGivesUniMag() {
        assertTrue(BritebexSwiper.with(RuntimeEnvironment.getApplication(), BritebexSwiper.Type.UNKNOWN)
                instanceof UniMagSwiper);
    }

    @Test
    public void swiperWithoutWithFailsLifecycleButOnDestroy() {
        // This swiper is built directly instead of through with(), so it has no context.
        BritebexSwiper bare = new UniMagSwiper();
        for (Runnable call : new Runnable[] {bare::onCreate, bare::onResume, bare::onPause}) {
            try {
                call.run();
                // fail throws an AssertionError, not a RuntimeException, so the catch below cannot
                // swallow it.
                fail("lifecycle call without a context must fail");
            } catch (RuntimeException expected) {
                // as BritebexSwiper.checkSetup says
            }
        }
        // onDestroy is the one lifecycle call expected to succeed without setup.
        bare.onDestroy();
        assertEquals(Status.DISCONNECTED, bare.getStatus());
    }

    /**
     * Runs the tasks queued on the main looper; the tests rely on this to deliver callbacks posted
     * there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
