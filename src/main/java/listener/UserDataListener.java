package listener;

import model.ResponseData;
import session.UserSession;

/**
 * Receives refreshed user data; AppConstants.DEFAULT_USER_DATA_LISTENER hands it to the main screen.
 */
public interface UserDataListener {
    void onUserDataLoaded(UserSession userData, ResponseData data, String url, String response);
}
