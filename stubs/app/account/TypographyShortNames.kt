// Stand-in for the shrunk build's short names of the Compose text members that the lowered code
// of this package reads: the Typography styles in declaration order (androidx.compose.material3)
// and the FontWeight constants (androidx.compose.ui.text.font).
package app.account

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontWeight

internal val Typography.a get() = displayLarge
internal val Typography.b get() = displayMedium
internal val Typography.c get() = displaySmall
internal val Typography.d get() = headlineLarge
internal val Typography.e get() = headlineMedium
internal val Typography.f get() = headlineSmall
internal val Typography.g get() = titleLarge
internal val Typography.h get() = titleMedium
internal val Typography.i get() = titleSmall
internal val Typography.j get() = bodyLarge
internal val Typography.k get() = bodyMedium
internal val Typography.l get() = bodySmall
internal val Typography.m get() = labelLarge
internal val Typography.n get() = labelMedium
internal val Typography.o get() = labelSmall

// The shrunk build's invented names of the same styles, as the callers use them: a list item's title
// over its secondary lines (titleMedium over bodySmall, as in the rows that read h and l), the "From"
// caption (bodySmall, as l in the same row elsewhere), an amount under a title (headlineMedium, as e
// under g) and a section label.
internal val Typography.titleStyle get() = titleMedium
internal val Typography.bodyStyle get() = bodySmall
internal val Typography.captionStyle get() = bodySmall
internal val Typography.amountStyle get() = headlineMedium
internal val Typography.label get() = labelMedium

internal val FontWeight.Companion.X get() = Bold
internal val FontWeight.Companion.Y get() = Normal
internal val FontWeight.Companion.Z get() = Medium
