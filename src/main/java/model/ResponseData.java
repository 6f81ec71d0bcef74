package model;

/**
 * The second argument of ErrorListener.onUserDataLoaded. No caller reads anything from it, and the
 * senders pass null.
 */
public class ResponseData {
}
