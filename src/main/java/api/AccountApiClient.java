package api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import common.AppConstants;
import listener.ResponseListener;
import network.NetworkHelper;

/**
 * Fetches the user's account details. The reply body reaches the listener as ("100", body), for
 * the listener to read; a failed request arrives as ("ERROR", message).
 */
public class AccountApiClient {

    private final Context context;

    private AccountApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static AccountApiClient getInstance(Context context) {
        return new AccountApiClient(context);
    }

    public void sendRequest(final ResponseListener listener, String url, Map params) {
        NetworkHelper.post(context, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                listener.onResult("100", body);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResult("ERROR", AppConstants.MSG_GENERIC_ERROR);
            }
        });
    }
}
