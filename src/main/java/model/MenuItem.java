package model;

/**
 * One tile of the service grid: its id, icon, label and the code its click is handled by.
 */
public class MenuItem {

    private final long id;
    private final int icon;
    private final String label;
    private final String code;

    public MenuItem(long id, int icon, String label, String code) {
        this.id = id;
        this.icon = icon;
        this.label = label;
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}
