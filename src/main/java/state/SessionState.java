package state;

import java.util.List;

/**
 * In-memory copy of the notices from the last login reply.
 */
public class SessionState {
    public static List notices;
}
