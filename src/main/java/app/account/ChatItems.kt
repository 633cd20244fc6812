/*
 * Pairs each card body and dialog label with its own key in a d_2, ready to pass on as content.
 * The first read of any field sets all of them in order. That also loads ScreenItemLambda and
 * SettingsItemLambda, so neither of them may read ChatItems while it is loading.
 */
package app.account

import a1.d_2

/**
 * ScreenItemLambda's card bodies and dialog button labels as the lists and dialogs hand them on:
 * the empty support requests card, the identity notice of the profile, the notice above the
 * sessions and the two Cancel labels of the sign-out dialogs.
 */
object ChatItems {
    @JvmField val requestsContent: d_2 = d_2(-1925712530, ScreenItemLambda.noSupportRequestsCard, false)
    @JvmField val profileContent: d_2 = d_2(1370416745, ScreenItemLambda.identityNoticeCard, false)
    @JvmField val sessionsContent: d_2 = d_2(-278135036, ScreenItemLambda.sessionRevokeNoticeCard, false)
    @JvmField val primaryButtonContent: d_2 = d_2(-1511390587, ScreenItemLambda.cancelLabel, false)
    @JvmField val secondaryButtonContent: d_2 = d_2(1043129220, ScreenItemLambda.cancelDialogLabel, false)

    /** The chat's empty message (ChatLazyColumnBuilder). */
    @JvmField val chatEmptyItem: d_2 = d_2(-1061394516, SettingsItemLambda.EmptyMessagesItem, false)
    /** The space above the settings rows (ChatLazyColumnBuilder). */
    @JvmField val staticSectionItem: d_2 = d_2(1325812466, SettingsItemLambda.SpacerItem, false)
}
