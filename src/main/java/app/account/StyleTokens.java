/*
 * Creates four static composable lambda wrappers, each pairing a fixed integer key with a slot
 * lambda read from ComposableSlots or DocumentScreenContent once, at class initialization, and
 * shared by every caller.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class StyleTokens {
    public static final ComposableLambdaImpl PrimaryAction = new ComposableLambdaImpl(-439465565, false, ComposableSlots.useEmailPasswordButton);
    public static final ComposableLambdaImpl PremiumSurface = new ComposableLambdaImpl(-879313280, false, DocumentScreenContent.backIcon);
    public static final ComposableLambdaImpl AmountEmphasis = new ComposableLambdaImpl(-115731335, false, DocumentScreenContent.smallBackIcon);
    public static final ComposableLambdaImpl SecondaryAction = new ComposableLambdaImpl(1491995965, false, ComposableSlots.alreadyHaveAccountButton);
}
