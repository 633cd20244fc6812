/*
 * Builds a fixed set of composable lambda wrappers that UI code can pass as slot content. Each
 * wrapper pairs an integer key with a slot lambda taken from ComposableSlots or
 * DocumentScreenContent. All fields are created once, when this class is first initialized, and
 * are then shared by every caller, so a token is the same instance wherever it is used. Each
 * wrapper keeps whatever value the referenced slot field held at that moment.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract, so it cannot be instantiated directly; it holds no instance state.
 */
public abstract class ButtonTokens {
    /**
     * The first argument is the key the composer sees for this lambda's group. False turns off
     * change tracking, which fits because a static final block never changes after class
     * initialization.
     */
    public static final ComposableLambdaImpl RemoveRecipientAction = new ComposableLambdaImpl(-1467201167, false, ComposableSlots.removeButton);
    public static final ComposableLambdaImpl DismissAction = new ComposableLambdaImpl(1420040179, false, ComposableSlots.cancelButton);
    public static final ComposableLambdaImpl BeneficiarySearchPanel = new ComposableLambdaImpl(1013825911, false, DocumentScreenContent.clockIcon);
    public static final ComposableLambdaImpl TransferEntryContainer = new ComposableLambdaImpl(309962936, false, DocumentScreenContent.removeBeneficiaryTitle);
    public static final ComposableLambdaImpl ScreenMotionTrack = new ComposableLambdaImpl(-393900039, false, DocumentScreenContent.removePaymentDetailsText);
    public static final ComposableLambdaImpl FilterScrollTrack = new ComposableLambdaImpl(1790168034, false, DocumentScreenContent.secondChartIcon);
    public static final ComposableLambdaImpl RecipientListContainer = new ComposableLambdaImpl(936142659, false, DocumentScreenContent.shieldIcon);
    public static final ComposableLambdaImpl NoBeneficiaryState = new ComposableLambdaImpl(2074794521, false, ComposableSlots.noSavedBeneficiariesCard);
    public static final ComposableLambdaImpl BeneficiarySpacer = new ComposableLambdaImpl(-1328166939, false, ComposableSlots.paddingSpacerH);
    public static final ComposableLambdaImpl NoBeneficiaryFilterState = new ComposableLambdaImpl(-1595741872, false, ComposableSlots.noBeneficiaryFiltersCard);
    public static final ComposableLambdaImpl BeneficiaryPageSpacer = new ComposableLambdaImpl(923374620, false, ComposableSlots.paddingSpacerJ);
    public static final ComposableLambdaImpl BeneficiarySubmitAction = new ComposableLambdaImpl(-764006141, false, ComposableSlots.sendButton);
    public static final ComposableLambdaImpl RecipientSelectionPanel = new ComposableLambdaImpl(-59351562, false, DocumentScreenContent.editIcon);
    public static final ComposableLambdaImpl SearchListContainer = new ComposableLambdaImpl(209982879, false, DocumentScreenContent.removeIcon);
    public static final ComposableLambdaImpl ConfirmationNotice = new ComposableLambdaImpl(-1706389576, false, ComposableSlots.alwaysConfirmInfoCard);
    public static final ComposableLambdaImpl ReviewTrackSpacer = new ComposableLambdaImpl(1652512108, false, ComposableSlots.emptySpacerO);
}
