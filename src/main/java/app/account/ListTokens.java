/*
 * Creates fifteen static composable lambda wrappers, each pairing a fixed integer key with a slot
 * lambda read from ComposableSlots or DocumentScreenContent when this class is initialized. Every
 * caller gets the same instance of a token. Each wrapper keeps whatever the referenced field held
 * at that moment, so a value assigned to that field later is not picked up.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract and without instance state, so the tokens are reached only through the class.
 */
public abstract class ListTokens {
    /**
     * Tracking is off because the wrapped block is fixed once the class is initialized; the key is
     * what the composer sees for this lambda's group.
     */
    public static final ComposableLambdaImpl SignOutAction = new ComposableLambdaImpl(-758676664, false, ComposableSlots.signOutButton);
    public static final ComposableLambdaImpl RecentPayouts = new ComposableLambdaImpl(1996567813, false, DocumentScreenContent.smallCloseIcon);
    public static final ComposableLambdaImpl FilterConfiguration = new ComposableLambdaImpl(577802651, false, ComposableSlots.transactionsHeader);
    public static final ComposableLambdaImpl EngagementList = new ComposableLambdaImpl(-1116164564, false, DocumentScreenContent.chartIcon);
    public static final ComposableLambdaImpl NoResultsState = new ComposableLambdaImpl(414408377, false, ComposableSlots.noTransactionsCard);
    public static final ComposableLambdaImpl NoResultsSpacer = new ComposableLambdaImpl(-1679952531, false, ComposableSlots.paddingSpacerE);
    public static final ComposableLambdaImpl NoFilterMatchState = new ComposableLambdaImpl(449232314, false, ComposableSlots.noFilteredTransactionsCard);
    public static final ComposableLambdaImpl MatchLabelSpacer = new ComposableLambdaImpl(-1645128594, false, ComposableSlots.paddingSpacerG);
    public static final ComposableLambdaImpl HistoryLoadingState = new ComposableLambdaImpl(-641795255, false, ComposableSlots.loadingTransactionCard);
    public static final ComposableLambdaImpl HistoryMotionTrack = new ComposableLambdaImpl(250210581, false, ComposableSlots.emptySpacerI);
    public static final ComposableLambdaImpl SearchTargetHint = new ComposableLambdaImpl(80437201, false, ComposableSlots.paymentRouteHeader);
    public static final ComposableLambdaImpl NoNotificationsState = new ComposableLambdaImpl(-1465576883, false, ComposableSlots.noNotificationsCard);
    public static final ComposableLambdaImpl CategoryLabelSpacer = new ComposableLambdaImpl(-1125592575, false, ComposableSlots.paddingSpacerL);
    public static final ComposableLambdaImpl NoCategoryState = new ComposableLambdaImpl(895184014, false, ComposableSlots.noNotificationsCategoryCard);
    public static final ComposableLambdaImpl DetailTextSpacer = new ComposableLambdaImpl(1235168322, false, ComposableSlots.paddingSpacerN);
}
