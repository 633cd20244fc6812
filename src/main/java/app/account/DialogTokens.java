/*
 * Holds static composable lambda wrappers for dialog content. Each is built once, at class
 * initialization, around a slot lambda from TransferSlotContent, ComposableSlots or
 * DocumentScreenContent.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogTokens {
    public static final ComposableLambdaImpl BiometricPrompt = new ComposableLambdaImpl(833765262, false, TransferSlotContent.biometricsButton);
    public static final ComposableLambdaImpl AlternateOption = new ComposableLambdaImpl(266717126, false, ComposableSlots.notNowButton);
    /**
     * buttonLabel below points at this same instance, so both names are equal by identity and
     * share one key.
     */
    public static final ComposableLambdaImpl PrimaryConfirmAction = new ComposableLambdaImpl(511852111, false, ComposableSlots.confirmButton);
    public static final ComposableLambdaImpl SecondaryAction = new ComposableLambdaImpl(800671501, false, TransferSlotContent.cancelButton);
    /** The confirm label as the code entry dialog's button names it. */
    public static final ComposableLambdaImpl buttonLabel = PrimaryConfirmAction;
    public static final ComposableLambdaImpl PromptMessage = new ComposableLambdaImpl(1795857417, false, DocumentScreenContent.smartphoneIcon);
}
