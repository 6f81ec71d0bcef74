package com.cashfree.pg.core.api.state;

/**
 * Stand-in for Cashfree's SDK enum PaymentMode: not the real SDK. The modes the payment sections
 * and the checkout screen use.
 */
public enum PaymentMode {
    NET_BANKING,
    WALLET,
    PAY_LATER,
    UPI_INTENT,
    UPI_COLLECT,
    QR_CODE,
    EMI
}
