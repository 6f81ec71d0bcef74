// Stand-in for AppUpdater's update source enum: not the real library.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
