package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * Stand-in for Cashfree's SDK class OrderDetails: not the real SDK. The order's id and amount.
 */
public class OrderDetails {

    private final String orderId;
    private final String orderAmount;

    public OrderDetails(String orderId, String orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
