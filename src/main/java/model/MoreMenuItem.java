package model;

/**
 * One entry of the "more" menu: its number, icon, label and the action its click is handled by.
 */
public class MoreMenuItem extends MenuItem {

    public MoreMenuItem(int number, int icon, String label, String action) {
        super(number, icon, label, action);
    }

    public String getAction() {
        return getCode();
    }
}
