package images;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps icon bytes by key for the life of the process.
 */
public class IconCache {

    private static final IconCache INSTANCE = new IconCache();

    private final Map<String, byte[]> icons = new HashMap<>();

    public static IconCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, byte[] data) {
        icons.put(key, data);
    }
}
