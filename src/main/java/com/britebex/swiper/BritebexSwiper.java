package com.britebex.swiper;

import android.content.Context;

import com.britebex.models.Tender;

/**
 * Base swiper class used for all supported swipers
 */

public abstract class BritebexSwiper {

    /**
     * Every swiper starts disconnected and returns here after onDestroy.
     */
    protected Status mStatus = Status.DISCONNECTED;

    protected Callbacks mCallbacks;
    protected Context mContext;

    /**
     * Create an instance of a britebex Swiper
     *
     * @param context Application context
     * @param swiperType The swiper type Type
     * @return The swiper
     */
    public static BritebexSwiper with(Context context, Type swiperType) {
        BritebexSwiper swiper;

        // UniMag is the only supported swiper, so every type gets one
        switch (swiperType) {
            // UNKNOWN falls through to the same branch, so with() never returns null for any Type.
            case UNI_MAG:
            default:
                swiper = new UniMagSwiper();
                break;
        }

        // Only the application context is kept, so the swiper never holds an Activity context past
        // that Activity's lifetime.
        swiper.mContext = context.getApplicationContext();

        return swiper;
    }

    /**
     * Ensure the swiper has a valid application context
     */
    private void checkSetup() {
        // A swiper built with the constructor instead of with() has no context, so every lifecycle
        // call except onDestroy fails here.
        if (mContext == null) {
            throw new RuntimeException("Application Context must be supplied to before the swiper maybe used");
        }
    }

    /**
     * Android Lifecycle method for the swiper
     */
    public void onCreate() {

        checkSetup();
    }

    /**
     * Supply the swiper with callbacks to handle the swipe data
     * @param callbacks An object that implements call backs
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Android Lifecycle method for the swiper
     */
    public void onPause() {
        checkSetup();

    }

    /**
     * Android Lifecycle method for the swiper
     */
    public void onResume() {
        checkSetup();
    }

    /**
     * Android Lifecycle method for the swiper
     */
    public void onDestroy() {
        // Releases the reader as endSwipe does. This writes the field directly, so registered callbacks
        // never hear about this disconnect; it also skips checkSetup, so it works without a context.
        endSwipe();
        mStatus = Status.DISCONNECTED;
    }


    /**
     * Begin the process of detecting and returning card swipe data.
     * The class status object will be used within call backs to inform
     * the status of the connection with the card reader.<br>
     * When swipe success data is found the onCardData method of the callback
     * interface will be fired.
     */
    public abstract void beginSwipe();

    /**
     * Stop looking for a card swipe all present data will be cleared
     */
    public abstract void endSwipe();


    public abstract Type getType();

    /**
     * Get the current status of connection to the card reader
     *
     * @return The current connection status
     */
    public Status getStatus() {
        return mStatus;
    }

    /**
     * Set the current status of the connection to the card reader
     * This should be called internally by the class
     * @param status The new status
     */
    protected void setStatus(Status status){

          // The status is stored before callbacks fire, so getStatus() inside onStatusChange
          // already returns the new value.
          mStatus = status;
          // Callbacks are optional; before setCallbacks is called, status changes are recorded but
          // nobody is told.
          if(mCallbacks != null){
              mCallbacks.onStatusChange(status);
          }

    }


    public enum Type{
        UNKNOWN,
        UNI_MAG
    }

    public enum Status{
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        READY_FOR_CARD,
        PROCESSING,
        ERROR

    }

    public interface Callbacks{

        /**
         * Called when the status of the connection with the card reader changes
         *
         * @param status The new status
         */
        void onStatusChange(Status status);

        /**
         * Called when the swiper has read card data a new {@link Tender} will be created
         * from the scan data
         *
         * @param tender The card tender data or null if there is an error it will be included
         *               as a field in the tender object
         */
        void onCardData(Tender tender);
    }

}
