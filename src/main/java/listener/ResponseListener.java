package listener;

/**
 * Receives the outcome of a backend request as a code and a message.
 */
public interface ResponseListener {
    void onResult(String code, String message);
}
