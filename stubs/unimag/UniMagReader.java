/*
 * Stand-in for the UniMag magnetic-stripe card reader, a device plugged into the audio jack. It reads
 * nothing: a run swipes raw track data (or a failed read) onto it with swipe / swipeFailed, and the reader
 * reports to its listener on the main thread, as the device's driver would.
 */
package unimag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UniMagReader {

    public interface Listener {
        void onConnected();

        void onWaitingForSwipe();

        void onSwipeDetected();

        void onCardData(String rawTracks);

        void onReadFailed(String reason);
    }

    private static UniMagReader plugged;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean waiting;

    /** The reader plugged into this device (one jack, one reader). */
    public static synchronized UniMagReader plugged() {
        if (plugged == null) {
            plugged = new UniMagReader();
        }
        return plugged;
    }

    /** Opens the reader for this listener and reports onConnected once it answers. */
    public void connect(Context context, Listener listener) {
        this.listener = listener;
        post(Listener::onConnected);
    }

    /** Arms the reader: the next card swiped is read. */
    public void requestSwipe() {
        waiting = true;
        post(Listener::onWaitingForSwipe);
    }

    /** Stops listening; callbacks not yet delivered are dropped. */
    public void release() {
        waiting = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** A card passes the head: its raw tracks reach the listener if the reader is armed. */
    public void swipe(String rawTracks) {
        if (!waiting) {
            return;
        }
        waiting = false;
        post(Listener::onSwipeDetected);
        post(l -> l.onCardData(rawTracks));
    }

    /** A card passes the head but the reader can't read it. */
    public void swipeFailed(String reason) {
        if (!waiting) {
            return;
        }
        waiting = false;
        post(l -> l.onReadFailed(reason));
    }

    private void post(java.util.function.Consumer<Listener> event) {
        handler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
