package app.account;

public abstract class NavItems {

    /**
     * Built once when the class loads, with its entries in this fixed order.
     */
    public static final S1.l_2 navItems = new S1.l_2(
            E4.l_2.b(
                    new S1.z_2[] {
                            Y3.d3_2.a(0x7f090000, S1.t_2.X),
                            Y3.d3_2.a(0x7f090002, S1.t_2.Y),
                            Y3.d3_2.a(0x7f090001, S1.t_2.Z)
                    }
            )
    );
}
