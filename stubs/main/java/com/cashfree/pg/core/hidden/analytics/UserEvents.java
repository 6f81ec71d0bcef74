package com.cashfree.pg.core.hidden.analytics;

/**
 * Stand-in for Cashfree's SDK enum UserEvents: not the real SDK. The one event the payment
 * sections record.
 */
public enum UserEvents {
    cfevent_payment_method_select
}
