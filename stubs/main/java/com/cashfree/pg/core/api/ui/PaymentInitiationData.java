package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * Stand-in for Cashfree's SDK class PaymentInitiationData: not the real SDK. Holds what a payment
 * section chose, for the checkout screen to send.
 */
public class PaymentInitiationData {

    private final PaymentMode paymentMode;
    private int code;
    private String imageURL;
    private String name;
    private boolean saveMethod;
    private String phoneNo;
    private String id;
    private String imageRawData;

    public PaymentInitiationData(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaveMethod(boolean saveMethod) {
        this.saveMethod = saveMethod;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageRawData(String imageRawData) {
        this.imageRawData = imageRawData;
    }
}
