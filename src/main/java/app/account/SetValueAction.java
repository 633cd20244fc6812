/*
 * Click action that copies the first element of a Pair, cast to String, into a MutableState.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {

    /**
     * All three branches do the same thing, so classId does not change the result.
     */
    public final int classId;
    public final Pair source$;
    public final MutableState target$;

    public SetValueAction(Pair object, MutableState value, int i) {
        classId = i;
        source$ = object;
        target$ = value;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                // A first element that is not a String throws ClassCastException here, while null
                // passes the cast.
                String value = (String) source$.getFirst();
                target$.setValue(value);
                return Unit.INSTANCE;
            case 1:
                String v = (String) source$.getFirst();
                target$.setValue(v);
                return Unit.INSTANCE;
            default:
                String s = (String) source$.getFirst();
                target$.setValue(s);
                return Unit.INSTANCE;
        }
    }
}
