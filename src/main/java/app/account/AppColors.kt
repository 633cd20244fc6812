/*
 * Gives the screens many aliases for a small set of AppTheme colours and text styles, so changing
 * one AppTheme colour changes every alias that points at it. Aliases come in two forms, Compose
 * Color values and Long values made by packed, and a caller must use the form its member has.
 * ColorTokens goes back to AppTheme on every read. Every other object copies its values once, on
 * first use, as do the top-level values.
 */
package app.account

import androidx.compose.ui.graphics.Color

// The screens' other names for the theme's colours and text styles. Each member points at the
// AppTheme colour it stands for; a member that only lowered code reads holds the colour as lowered
// code passes it, its packed Long value.

/** A colour as lowered code passes it. */
internal val Color.packed: Long get() = value.toLong()

/** The cards' colours (BankNotificationRowContent, ItemAndBoxContent): their muted colour is the one of secondary text. */
object ColorTokens {
    // A getter rather than a stored value, so each read asks AppTheme again. Its muted colour is
    // colorPrimaryVariant, not AppTheme.colorMuted.
    val colorMuted get() = AppTheme.colorPrimaryVariant
    val colorPrimary get() = AppTheme.colorPrimary
    val colorWhite get() = AppTheme.colorWhite
    val colorBorder get() = AppTheme.colorBorder
}

/**
 * Mixes both forms: the members up to error are Color, and those from accent on are packed Longs.
 * So muted and mutedColor give the same colour in different types.
 */
object AppColors {
    val textPrimary = AppTheme.colorPrimary
    val textSecondary = AppTheme.colorPrimaryVariant
    val muted = AppTheme.colorPrimaryVariant
    val mutedText = AppTheme.colorPrimaryVariant
    /**
     * Divider here is AppTheme.colorBackground. Only the top-level colorDivider reads
     * AppTheme.colorDivider, so the two names do not give the same colour.
     */
    val divider = AppTheme.colorBackground
    /**
     * danger and error are the same colour under two names.
     */
    val danger = AppTheme.colorError
    val error = AppTheme.colorError
    /**
     * packed keeps the 64 bits of Color.value unchanged. Compare and store these values only as
     * Longs, never as Color.
     */
    val accent = AppTheme.colorPrimary.packed
    val accentTint = AppTheme.colorPrimary.packed
    val iconTint = AppTheme.colorPrimary.packed
    val badgeColor = AppTheme.colorPrimary.packed
    val buttonIconColor = AppTheme.colorPrimary.packed
    val requestIconColor = AppTheme.colorPrimary.packed
    val mutedColor = AppTheme.colorPrimaryVariant.packed
    val secondaryText = AppTheme.colorPrimaryVariant.packed
    val trailingIconColor = AppTheme.colorPrimaryVariant.packed
    val iconBackground = AppTheme.colorBorder.packed
    val cardBackground = AppTheme.colorWhite.packed
    val success = AppTheme.colorSuccess.packed
}

/**
 * The same AppTheme colour often appears twice, as with error and danger, once as a Color and once
 * packed.
 */
object CardColors {
    /** Tints icons and the checked switch's track. */
    val surface = AppTheme.colorPrimary
    /**
     * onAccent and switchChecked are both white.
     */
    val onAccent = AppTheme.colorWhite
    val switchChecked = AppTheme.colorWhite
    val textMuted = AppTheme.colorPrimaryVariant
    val mutedText = AppTheme.colorPrimaryVariant
    val iconBackground = AppTheme.colorBorder
    val divider = AppTheme.colorBackground
    val warning = AppTheme.colorWarning
    val error = AppTheme.colorError
    val accent = AppTheme.colorPrimary.packed
    val accentIcon = AppTheme.colorPrimary.packed
    val muted = AppTheme.colorPrimaryVariant.packed
    val secondaryText = AppTheme.colorPrimaryVariant.packed
    val iconTint = AppTheme.colorPrimaryVariant.packed
    val colorBorder = AppTheme.colorBorder.packed
    val colorBackground = AppTheme.colorBackground.packed
    val danger = AppTheme.colorError.packed
    val attention = AppTheme.colorWarning.packed
    val calm = AppTheme.colorSuccess.packed
}

object BankColors {
    val accent = AppTheme.colorPrimary.packed
    val textSecondary = AppTheme.colorPrimaryVariant.packed
    val error = AppTheme.colorError.packed
    val warning = AppTheme.colorWarning.packed
    val badgeIcon = AppTheme.colorSuccess.packed
    val badgeBackground = AppTheme.colorMuted.packed
}

/** The transfer badges, paired as BankCardItem pairs them. */
object AccountColors {
    val bankIconTint = AppTheme.colorPrimary.packed
    val labelColor = AppTheme.colorPrimaryVariant.packed
    val dividerColor = AppTheme.colorBackground.packed
    /**
     * Incoming pairs a primary tint with a border background, and outgoing pairs a success tint
     * with a muted background.
     */
    val incomingTint = AppTheme.colorPrimary.packed
    val incomingBackground = AppTheme.colorBorder.packed
    val outgoingTint = AppTheme.colorSuccess.packed
    val outgoingBackground = AppTheme.colorMuted.packed
}

object GridColors {
    val cellBackground = AppTheme.colorWhite.packed
    /**
     * The only member that reads AppTheme.colorHighlight.
     */
    val highlightBackground = AppTheme.colorHighlight.packed
    val divider = AppTheme.colorBackground.packed
}

object Palette {
    val accent = AppTheme.colorPrimary.packed
    val secondaryText = AppTheme.colorPrimaryVariant.packed
}

object ThemeColors {
    val accent = AppTheme.colorPrimary.packed
}

object StyleKit {
    val colorPrimary = AppTheme.colorPrimary.packed
    val colorPrimaryVariant = AppTheme.colorPrimaryVariant.packed
    val colorBackground = AppTheme.colorBackground.packed
}

val TextPrimary = AppTheme.colorPrimary
val IconTint = AppTheme.colorPrimary
val BlueGradStart = AppTheme.colorPrimary
val TextSecondary = AppTheme.colorPrimaryVariant
val SecondaryText = AppTheme.colorPrimaryVariant
val SecondaryTextColor = AppTheme.colorPrimaryVariant
val MutedText = AppTheme.colorPrimaryVariant
val MutedTextColor = AppTheme.colorPrimaryVariant
val BorderColor = AppTheme.colorBackground
val OutlineColor = AppTheme.colorBackground
val DividerColor = AppTheme.colorBackground
/**
 * Reads AppTheme.colorAccent, unlike every accent member in the objects, which reads colorPrimary.
 */
val AccentColor = AppTheme.colorAccent
val InfoSurface = AppTheme.colorBorder
val BlueSurface = AppTheme.colorBorder
val colorMuted = AppTheme.colorPrimaryVariant
val colorDivider = AppTheme.colorDivider

/**
 * Holds AppTheme.Typography styles as they are, with no packing.
 */
object AppTextStyles {
    val heading = AppTheme.Typography.titleLarge
    val title = AppTheme.Typography.titleMedium
    val amount = AppTheme.Typography.headlineLarge
    val caption = AppTheme.Typography.bodySmall
}
