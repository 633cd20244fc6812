/*
 * Value type for a navigation entry: a label, an int icon and the Screen it opens. Two items are
 * equal when all three match.
 */
package app.account;

public final class NavItem {
    public final String label;
    public final int icon;
    public final Screen screen;

    public NavItem(String label, int icon, Screen screen) {
        super();
        this.label = label;
        this.icon = icon;
        this.screen = screen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavItem)) {
            return false;
        }
        NavItem item = (NavItem) other;
        if (!this.label.equals(item.label)) {
            return false;
        }
        if (this.icon != item.icon) {
            return false;
        }
        if (!this.screen.equals(item.screen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Label and icon are both weighted by 31 and the screen by 1. For example, label "A" (hash
        // 65), icon 2 and a screen hash of 5 give 5 + 62 + 2015 = 2082. A null label or screen
        // throws here and in equals.
        return this.screen.hashCode() + this.icon * 31 + this.label.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavItem(label=");
        sb.append(this.label);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", screen=");
        sb.append(this.screen);
        sb.append(')');
        return sb.toString();
    }
}
