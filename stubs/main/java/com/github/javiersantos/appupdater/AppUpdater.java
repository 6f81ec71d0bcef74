// Stand-in for AppUpdater's AppUpdater: not the real library. There is no store to ask here, so
// the installed version is the latest: start() shows that in a dialog when asked to show an
// up-to-date app.
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {

    private final Context context;
    private Display display;
    private boolean showAppUpdated;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /** The installed app is the only source here, whichever is named. */
    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater showAppUpdated(Boolean showAppUpdated) {
        this.showAppUpdated = showAppUpdated;
        return this;
    }

    public void start() {
        String installed = installedVersion(context);
        if (installed != null && showAppUpdated && display == Display.DIALOG) {
            new AlertDialog.Builder(context)
                    .setMessage("Version " + installed + " is the latest.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /** The installed versionName, or null when it can't be read. */
    static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
