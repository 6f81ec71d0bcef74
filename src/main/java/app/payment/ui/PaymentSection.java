package app.payment.ui;

/**
 * A payment method section of the checkout screen, which can be opened.
 */
public abstract class PaymentSection {

    public abstract boolean isExpanded();

    public abstract void expand();
}
