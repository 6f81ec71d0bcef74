package listener;

import model.ResponseData;
import session.UserSession;

/**
 * Receives refreshed user data; AppConstants.DEFAULT_ERROR_LISTENER hands it to the main screen.
 */
public interface ErrorListener {
    void onUserDataLoaded(UserSession userData, ResponseData data, String url, String response);
}
