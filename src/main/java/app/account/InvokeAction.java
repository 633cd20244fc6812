/*
 * A click action that passes a navigation item's screen to a callback. invoke reads icon.screen at
 * call time, hands it to layoutMode and returns Unit.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeAction implements Function0 {
    /**
     * Picks the branch in invoke, but cases 0, 1 and every other value all do the same thing, so
     * this value does not change the result.
     */
    public final int onSelect;
    public final Function1 layoutMode;
    public final NavItem icon;

    public InvokeAction(Function1 layoutMode, NavItem icon, int onSelect) {
        this.onSelect = onSelect;
        this.layoutMode = layoutMode;
        this.icon = icon;
    }

    @Override
    public final Object invoke() {
        switch (onSelect) {
            case 0:
                {
                    Screen screen = icon.screen;
                    layoutMode.invoke(screen);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Screen screen = icon.screen;
                    layoutMode.invoke(screen);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Screen screen = icon.screen;
                    layoutMode.invoke(screen);
                    return Unit.INSTANCE;
                }
        }
    }
}
