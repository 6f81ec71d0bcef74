/*
 * A mutable holder for one notice's message and type text. Both fields stay null until their
 * setters are called.
 */
package model;

/**
 * One notice from the login reply.
 */
public class Notice {

    private String message;
    private String type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
