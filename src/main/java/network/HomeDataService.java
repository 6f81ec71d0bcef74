package network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

import common.AppConstants;
import crash.CrashReporter;
import listener.ResponseListener;
import session.UserSession;

/**
 * Fetches the home screen's marquee text and offers, stores them in the session, then tells the
 * listener the request completed.
 */
public class HomeDataService {

    private static final String[] KEYS = {"marquee", "showoffers", "offerstitle", "offerscontent"};

    private final Context context;
    private final String[] keys;

    HomeDataService(Context context, String[] keys) {
        this.context = context.getApplicationContext();
        this.keys = keys;
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static HomeDataService getInstance(Context context) {
        return new HomeDataService(context, KEYS);
    }

    public void sendRequest(final ResponseListener listener, final String url, Map<String, String> params) {
        NetworkHelper.post(context, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject reply = new JSONObject(body);
                    if (reply.getString("statuscode").equals("SUCCESS")) {
                        UserSession session = new UserSession(context);
                        session.store(reply, keys);
                        stored(session, url, body);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                listener.onResult(url, body);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult(url, AppConstants.MSG_GENERIC_ERROR);
            }
        });
    }

    /** Runs after a successful reply is stored; the home data needs nothing more. */
    void stored(UserSession session, String url, String body) {
    }
}
