package app.account;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Theme constants are built once when the class loads, and ThemeContent applies them to its
 * receiver.
 */
public abstract class AppTheme {
    public static final long colorPrimary = l1.E_2.d(4278654253L);

    public static final long colorPrimaryVariant = l1.E_2.d(4285757830L);

    public static final long colorSurface = l1.E_2.d(4294507003L);
    public static final long colorWhite = l1.E_2.d(4294967295L);
    public static final long colorBackground = l1.E_2.d(4293388782L);

    public static final long colorAccent = l1.E_2.d(4294046710L);
    public static final long colorBorder = l1.E_2.d(4293521404L);
    public static final long colorMuted = l1.E_2.d(4293588974L);
    public static final long colorDivider = l1.E_2.d(4294964449L);
    public static final long colorSuccess = l1.E_2.d(4279664988L);
    public static final long colorWarning = l1.E_2.d(4288375317L);
    public static final long colorError = l1.E_2.d(4289741901L);

    /**
     * Five corner sizes in rising order: 8, 12, 16, 22, 30.
     */
    public static final androidx.compose.material3.Shapes Shapes = new androidx.compose.material3.Shapes(I0.e_2.b(8), I0.e_2.b(12), I0.e_2.b(16), I0.e_2.b(22), I0.e_2.b(30));

    public static final androidx.compose.material3.Typography Typography;

    /**
     * Holds the value built from the colour constants in the static block. It is passed first to
     * P0.h0_2.a.
     */
    public static final ColorScheme PositiveAmountColor;

    public static final void ThemeContent(final ComposableLambda $this$ThemeContent, Composer $composer, int $changed) {
        $composer.startRestartGroup(-403351092);
        // The theme call is skipped only when ($changed & 3) is 2 and y() allows it. In that case
        // O() runs instead.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            androidx.compose.material3.Shapes shapes = Shapes;
            androidx.compose.material3.Typography typography = Typography;
            P0.h0_2.a(PositiveAmountColor, shapes, typography, $this$ThemeContent, $composer, 3510);
        } else {
            $composer.skipToGroupEnd();
        }
        // When s() gives a holder, a restart lambda keeps $changed and the receiver so this
        // content can run again.
        ScopeUpdateScope u = $composer.endRestartGroup();
        if (u != null) {
            u.updateScope(new ContentRestartLambda($changed, 2, $this$ThemeContent));
        }
    }

    static {
        // Colour values that are computed but not kept
        l1.E_2.d(4293783295L);
        l1.E_2.c(436671789);
        FontFamily $this$createGoogleFontFamily = NavItems.navItems;
        FontWeight weight = FontWeight.Companion.getNormal();
        long outer$iv$iv = Z3.S_2.b(44);
        long outer$iv$iv2 = Z3.S_2.b(50);
        // Ten styles share one font family. All use the same weight except the fifth and ninth,
        // which use S1.t_2.Z. Each size has its own line height, for example 44 with 50 and 14
        // with 21.
        androidx.compose.material3.Typography typography = P0.T1_2Kt.typography(O1.L_2Kt.textStyle(0L, outer$iv$iv, weight, $this$createGoogleFontFamily, 0L, 0, outer$iv$iv2, 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(30), weight, $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(36), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(24), weight, $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(30), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(20), weight, $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(26), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(16), FontWeight.Companion.getMedium(), $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(22), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(16), weight, $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(24), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(14), weight, $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(21), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(12), weight, $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(18), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(14), FontWeight.Companion.getMedium(), $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(20), 16646105), O1.L_2Kt.textStyle(0L, Z3.S_2.b(12), weight, $this$createGoogleFontFamily, 0L, 0, Z3.S_2.b(18), 16646105), 16678);
        Typography = typography;
        // colorPrimary is passed three times and colorWhite twice. Typography and this value must
        // be assigned here before ThemeContent reads them.
        ColorScheme colorScheme = P0.O_2.d(colorPrimary, colorWhite, colorSurface, colorPrimary, colorWhite, colorPrimary, colorAccent, colorPrimaryVariant, colorError, colorBackground, -71819268);
        PositiveAmountColor = colorScheme;
    }
}
