package model;

/**
 * One entry of the "more" menu: its number, icon, label and the action its click is handled by.
 */
public class MenuItem2 {

    public final int number;
    private final int icon;
    private final String label;
    private final String action;

    public MenuItem2(int number, int icon, String label, String action) {
        this.number = number;
        this.icon = icon;
        this.label = label;
        this.action = action;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }
}
