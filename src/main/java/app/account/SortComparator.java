/*
 * Comparator whose ordering depends on kind and on what delegate holds. The Comparator constructor
 * always picks kind 2, and the other constructor takes kind explicitly.
 */
package app.account;

import android.util.Rational;
import D.G_2;
import D.J_2;
import D1.K_2;
import L1.m_2;
import Y3.a2_2;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import androidx.collection.MutableLongIntMap;
import z.A_2;

public final class SortComparator implements Comparator {
    // Selects which ordering compare applies.
    public final int kind;
    public final Object delegate;

    public SortComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public SortComparator(Comparator delegate) {
        this.kind = 2;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0 -> {
                // Kind 0 expects Strings and a GbpFirstComparator delegate; only when that
                // comparator returns 0 do the strings go to a2_2.a.
                int compare = ((GbpFirstComparator) delegate).compare((String) first, (String) second);
                return compare == 0 ? a2_2.a((String) first, (String) second) : compare;
            }
            case 1 -> {
                // Each G_2 argument is reduced to the smallest index that any of its l items has
                // in the delegate's Z list. An empty l throws NoSuchElementException, and an item
                // absent from Z counts as -1. For example, with Z = [x, y, z], first.l = [z, y]
                // gives 1 and second.l = [x] gives 0, and those two values go to a2_2.a.
                Iterator iterator = ((G_2) first).l.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                A_2 item = (A_2) iterator.next();
                J_2 itemOrder = (J_2) delegate;
                Integer integer = itemOrder.Z.indexOf(item);

                List list;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    list = itemOrder.Z;
                    if (!hasNext) {
                        break;
                    }
                    A_2 otherItem = (A_2) iterator.next();
                    Integer integer1 = list.indexOf(otherItem);

                    if (((Comparable) integer).compareTo((Object) integer1) > 0) {
                        integer = integer1;
                    }
                }

                Iterator iterator1 = ((G_2) second).l.iterator();
                if (!iterator1.hasNext()) {
                    throw new NoSuchElementException();
                }
                A_2 item1 = (A_2) iterator1.next();

                Integer integer1 = list.indexOf(item1);
                while (iterator1.hasNext()) {
                    A_2 otherItem = (A_2) iterator1.next();
                    Integer integer2 = list.indexOf(otherItem);

                    if (((Comparable) integer1).compareTo((Object) integer2) > 0) {
                        integer1 = integer2;
                    }
                }
                return a2_2.a(integer, integer1);
            }
            case 2 -> {
                // A tie from the delegate comparator falls back to comparing field c with K_2.L0,
                // so both arguments must be m_2.
                int compare = ((Comparator) delegate).compare(first, second);
                if (compare == 0) {
                    K_2 timestamp = ((m_2) first).c;
                    K_2 timestamp1 = ((m_2) second).c;

                    compare = K_2.L0.compare(timestamp, timestamp1);
                }
                return compare;
            }
            case 3 -> {
                // Kind 3 nests another SortComparator, so a kind 2 inner comparator gives the
                // order: its delegate, then c, then g.
                int compare = ((SortComparator) delegate).compare(first, second);
                if (compare == 0) {
                    int index = ((m_2) first).g;
                    Integer idx1 = index;
                    Integer idx2 = ((m_2) second).g;

                    return a2_2.a(idx1, idx2);
                }
                return compare;
            }
            case 4 -> {
                long key1 = ((Number) first).longValue();
                MutableLongIntMap scale = (MutableLongIntMap) delegate;
                // Each Number key is looked up in the map, and the two values found are compared
                // through a2_2.a.
                var rank1 = scale.get(key1);
                var rank2 = scale.get(((Number) second).longValue());
                return a2_2.a(rank1, rank2);
            }
            default -> {
                Rational r1 = (Rational) first;
                Rational r2 = (Rational) second;

                Rational reference = (Rational) delegate;
                float f1 = r1.floatValue();
                float f2 = reference.floatValue();

                // Divides the smaller float by the larger, so an exact match gives 1 and the value
                // shrinks as the ratios drift apart.
                float diff1 = f1 > f2 ? f2 / f1 : f1 / f2;

                float f3 = r2.floatValue();
                float f4 = reference.floatValue();

                float diff2 = f3 > f4 ? f4 / f3 : f3 / f4;

                // The arguments are swapped so that higher closeness sorts first. With reference
                // 4/3, 3/2 scores about 0.89 and 16/9 scores 0.75, so 3/2 comes before 16/9.
                return Float.compare(diff2, diff1);
            }
        }
    }
}
