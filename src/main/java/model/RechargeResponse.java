package model;

/**
 * A recharge reply: its status code, its message and the balance after it.
 */
public class RechargeResponse {

    private final String status;
    private final String message;
    private final String balance;

    public RechargeResponse(String status, String message, String balance) {
        this.status = status;
        this.message = message;
        this.balance = balance;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}
