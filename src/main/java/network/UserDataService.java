package network;

import android.content.Context;

import common.AppConstants;
import session.UserSession;

/**
 * Fetches the user's name, e-mail, balances and profile flags and stores them in the session as
 * HomeDataService stores its data, then hands the session to AppConstants.DEFAULT_USER_DATA_LISTENER;
 * the listener then hears that the request completed.
 */
public class UserDataService extends HomeDataService {

    private static final String[] KEYS = {"firstname", "lastname", "email", "balance", "dmrbalance",
            "separatedmrbalance", "profileupdated", "profileverified"};

    private UserDataService(Context context) {
        super(context, KEYS);
    }

    /** Holds no state, so each call may return a fresh instance. */
    public static UserDataService getInstance(Context context) {
        return new UserDataService(context);
    }

    @Override
    void stored(UserSession session, String url, String body) {
        AppConstants.DEFAULT_USER_DATA_LISTENER.onUserDataLoaded(session, null, url, body);
    }
}
