// Stand-in for AppUpdater's error enum: not the real library.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    /** The installed version could not be read. */
    VERSION_NOT_FOUND
}
