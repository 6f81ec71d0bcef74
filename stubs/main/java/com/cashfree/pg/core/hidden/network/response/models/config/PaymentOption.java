package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * Stand-in for Cashfree's SDK class PaymentOption: not the real SDK. One bank or wallet of an
 * order's payment options.
 */
public class PaymentOption {

    private final String nick;
    private final String display;
    private final int code;
    private final String sanitizedName;

    public PaymentOption(String nick, String display, int code, String sanitizedName) {
        this.nick = nick;
        this.display = display;
        this.code = code;
        this.sanitizedName = sanitizedName;
    }

    public String getNick() {
        return nick;
    }

    public String getDisplay() {
        return display;
    }

    public int getCode() {
        return code;
    }

    public String getSanitizedName() {
        return sanitizedName;
    }
}
