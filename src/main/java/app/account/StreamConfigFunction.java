package app.account;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.Map;

/**
 * Captures all CaptureScreen arguments so every call to f replays them unchanged.
 */
public final class StreamConfigFunction implements R4.e_2 {
    public final Map applicableProtocols;
    public final Function0 callback;
    public final List factories;
    public final Function1 lambda;
    public final boolean lockInPortraitForViewfinder;
    public final double lockedAspectRatio;
    public final String result;
    public final List suppressedKeywords;

    /**
     * The changed argument is not stored. The flags passed on are rebuilt from S0.b_2.x(1) on each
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
    public final Object f(Object composer, Object changed) {
        int flags = S0.b_2.x(1);
        AccountUiUtils.CaptureScreen(this.lockedAspectRatio, this.result, this.factories, this.suppressedKeywords, this.applicableProtocols, this.lockInPortraitForViewfinder, this.callback, this.lambda, (Composer) composer, flags);
        // Always returns the same D4.r_2.a instance, whatever composer holds.
        return D4.r_2.a;
    }
}
