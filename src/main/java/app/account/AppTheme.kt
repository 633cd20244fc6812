/*
 * Holds the app's colour, shape and type constants and wraps screen content in a Material theme
 * built from them. The colour fields are set first, in declaration order, and then Shapes. The
 * init block then builds Typography and the colour scheme from those same colours, so everything
 * ThemeContent passes on is ready once the object has loaded. ThemeContent is the one place that
 * applies them, and its restart lambda, ContentRestartLambda, calls it again with the same
 * content.
 */
package app.account

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Theme constants are built once when the class loads, and ThemeContent applies them to its
 * receiver.
 */
object AppTheme {
    /**
     * Color(Long) takes the colour as ARGB in the low 32 bits of the Long. Every colour below is
     * given that way, and the aliases and the colour scheme further down read them.
     */
    @JvmStatic @get:JvmName("getColorPrimary") val colorPrimary = Color(4278654253L)

    @JvmStatic @get:JvmName("getColorPrimaryVariant") val colorPrimaryVariant = Color(4285757830L)

    @JvmStatic @get:JvmName("getColorSurface") val colorSurface = Color(4294507003L)
    @JvmStatic @get:JvmName("getColorWhite") val colorWhite = Color(4294967295L)
    @JvmStatic @get:JvmName("getColorBackground") val colorBackground = Color(4293388782L)

    @JvmStatic @get:JvmName("getColorAccent") val colorAccent = Color(4294046710L)
    @JvmStatic @get:JvmName("getColorBorder") val colorBorder = Color(4293521404L)
    @JvmStatic @get:JvmName("getColorMuted") val colorMuted = Color(4293588974L)
    @JvmStatic @get:JvmName("getColorDivider") val colorDivider = Color(4294964449L)
    @JvmStatic @get:JvmName("getColorSuccess") val colorSuccess = Color(4279664988L)
    @JvmStatic @get:JvmName("getColorWarning") val colorWarning = Color(4288375317L)
    @JvmStatic @get:JvmName("getColorError") val colorError = Color(4289741901L)

    // The screens' other names for these colours. Lowered code reads a colour as its packed
    // Long value, so the names that only lowered code reads hold that value.
    val primary = colorPrimary
    /**
     * Several names share one colour: colorOnPrimary and cardBackground both come from colorWhite,
     * and border and borderTop both come from colorBackground.
     */
    val colorOnPrimary = colorWhite
    val textSecondary = colorPrimaryVariant
    val border = colorBackground
    val borderTop = colorBackground
    val colorBorderColorKey = colorBorder
    val colorHighlight = colorBorder
    /**
     * From here on the names hold the packed value rather than a Color, so they can't go where a
     * Color is expected unless they are wrapped again.
     */
    val accent = colorPrimary.packed
    val primaryText = colorPrimary.packed
    val secondaryText = colorPrimaryVariant.packed
    val cardBackground = colorWhite.packed
    @JvmField val iconTint = colorPrimaryVariant.packed

    /**
     * Five corner sizes in rising order: 8, 12, 16, 22, 30.
     */
    @JvmField val Shapes = Shapes(RoundedCornerShape(8), RoundedCornerShape(12), RoundedCornerShape(16), RoundedCornerShape(22), RoundedCornerShape(30))

    @JvmField val Typography: Typography

    /**
     * Holds the value built from the colour constants in the static block. It is passed first to
     * P0.h0_2.a.
     */
    @JvmField val PositiveAmountColor: ColorScheme

    @JvmStatic
    fun ThemeContent(content: ComposableLambda, composer: Composer, changed: Int) {
        // Both branches below fall through to endRestartGroup, which must pair with this start
        // call for the group to close.
        composer.startRestartGroup(-403351092)
        // The theme call is skipped only when ($changed & 3) is 2 and skipping allows it. In that case
        // skipToGroupEnd() runs instead.
        if ((changed and 3) != 2 || !composer.skipping) {
            // The colour scheme, shapes and typography built in init go on together with the
            // caller's content.
            P0.h0_2.a(PositiveAmountColor, Shapes, Typography, content, composer, 3510)
        } else {
            composer.skipToGroupEnd()
        }
        // When s() gives a holder, a restart lambda keeps $changed and the receiver so this
        // content can run again.
        composer.endRestartGroup()?.updateScope(ContentRestartLambda(changed, 2, content))
    }

    init {
        val family: FontFamily = NavItems.navItems
        val weight = FontWeight.Normal
        // Ten styles share one font family. All use the same weight except the fifth and ninth,
        // which use S1.t_2.Z. Each size has its own line height, for example 44 with 50 and 14
        // with 21.
        fun style(size: Int, lineHeight: Int, fontWeight: FontWeight = weight) =
            TextStyle(fontSize = size.sp, fontWeight = fontWeight, fontFamily = family, lineHeight = lineHeight.sp)
        // Any Typography slot not named here keeps its Material default, so only these ten styles
        // use the app font. For example, titleMedium is 16sp text on a 22sp line in Medium weight.
        Typography = Typography(
            displayLarge = style(44, 50), headlineLarge = style(30, 36), headlineMedium = style(24, 30),
            titleLarge = style(20, 26), titleMedium = style(16, 22, FontWeight.Medium), bodyLarge = style(16, 24),
            bodyMedium = style(14, 21), bodySmall = style(12, 18), labelLarge = style(14, 20, FontWeight.Medium),
            labelMedium = style(12, 18),
        )
        // colorPrimary is passed three times and colorWhite twice. Typography and this value must
        // be assigned here before ThemeContent reads them.
        PositiveAmountColor = lightColorScheme(
            primary = colorPrimary, onPrimary = colorWhite, background = colorSurface, onBackground = colorPrimary,
            surface = colorWhite, onSurface = colorPrimary, surfaceVariant = colorAccent,
            onSurfaceVariant = colorPrimaryVariant, error = colorError, outline = colorBackground,
        )
    }
}
