package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * Stand-in for Cashfree's SDK class EmiOption: not the real SDK. A bank offering EMI and its
 * tenures (in months, as text).
 */
public class EmiOption {

    private final String bank;
    private final String tenures;

    public EmiOption(String bank, String tenures) {
        this.bank = bank;
        this.tenures = tenures;
    }

    public String getBank() {
        return bank;
    }

    public String getTenures() {
        return tenures;
    }
}
