package app.session;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

import common.AppConstants;
import listener.RequestListener;
import model.RechargeResponse;
import network.NetworkHelper;
import session.UserSession;

/**
 * Sends a recharge. A reply with status SUCCESS, PENDING or FAILED reaches the listener as
 * "RECHARGE" with the reply's status, message and balance; anything else as "ERROR", with a
 * response holding "ERROR", the message and the balance stored before the request.
 */
public class RechargeRequest {

    private final Context context;

    private RechargeRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static RechargeRequest getInstance(Context context) {
        return new RechargeRequest(context);
    }

    public void serverRequest(final RequestListener listener, String url, Map<String, String> params) {
        final String storedBalance = new UserSession(context).getBalance();
        NetworkHelper.post(context, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                String message = AppConstants.MSG_GENERIC_ERROR;
                try {
                    JSONObject reply = new JSONObject(body);
                    String code = reply.getString("statuscode");
                    message = reply.getString("status");
                    if (code.equals("SUCCESS") || code.equals("PENDING") || code.equals("FAILED")) {
                        listener.onResponse("RECHARGE", message, new RechargeResponse(code, message, reply.getString("balance")));
                        return;
                    }
                } catch (Exception e) {
                    // reported below as an error
                }
                listener.onResponse("ERROR", message, new RechargeResponse("ERROR", message, storedBalance));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = AppConstants.MSG_GENERIC_ERROR;
                listener.onResponse("ERROR", message, new RechargeResponse("ERROR", message, storedBalance));
            }
        });
    }
}
