/*
 * Maps UniMagReader's listener callbacks onto the swiper's status changes and card callback.
 * beginSwipe takes the plugged reader and connects it with this class as listener. onConnected
 * then requests a swipe. The waiting, detected and failure callbacks set READY_FOR_CARD,
 * PROCESSING or ERROR, and the card and failure callbacks pass a Tender on. endSwipe releases the
 * reader and clears it.
 */
package com.britebex.swiper;

import com.britebex.models.Tender;

import unimag.UniMagReader;

/**
 * The swiper for the UniMag reader: it connects to the reader, waits for a card and hands its data on as a
 * {@link Tender}.
 */
public class UniMagSwiper extends BritebexSwiper implements UniMagReader.Listener {

    private UniMagReader mReader;

    @Override
    public void beginSwipe() {
        mReader = UniMagReader.plugged();
        setStatus(Status.CONNECTING);
        mReader.connect(mContext, this);
    }

    @Override
    public void endSwipe() {
        if (mReader != null) {
            mReader.release();
            mReader = null;
        }
    }

    @Override
    public Type getType() {
        return Type.UNI_MAG;
    }

    @Override
    public void onConnected() {
        setStatus(Status.CONNECTED);
        mReader.requestSwipe();
    }

    @Override
    public void onWaitingForSwipe() {
        setStatus(Status.READY_FOR_CARD);
    }

    @Override
    public void onSwipeDetected() {
        setStatus(Status.PROCESSING);
    }

    @Override
    public void onCardData(String rawTracks) {
        // Card data passes on without a status change, even when the tracks parse to a Tender that
        // holds only an error.
        deliver(Tender.fromTracks(rawTracks));
    }

    @Override
    public void onReadFailed(String reason) {
        setStatus(Status.ERROR);
        deliver(Tender.failed(reason));
    }

    /**
     * The Tender is dropped when no callbacks are set.
     */
    private void deliver(Tender tender) {
        if (mCallbacks != null) {
            mCallbacks.onCardData(tender);
        }
    }
}
