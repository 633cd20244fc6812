/*
 * Value holder for a single long amount; equals, hashCode and toString are based only on
 * minorUnits.
 */
package app.account;

public final class ParsedMoneyInput {

    public final long minorUnits;

    public ParsedMoneyInput(long l) {
        minorUnits = l;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ParsedMoneyInput)) {
            return false;
        }
        obj = (ParsedMoneyInput)obj;
        return minorUnits == ((ParsedMoneyInput) (obj)).minorUnits;
    }

    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, which matches equality on the
        // full long.
        return Long.hashCode(minorUnits);
    }

    public final String toString() {
        return (new StringBuilder("ParsedMoneyInput(minorUnits=")).append(minorUnits).append(")").toString();
    }
}
