package com.cashfree.pg.core.api.utils;

/**
 * Stand-in for Cashfree's SDK class CFUPIApp: not the real SDK. A UPI app: its package name as id,
 * its icon as base64 PNG, its label.
 */
public class CFUPIApp {

    private final String appId;
    private final String base64Icon;
    private final String displayName;

    public CFUPIApp(String appId, String base64Icon, String displayName) {
        this.appId = appId;
        this.base64Icon = base64Icon;
        this.displayName = displayName;
    }

    public String getAppId() {
        return appId;
    }

    public String getBase64Icon() {
        return base64Icon;
    }

    public String getDisplayName() {
        return displayName;
    }
}
