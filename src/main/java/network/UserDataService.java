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
 * Fetches the user's name, e-mail, balances and profile flags, stores them in the session and
 * hands the session to AppConstants.DEFAULT_ERROR_LISTENER; the listener then hears that the
 * request completed.
 */
public class UserDataService {

    private static final String[] KEYS = {"firstname", "lastname", "email", "balance", "dmrbalance",
            "separatedmrbalance", "profileupdated", "profileverified"};

    private final Context context;

    private UserDataService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static UserDataService getInstance(Context context) {
        return new UserDataService(context);
    }

    public void sendRequest(final ResponseListener listener, final String url, Map<String, String> params) {
        NetworkHelper.post(context, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject reply = new JSONObject(body);
                    if (reply.getString("statuscode").equals("SUCCESS")) {
                        UserSession session = new UserSession(context);
                        session.store(reply, KEYS);
                        AppConstants.DEFAULT_ERROR_LISTENER.onUserDataLoaded(session, null, url, body);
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
}
