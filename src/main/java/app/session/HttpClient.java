package app.session;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

import common.AppConstants;
import listener.ResponseListener;
import network.NetworkHelper;

/**
 * Sends a logout request. A successful reply reaches the listener as ("LOGOUT", message), any
 * other reply as its status code and message, and a failed request as ("ERROR", message).
 */
public class HttpClient {

    private final Context context;

    private HttpClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static HttpClient getInstance(Context context) {
        return new HttpClient(context);
    }

    public void post(final ResponseListener listener, String url, Map<String, String> params) {
        NetworkHelper.post(context, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject reply = new JSONObject(body);
                    String code = reply.getString("statuscode");
                    listener.onResult(code.equals("SUCCESS") ? "LOGOUT" : code, reply.getString("status"));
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
