package network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Holds the one Volley request queue every backend request goes through.
 */
public class NetworkHelper {

    public static NetworkHelper instance;
    private final RequestQueue requestQueue;

    private NetworkHelper(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized NetworkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkHelper(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * Queues a form POST whose reply body reaches the listener as a String. It is sent once and
     * never retried, so a recharge cannot be made twice by a retry.
     */
    public static void post(Context context, String url, Map<String, String> params,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        send(context, new LoginRequest(url, params, listener, errorListener));
    }

    public static void send(Context context, Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInstance(context).getRequestQueue().add(request);
    }
}
