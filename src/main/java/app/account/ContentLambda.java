package app.account;

import D4.r_2;
import P0.o1_2;
import R4.a_2;
import R4.e_2;
import S0.Y_2;
import S0.k_2;
import S0.o_2;
import a1.j_2;

/**
 * Kinds 0 and 2 draw an icon from a boolean state. Kinds 1 and 3 wrap those icons in a click that
 * flips the same state. Kinds 4 to 7 and default render a button whose click runs a remembered
 * setter.
 */
public final class ContentLambda implements e_2 {

    // Selects which composable content invoke renders.
    public final int kind;
    public final Y_2 state;

    public ContentLambda(Y_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object f(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0 -> {
                o_2 composer = (o_2) composerArg;
                // Returns early only when the low two bits of the flags equal 2 and composer.y()
                // is true. For example, flags 6 qualifies and flags 7 does not.
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer.y()) {
                        composer.O();
                        return r_2.a;
                    }
                }
                Object value = state.getValue();
                // The icon depends only on the boolean in state. A null there throws
                // NullPointerException on unboxing.
                int iconId = (boolean) value ? 2131230862 : 2131230861;
                var modifier = e1.o_2.a;
                var wrapped = androidx.compose.foundation.layout.c_2.j(modifier, 20);
                AmountFormatter.ResourceIcon(iconId, null, wrapped, AppTheme.iconTint, composer, 3504, 0);
                return r_2.a;
            }
            case 1 -> {
                o_2 composer2 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer2.y()) {
                        composer2.O();
                        return r_2.a;
                    }
                }
                // This T call and the q(false) call below bracket the remembered-value lookup.
                // They stay paired on every path that gets past the early return.
                composer2.T(5004770);
                Y_2 state = this.state;
                boolean changed = composer2.h(state);
                Object next = composer2.I();
                // Recreate the remembered click action when the state changed or nothing is stored yet.
                if (changed || next == k_2.a) {
                    // StateSetter2 kind 0 flips the boolean, so each click switches the icon that
                    // kind 0 draws.
                    next = new StateSetter2(state, 0);
                    composer2.e0(next);
                }
                a_2 onClick = (a_2) next;
                composer2.q(false);
                // The child is built with kind 0 on the same state, so it redraws from the value
                // this click changes.
                o1_2.d(onClick, null, false, null, j_2.d(627606375, new ContentLambda(state, 0), composer2), composer2, 196608, 30);
                return r_2.a;
            }
            case 2 -> {
                o_2 composer2 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer2.y()) {
                        composer2.O();
                        return r_2.a;
                    }
                }
                Object value = state.getValue();
                int iconId = (boolean) value ? 2131230862 : 2131230861;
                var modifier = e1.o_2.a;
                var wrapped = androidx.compose.foundation.layout.c_2.j(modifier, 20);
                AmountFormatter.ResourceIcon(iconId, null, wrapped, AppTheme.iconTint, composer2, 3504, 0);
                return r_2.a;
            }
            case 3 -> {
                o_2 composer3 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer3.y()) {
                        composer3.O();
                        return r_2.a;
                    }
                }
                composer3.T(5004770);
                Y_2 state = this.state;
                boolean changed = composer3.h(state);
                Object next = composer3.I();
                // Same rule as kind 1: rebuild when state changed or nothing is stored yet.
                if (changed || next == k_2.a) {
                    // Kind 1 also flips the boolean. The child at kind 2 reads the same state.
                    next = new StateSetter2(state, 1);
                    composer3.e0(next);
                }
                a_2 onClick = (a_2) next;
                composer3.q(false);
                o1_2.d(onClick, null, false, null, j_2.d(1619603531, new ContentLambda(state, 2), composer3), composer3, 196608, 30);
                return r_2.a;
            }
            case 4 -> {
                o_2 composer4 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer4.y()) {
                        composer4.O();
                        return r_2.a;
                    }
                }
                composer4.T(5004770);
                Object state = this.state;
                Object next = composer4.I();
                // Unlike kinds 1 and 3, only the empty check applies. The first stored setter is
                // kept even if this.state later refers to a different object.
                if (next == k_2.a) {
                    // StateSetter2 kind 9 stores null.
                    next = new StateSetter2((Y_2) state, 9);
                    composer4.e0(next);
                }
                a_2 lambda = (a_2) next;
                composer4.q(false);
                // The integer arguments are identical for every button kind. Only the setter and
                // the content slot differ.
                o1_2.g(lambda, null, false, null, null, null, ButtonTokens.textButtonContent, composer4, 805306374, 510);
                return r_2.a;
            }
            case 5 -> {
                o_2 composer5 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer5.y()) {
                        composer5.O();
                        return r_2.a;
                    }
                }
                composer5.T(5004770);
                Object state = this.state;
                Object next = composer5.I();
                if (next == k_2.a) {
                    // StateSetter2 kind 19 stores false.
                    next = new StateSetter2((Y_2) state, 19);
                    composer5.e0(next);
                }
                a_2 lambda = (a_2) next;
                composer5.q(false);
                o1_2.g(lambda, null, false, null, null, null, TextStyles.textStyle39, composer5, 805306374, 510);
                return r_2.a;
            }
            case 6 -> {
                o_2 composer6 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer6.y()) {
                        composer6.O();
                        return r_2.a;
                    }
                }
                composer6.T(5004770);
                Object state = this.state;
                Object next = composer6.I();
                if (next == k_2.a) {
                    // StateSetter2 kind 24 stores null.
                    next = new StateSetter2((Y_2) state, 24);
                    composer6.e0(next);
                }
                a_2 lambda = (a_2) next;
                composer6.q(false);
                o1_2.g(lambda, null, false, null, null, null, TextStyles.textStyle3, composer6, 805306374, 510);
                return r_2.a;
            }
            case 7 -> {
                o_2 composer7 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer7.y()) {
                        composer7.O();
                        return r_2.a;
                    }
                }
                composer7.T(5004770);
                Object state = this.state;
                Object next = composer7.I();
                if (next == k_2.a) {
                    // The last two button kinds use ValueResetAction with kinds 10 and 11 instead
                    // of StateSetter2.
                    next = new ValueResetAction((Y_2) state, 10);
                    composer7.e0(next);
                }
                a_2 lambda = (a_2) next;
                composer7.q(false);
                o1_2.g(lambda, null, false, null, null, null, ChatItems.primaryButtonContent, composer7, 805306374, 510);
                return r_2.a;
            }
            default -> {
                o_2 composer8 = (o_2) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer8.y()) {
                        composer8.O();
                        return r_2.a;
                    }
                }
                composer8.T(5004770);
                Object state = this.state;
                Object next = composer8.I();
                if (next == k_2.a) {
                    next = new ValueResetAction((Y_2) state, 11);
                    composer8.e0(next);
                }
                a_2 lambda = (a_2) next;
                composer8.q(false);
                o1_2.g(lambda, null, false, null, null, null, ChatItems.secondaryButtonContent, composer8, 805306374, 510);
                return r_2.a;
            }
        }
    }
}
