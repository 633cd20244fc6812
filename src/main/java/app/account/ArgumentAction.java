package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Holds three object slots and an index shared by four bodies. Each constructor fills the slots in
 * the layout its kind reads. A mismatched slot type throws ClassCastException only when f runs,
 * not at construction.
 */
public final class ArgumentAction implements Function2<Object, Object, Object> {

    /**
     * Numeric argument forwarded to the underlying composable.
     */
    public final int index;

    /**
     * First object argument forwarded to the underlying composable.
     */
    public final Object first;

    /**
     * Second object argument forwarded to the underlying composable.
     */
    public final Object second;

    /**
     * Third object argument forwarded to the underlying composable.
     */
    public final Object third;

    /**
     * Selects which composable body to launch.
     */
    public final int kind;

    /**
     * The generic constructor puts probeHost in first, modifierOwner in third and action in
     * second. Kind 1 reads first and third as String. Kind 2 reads first as List, third as
     * Screen and second as R4.c_2.
     */
    public ArgumentAction(Object probeHost, Object modifierOwner, int index, Function action, int unused, int kind) {
        this.kind = kind;
        this.first = probeHost;
        this.third = modifierOwner;
        this.index = index;
        this.second = action;
    }

    /**
     * Always builds kind 0. It expects a String in first, a LayoutWeightElement in third and an
     * Function0<Object> in second.
     */
    public ArgumentAction(String text, int index, LayoutWeightElement weight, Function0 action, int unused) {
        this.kind = 0;
        this.first = text;
        this.index = index;
        this.third = weight;
        this.second = action;
    }

    /**
     * Always builds kind 3, the default branch, which reads third as BrandConfig and second as
     * e1.o_2.
     */
    public ArgumentAction(BrandConfig theme, String logoUrl, androidx.compose.ui.Modifier modifier, int index, int unused) {
        this.kind = 3;
        this.third = theme;
        this.first = logoUrl;
        this.second = modifier;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerO, Object changedO) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.weightedButton((String) first, index, (LayoutWeightElement) third, (Function0) second, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                // ClickableRow takes index and the flags before the composer, with the two strings
                // last. Its flags come from 55.
                int flags = RecomposeScopeImplKt.updateChangedFlags(55);
                SupportUiKt.ClickableRow(index, flags, (Function0) second, composer, (String) first, (String) third);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.cardList((List) first, (Screen) third, index, (Function1) second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerO;
                ((Integer) changedO).getClass();
                // The brand header uses flags from 3073, unlike the 1 used by the other branches.
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                AmountFormatter.brandHeader((BrandConfig) third, (String) first, (androidx.compose.ui.Modifier) second, index, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
