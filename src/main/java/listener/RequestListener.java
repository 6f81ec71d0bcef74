package listener;

import model.RechargeResponse;

/**
 * Receives the outcome of a recharge request.
 */
public interface RequestListener {
    void onResponse(String status, String message, RechargeResponse response);
}
