/*
 * Restart lambda for the FormField composable. It captures every argument of one FormField call
 * together with its three int masks. When Compose invokes it with a Composer, it calls FormField
 * again with the same values, and the only change it makes is to the first changed mask.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Values are forwarded to FormField in constructor order. A new parameter must be added at the
 * same position in the constructor, the fields and the call.
 */
public final class FormFieldContentLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final Function1 onAction;
    public final String subtitle;
    public final androidx.compose.ui.Modifier icon;
    public final boolean enabled;
    public final androidx.compose.ui.text.input.VisualTransformation textStyle;
    public final a1.d_2 modifier;
    public final boolean showIcon;
    public final boolean readOnly;
    public final String placeholder;
    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardActions visualTransformation;
    /**
     * First changed mask. Bit 0 is set on every re-invocation before updateChangedFlags runs.
     */
    public final int changedBits;
    public final int changedBits2;
    /**
     * Forwarded without updateChangedFlags, as the last FormField argument.
     */
    public final int defaultBits;

    /**
     * All fifteen values are stored as given, with no null checks.
     */
    public FormFieldContentLambda(String title, Function1 onAction, String subtitle, androidx.compose.ui.Modifier icon, boolean enabled, androidx.compose.ui.text.input.VisualTransformation textStyle, a1.d_2 modifier, boolean showIcon, boolean readOnly, String placeholder, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions visualTransformation, int changedBits, int changedBits2, int defaultBits) {
        this.title = title;
        this.onAction = onAction;
        this.subtitle = subtitle;
        this.icon = icon;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.showIcon = showIcon;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only the first mask gets bit 0 set, so changedBits 6 becomes 7. changedBits2 passes
        // through updateChangedFlags unchanged, and defaultBits is passed raw.
        AmountFormatter.FormField(this.title, this.onAction, this.subtitle, this.icon, this.enabled, this.textStyle, this.modifier, this.showIcon, this.readOnly, this.placeholder, this.keyboardOptions, this.visualTransformation, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2), this.defaultBits);
        return Unit.INSTANCE;
    }
}
