package com.cashfree.pg.core.hidden.utils;

import java.util.regex.Pattern;

/**
 * Stand-in for Cashfree's SDK class ValidationUtil: not the real SDK. A UPI id (VPA) is a handle of
 * letters, digits, dots, hyphens or underscores, an "@", then a provider name of letters.
 */
public class ValidationUtil {

    private static final Pattern VPA = Pattern.compile("^[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}$");

    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && VPA.matcher(vpa).matches();
    }
}
