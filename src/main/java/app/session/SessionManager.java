package app.session;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

import common.AppConstants;
import listener.ResponseListener;
import network.NetworkHelper;
import session.UserSession;

/**
 * Fetches the support contact details and the app name, stores them in the session and then
 * calls the listener with ("SET", message). Any other outcome arrives as ("ERROR", message).
 */
public class SessionManager {

    private static final String[] KEYS = {"customercareno", "supporthour", "supportemail", "supportaddress", "appname"};

    private final Context context;

    private SessionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    public void fetch(final ResponseListener listener, String url, Map<String, String> params) {
        NetworkHelper.post(context, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject reply = new JSONObject(body);
                    if (!reply.getString("statuscode").equals("SUCCESS")) {
                        listener.onResult("ERROR", reply.getString("status"));
                        return;
                    }
                    new UserSession(context).store(reply, KEYS);
                    listener.onResult("SET", reply.getString("status"));
                } catch (Exception e) {
                    listener.onResult("ERROR", AppConstants.MSG_GENERIC_ERROR);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("ERROR", AppConstants.MSG_GENERIC_ERROR);
            }
        });
    }
}
