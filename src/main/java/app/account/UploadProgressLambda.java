/*
 * Captures name, path and the sent and total byte counts, then redraws
 * AmountFormatter.UploadProgressItem with them on the composer given to invoke.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class UploadProgressLambda implements Function2 {
    public final String name;
    public final String path;
    public final long bytesSent;
    public final long bytesTotal;

    public UploadProgressLambda(String name, String path, long bytesSent, long bytesTotal, int changed) {
        this.name = name;
        this.path = path;
        this.bytesSent = bytesSent;
        this.bytesTotal = bytesTotal;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Flags come from the constant 7; the changed values from the constructor and from invoke
        // are both ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        AmountFormatter.UploadProgressItem(this.name, this.path, this.bytesSent, this.bytesTotal, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
