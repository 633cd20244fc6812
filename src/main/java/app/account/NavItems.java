package app.account;

public abstract class NavItems {

    /**
     * Built once when the class loads, with its entries in this fixed order.
     */
    public static final androidx.compose.ui.text.font.FontFamily navItems = new androidx.compose.ui.text.font.FontListFontFamily(
            E4.l_2.b(
                    new androidx.compose.ui.text.font.Font[] {
                            Y3.d3_2.a(0x7f090000, androidx.compose.ui.text.font.FontWeight.Companion.getBold()),
                            Y3.d3_2.a(0x7f090002, androidx.compose.ui.text.font.FontWeight.Companion.getNormal()),
                            Y3.d3_2.a(0x7f090001, androidx.compose.ui.text.font.FontWeight.Companion.getMedium())
                    }
            )
    );
}
