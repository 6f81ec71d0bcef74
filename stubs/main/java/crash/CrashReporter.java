// Stand-in for Firebase Crashlytics' crash reporter (getInstance/log/recordException): not the real
// library. It writes what it is given to the Android log.
package crash;

import android.util.Log;

public class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }
}
