package adstub;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in helper shared by the FAN and AdMob stand-ins (no real ad network is reached): a load
 * answers later on the main looper, loaded when the device has a connected network
 * (ConnectivityManager), failed otherwise. Outcomes, shows and destroys are logged under the SDK's tag.
 */
public final class PendingLoad {
    /** Receives the outcome of a load. */
    public interface Answer {
        void loaded(boolean loaded);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String tag;
    private final String what;
    private boolean loaded;

    public PendingLoad(Context context, String tag, String what) {
        this.context = context;
        this.tag = tag;
        this.what = what;
    }

    public void start(final String request, final Answer answer) {
        loaded = false;
        handler.post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            loaded = network != null && network.isConnected();
            Log.i(tag, what + (loaded ? " loaded: " : " failed: no connected network, ") + request);
            answer.loaded(loaded);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(tag, what + " shown");
    }

    /** Drops the answers still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Log.i(tag, what + " destroyed");
    }
}
