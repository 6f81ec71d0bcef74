package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * Stand-in for Cashfree's SDK class Customer: not the real SDK. The paying customer's phone.
 */
public class Customer {

    private final String phone;

    public Customer(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
