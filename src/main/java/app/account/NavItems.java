/*
 * Holds one shared font family built from three bundled font resources, one each for the bold,
 * normal and medium weights.
 */
package app.account;

import kotlin.collections.ArraysKt;

public abstract class NavItems {

    /**
     * Built once, when the class is initialized. The array order is the order in which the fonts
     * are handed to FontListFontFamily.
     */
    public static final androidx.compose.ui.text.font.FontFamily navItems = new androidx.compose.ui.text.font.FontListFontFamily(
            ArraysKt.asList(
                    new androidx.compose.ui.text.font.Font[] {
                            Y3.d3_2.a(0x7f090000, androidx.compose.ui.text.font.FontWeight.Companion.getBold()),
                            Y3.d3_2.a(0x7f090002, androidx.compose.ui.text.font.FontWeight.Companion.getNormal()),
                            Y3.d3_2.a(0x7f090001, androidx.compose.ui.text.font.FontWeight.Companion.getMedium())
                    }
            )
    );
}
