package app.payment.ui;

/**
 * Pay-later section: only its open state.
 */
public class PayLaterView extends PaymentSection {

    private boolean expanded;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void expand() {
        expanded = true;
    }
}
