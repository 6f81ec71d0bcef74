/*
 * Feeds LoginManager login replies, HTTP errors and a session refresh, and records what it reports
 * through its callback. It also checks what each reply leaves in the user session and
 * SessionState.notices. Each reply is handled on an emptied preference store with notices reset,
 * so every check sees only that one reply's effect. The refresh test swaps in a capturing request
 * queue and decodes the form body the manager built.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import common.AppConstants;
import session.UserSession;
import state.SessionState;
import testsupport.Backend;

/** How LoginManager handles replies and errors, and what a session refresh sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    /**
     * Each report from the manager as "code: message", in order; tests compare its toString().
     */
    private final List<String> reported = new ArrayList<>();
    private Context context;
    private LoginManager manager;
    private UserSession session;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        context = RuntimeEnvironment.getApplication();
        manager = LoginManager.getInstance(context);
        // The callback, mobile and loginState are set here before every test, so the refresh
        // test's change to loginState does not carry into the next test.
        manager.callback = (code, message) -> reported.add(code + ": " + message);
        manager.mobile = Backend.DEMO_MOBILE;
        manager.loginState = "login";
        session = new UserSession(context);
    }

    /** The demo user's login reply as the backend builds it, with the given codes. */
    private static JSONObject reply(String statuscode, String otpstatus) throws Exception {
        // Parses the backend's data file afresh on each call, so the puts below change only this
        // copy of the first user's login object.
        JSONObject user = new JSONObject(BackendServer.readDataFile()).getJSONArray("users").getJSONObject(0);
        return user.getJSONObject("login").put("statuscode", statuscode).put("status", "Welcome")
                .put("otpstatus", otpstatus).put("balance", user.getString("balance"))
                .put("dmrbalance", user.getString("dmrbalance")).put("apiToken", "T-1");
    }

    private void handle(JSONObject reply) {
        reported.clear();
        // commit() writes synchronously, so the store is empty when handleResponse runs. Together
        // with the null notices, every assertion sees only what this reply saved.
        context.getSharedPreferences("user_session", Context.MODE_PRIVATE).edit().clear().commit();
        SessionState.notices = null;
        manager.handleResponse(reply.toString());
    }

    /** SUCCESS saves only with otpstatus "false", LOGINOTP only with "true" (logged out, token "0"). */
    @Test
    public void repliesAreSavedOnlyWithTheirOtpStatus() throws Exception {
        handle(reply("SUCCESS", "false"));
        assertEquals("[SUCCESS: Welcome]", reported.toString());
        assertEquals("T-1", session.getToken());
        assertEquals("login", session.getLoginType());
        assertEquals(Backend.DEMO_MOBILE, session.getMobile());
        assertEquals("1000.00", session.getBalance());
        assertEquals("Dealer", session.getUserType());
        assertEquals("Metro Water Board", session.read("provider"));
        assertEquals(2, SessionState.notices.size());
        assertEquals("New electricity operators added",
                new org.json.JSONArray(session.getNotices()).getJSONObject(1).getString("message"));

        // Handled on an emptied store, so "Dealer" and the two notices show an OTP reply still
        // saves the user type and notices, while the token is "0" and the login type "logout".
        handle(reply("LOGINOTP", "true"));
        assertEquals("[LOGINOTP: Welcome]", reported.toString());
        assertEquals("0", session.getToken());
        assertEquals("logout", session.getLoginType());
        assertEquals("Dealer", session.getUserType());
        assertEquals(2, SessionState.notices.size());

        // The otpstatus comparison is case-sensitive: "TRUE" and "FALSE" match neither rule, so
        // nothing is reported, the token stays empty and notices stay null.
        for (JSONObject other : new JSONObject[]{reply("SUCCESS", "TRUE"), reply("LOGINOTP", "FALSE")}) {
            handle(other);
            assertEquals("[]", reported.toString());
            assertEquals("", session.getToken());
            assertNull(SessionState.notices);
        }
    }

    /** FAILED passes through, other codes become ERROR, a missing key the fixed message; nothing is saved. */
    @Test
    public void otherRepliesReportWithoutSaving() throws Exception {
        // Every case removes "email". FAILED and BLOCKED still report the reply's status text, so
        // the missing key changes only the SUCCESS outcome, which falls back to the fixed message.
        String[][] cases = {{"FAILED", "FAILED: Welcome"}, {"BLOCKED", "ERROR: Welcome"},
                {"SUCCESS", "ERROR: Something wrong happening!!!"}};
        for (String[] c : cases) {
            JSONObject reply = reply(c[0], "false");
            reply.remove("email");
            handle(reply);
            assertEquals("[" + c[1] + "]", reported.toString());
            assertEquals("", session.getToken());
        }
    }

    /** Each HTTP status has its one message; errors without a response get the generic one. */
    @Test
    public void httpErrorsReportTheirStatusMessage() {
        // 502 shows that a status without its own message falls back to the generic one.
        Object[][] cases = {{404, AppConstants.MSG_NOT_FOUND}, {500, AppConstants.MSG_SERVER_ERROR},
                {503, AppConstants.MSG_UNAVAILABLE}, {504, AppConstants.MSG_TIMEOUT},
                {502, AppConstants.MSG_GENERIC_ERROR}};
        for (Object[] c : cases) {
            reported.clear();
            // The response carries only a status code and an empty body, so only the code can
            // decide the message.
            manager.onErrorResponse(new VolleyError(
                    new NetworkResponse((Integer) c[0], new byte[0], false, 0, new ArrayList<>())));
            assertEquals("[ERROR: " + c[1] + "]", reported.toString());
        }
        reported.clear();
        // A TimeoutError carries no NetworkResponse, the case that takes the generic message.
        manager.onErrorResponse(new TimeoutError());
        assertEquals("[ERROR: " + AppConstants.MSG_GENERIC_ERROR + "]", reported.toString());
    }

    /** A refresh ("1") sends the stored token, user id and mobile instead of the caller's values. */
    @Test
    public void sessionRefreshSendsTheStoredCredentials() throws Exception {
        session.setLoginSession("login", Backend.DEMO_MOBILE, "");
        session.store("apitoken", "T-9");
        session.saveCredentials("U-7", "pw", "");
        // A one-slot array lets the anonymous queue below hand the captured request back to the
        // test.
        Request<?>[] sent = new Request<?>[1];
        // Never reached, because add is overridden; it only satisfies the RequestQueue
        // constructor.
        Network none = request -> null;
        // Overriding add captures the request instead of queueing it, yet getBody() still yields
        // the form body the manager built.
        manager.requestQueue = new RequestQueue(new NoCache(), none) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent[0] = request;
                return request;
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_MOBILE, Backend.SECOND_MOBILE);
        params.put(AppConstants.PARAM_PASSWORD, "second123");
        manager.loginState = "logout";
        // The second user's mobile and password are passed with refresh flag "1" while loginState
        // is "logout"; the expected map shows the stored values sent instead.
        manager.requestLogin(manager.callback, Backend.SECOND_MOBILE, "1", false, AppConstants.URL_LOGIN, params);

        Map<String, String> body = new HashMap<>();
        // Splits the form body into pairs at the first "=" only and URL-decodes each value; a
        // repeated key would keep its last value.
        for (String pair : new String(sent[0].getBody(), "UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            body.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        Map<String, String> expected = new HashMap<>();
        expected.put(AppConstants.PARAM_TOKEN, "T-9");
        expected.put(AppConstants.PARAM_USER_ID, "U-7");
        expected.put(AppConstants.KEY_MOBILE, Backend.DEMO_MOBILE);
        expected.put(AppConstants.KEY_PLATFORM, AppConstants.PLATFORM_ANDROID);
        expected.put(AppConstants.KEY_VERSION, AppConstants.VERSION_VALUE);
        // Comparing whole maps also proves that the caller's password and the second mobile are
        // absent from the body.
        assertEquals(expected, body);
        assertEquals("login", manager.loginState);
    }
}
