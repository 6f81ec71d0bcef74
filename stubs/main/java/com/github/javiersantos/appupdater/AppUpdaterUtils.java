// Stand-in for AppUpdater's AppUpdaterUtils: not the real library. There is no store to ask here,
// so the installed version (PackageManager's versionName) is reported as the latest, with no
// update available.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        String installed = AppUpdater.installedVersion(context);
        if (installed == null) {
            listener.onFailed(AppUpdaterError.VERSION_NOT_FOUND);
        } else {
            listener.onSuccess(new Update(installed), false);
        }
    }
}
