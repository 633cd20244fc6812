/*
 * Value holder for a list of rows. Two tables are equal when their rows lists are equal, the hash
 * code is that list's hash, and toString prints the rows.
 */
package app.account;

import java.util.ArrayList;

public final class HtmlTable implements HtmlNode {
    public final ArrayList rows;

    /**
     * A null rows list makes equals and hashCode throw NullPointerException.
     */
    public HtmlTable(ArrayList rows) {
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HtmlTable) {
                HtmlTable other = (HtmlTable) o;
                if (rows.equals(other.rows)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return rows.hashCode();
    }

    @Override
    public final String toString() {
        return "HtmlTable(rows=" + rows + ")";
    }
}
