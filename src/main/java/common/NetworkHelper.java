/*
 * Reports connectivity by asking the system ConnectivityManager for the active network. The class
 * holds no state, so the shared instance can serve every caller.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online.
 */
public class NetworkHelper {

    public static final NetworkHelper instance = new NetworkHelper();

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing active network counts as offline, as does one that is not yet connected.
        return info != null && info.isConnected();
    }
}
