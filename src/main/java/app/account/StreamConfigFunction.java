package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

/**
 * Captures all CaptureScreen arguments so every invoke replays them unchanged.
 */
public final class StreamConfigFunction implements Function2<Object, Object, Object> {
    public final Map applicableProtocols;
    public final Function0 callback;
    public final List factories;
    public final Function1 lambda;
    public final boolean lockInPortraitForViewfinder;
    public final double lockedAspectRatio;
    public final String result;
    public final List suppressedKeywords;

    /**
     * The changed argument is not stored. The flags passed on are rebuilt from RecomposeScopeImplKt.updateChangedFlags(1) on each
     * call.
     */
    public StreamConfigFunction(double aspectRatio, String text, List list, List list2, Map map, boolean portraitLocked, Function0 callback, Function1 lambda, int changed) {
        this.lockedAspectRatio = aspectRatio;
        this.result = text;
        this.factories = list;
        this.suppressedKeywords = list2;
        this.applicableProtocols = map;
        this.lockInPortraitForViewfinder = portraitLocked;
        this.callback = callback;
        this.lambda = lambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountUiUtils.CaptureScreen(this.lockedAspectRatio, this.result, this.factories, this.suppressedKeywords, this.applicableProtocols, this.lockInPortraitForViewfinder, this.callback, this.lambda, (Composer) composer, flags);
        // Always returns the same Unit.INSTANCE instance, whatever composer holds.
        return Unit.INSTANCE;
    }
}
