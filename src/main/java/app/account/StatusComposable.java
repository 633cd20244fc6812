package app.account;

/**
 * Kind 0 draws P0.o1_2.g with a kind-0 SubmitAction as its click action. Kind 1 draws title with
 * the modifier stored in state and passes timestamp as the third argument of P0.O1_2.b.
 */
public final class StatusComposable implements R4.e_2 {
    public final Object first;
    public final int kind;
    public final long timestamp;
    public final Object state;

    public StatusComposable(AppViewModel viewModel, long timestamp, S0.Y_2 state) {
        this.kind = 0;
        this.first = viewModel;
        this.timestamp = timestamp;
        this.state = state;
    }

    public StatusComposable(String title, e1.r_2 modifier, long timestamp) {
        this.kind = 1;
        this.first = title;
        this.state = modifier;
        this.timestamp = timestamp;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    // Every composer.T here is closed by composer.q(false) below, and the two must
                    // stay paired.
                    composer.T(-1746271574);
                    AppViewModel viewModel = (AppViewModel) this.first;
                    // The cached action is rebuilt only when composer.j or composer.g reports a
                    // change for viewModel or timestamp, or when I() returns S0.k_2.a. state is
                    // not checked, so a new state with the same pair keeps the old action.
                    boolean changedViewModel = composer.j(viewModel);
                    boolean changed = changedViewModel | composer.g(this.timestamp);
                    Object remembered = composer.I();
                    if (changed || remembered == S0.k_2.a) {
                        remembered = new SubmitAction(viewModel, this.timestamp, (S0.Y_2) this.state, 0);
                        composer.e0(remembered);
                    }
                    R4.a_2 onClick = (R4.a_2) remembered;
                    composer.q(false);
                    P0.o1_2.g(onClick, null, false, null, null, null, TextStyles.textStyle38, composer, 805306368, 510);
                }
                return D4.r_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    O1.L_2 style = ((P0.T1_2) composer.l(P0.U1_2.a)).k;
                    P0.O1_2.b((String) this.first, (e1.r_2) this.state, this.timestamp, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528);
                }
                return D4.r_2.a;
            }
        }
    }
}
