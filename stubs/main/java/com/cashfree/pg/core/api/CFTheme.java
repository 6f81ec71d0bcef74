package com.cashfree.pg.core.api;

/**
 * Stand-in for Cashfree's SDK class CFTheme: not the real SDK. Holds the two colours (as
 * "#RRGGBB" strings) the payment sections read.
 */
public class CFTheme {

    private final String navigationBarBackgroundColor;
    private final String primaryTextColor;

    public CFTheme(String navigationBarBackgroundColor, String primaryTextColor) {
        this.navigationBarBackgroundColor = navigationBarBackgroundColor;
        this.primaryTextColor = primaryTextColor;
    }

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }
}
