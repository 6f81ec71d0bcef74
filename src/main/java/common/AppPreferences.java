package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file. The screens create one; nothing is stored in it yet.
 */
public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
