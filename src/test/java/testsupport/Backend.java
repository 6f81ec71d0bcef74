// Test support for every Robolectric test that talks to the backend replacement (stubs/backend).
// Call Backend.reset() first in @Before: it starts the server once (on AppConstants.BASE_URL's
// port; if "dorsaza.base.url" is unset it picks a free one first), reloads the data file and
// clears the app's request queue and LoginManager. signIn(mobile, password) signs in as
// LoginActivity does; waitUntil(cond) idles the main looper until cond holds (10 s); goOffline().
package testsupport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.ServerSocket;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.session.LoginManager;
import backend.BackendServer;
import common.AppConstants;
import network.NetworkHelper;
import session.UserSession;

public final class Backend {

    /** Users of stubs/backend/backend-data.json. */
    public static final String DEMO_MOBILE = "9876543210";
    public static final String DEMO_PASSWORD = "demo123";
    public static final String SECOND_MOBILE = "9123456780";
    public static final String SECOND_PASSWORD = "second123";

    private static final String BASE_URL_PROPERTY = "dorsaza.base.url";
    private static final BackendServer SERVER = start();

    private Backend() {
    }

    private static BackendServer start() {
        try {
            if (System.getProperty(BASE_URL_PROPERTY) == null) {
                try (ServerSocket free = new ServerSocket(0)) {
                    System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + free.getLocalPort());
                }
            }
            // AppConstants keeps the address it read when it was loaded, so serve on that port
            return new BackendServer(URI.create(AppConstants.BASE_URL).getPort(), BackendServer.readDataFile());
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement did not start on " + AppConstants.BASE_URL, e);
        }
    }

    /** The running server (e.g. server().balanceOf(mobile)). */
    public static BackendServer server() {
        return SERVER;
    }

    /** Fresh backend data and a fresh app network state; call first in @Before. */
    public static void reset() throws Exception {
        SERVER.reset();
        if (NetworkHelper.instance != null) {
            NetworkHelper.instance.getRequestQueue().stop();
            NetworkHelper.instance = null;
        }
        LoginManager.instance = null;
        LoginManager.store = null;
        AppConstants.MAIN_SCREEN = null;
        AppConstants.CURRENT_CONTEXT = null;
    }

    /**
     * Signs in through LoginManager as LoginActivity does, storing the credentials on SUCCESS.
     * Returns the status code LoginManager reported.
     */
    public static String signIn(String mobile, String password) {
        Context context = RuntimeEnvironment.getApplication();
        final String[] code = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_MOBILE, mobile);
        params.put(AppConstants.PARAM_PASSWORD, password);
        LoginManager.getInstance(context).requestLogin((result, message) -> code[0] = result, mobile, "0", true,
                AppConstants.URL_LOGIN, params);
        waitUntil(() -> code[0] != null);
        if (code[0].equals("SUCCESS")) {
            new UserSession(context).saveCredentials(mobile, password, AppConstants.EMPTY);
        }
        return code[0];
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device reports no active network from now on. */
    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
    }
}
