package network;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import common.AppConstants;
import crash.CrashReporter;
import listener.ResponseListener;
import session.UserSession;

/**
 * Fetches the balances as they now stand. The caller sends only the app key; the session token
 * goes in the "token" header so the backend knows whose balances to report. A successful reply is
 * kept as the session's pending data, which CustomMain applies with applyData on its next start.
 */
public class BalanceService {

    private final Context context;

    private BalanceService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static BalanceService getInstance(Context context) {
        return new BalanceService(context);
    }

    /** Hears from no listener: CustomMain passes none, and a failed request leaves the pending data. */
    public void sendRequest(final ResponseListener listener, final String url, final Map<String, String> params) {
        final UserSession session = new UserSession(context);
        NetworkHelper.send(context, new LoginRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                try {
                    if (new JSONObject(body).getString("statuscode").equals("SUCCESS")) {
                        session.store("pendingdata", body);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
        }, null) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put(AppConstants.PARAM_TOKEN, session.getToken());
                return headers;
            }
        });
    }
}
