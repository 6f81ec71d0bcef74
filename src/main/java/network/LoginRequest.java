package network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A form POST of the given parameters whose reply body is delivered as a String.
 */
public class LoginRequest extends StringRequest {

    private final Map<String, String> params;

    public LoginRequest(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
