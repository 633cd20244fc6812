/*
 * Captures the arguments of SupportUiKt.IconText and calls it again with the composer given to
 * invoke, ignoring the changed value passed in.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DocumentRowLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final long id;
    public final int width;
    public final int height;
    public final int padding;
    public final int spacing;

    public DocumentRowLambda(int index, Modifier modifier, long id, int width, int height, int padding, int spacing) {
        this.index = index;
        this.modifier = modifier;
        this.id = id;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // padding is not used as a size here: it is ORed with 1 and turned into the changed flags,
        // while spacing goes as the last argument. For padding 6 the input is 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.padding | 1);
        int rowHeight = this.height;
        SupportUiKt.IconText(this.index, this.modifier, this.id, this.width, rowHeight, (Composer) composer, changedFlags, this.spacing);
        return Unit.INSTANCE;
    }
}
