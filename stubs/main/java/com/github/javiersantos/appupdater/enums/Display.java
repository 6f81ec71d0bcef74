// Stand-in for AppUpdater's display enum: not the real library.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
