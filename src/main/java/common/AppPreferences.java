package common;

import android.content.Context;

/**
 * The app's own preferences. The screens create one; nothing is stored in it yet.
 */
public class AppPreferences {

    public AppPreferences(Context context) {
    }
}
