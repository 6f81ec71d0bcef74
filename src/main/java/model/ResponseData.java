package model;

/**
 * The second argument of UserDataListener.onUserDataLoaded. No caller reads anything from it, and the
 * senders pass null.
 */
public class ResponseData {
}
