/*
 * Serves as an effect's disposal result whose dispose does no work; the stored kind is read but
 * changes nothing.
 */
package app.account;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoopRunnable implements DisposableEffectResult {
    public final int kind;

    public NoopRunnable(int kind) {
        this.kind = kind;
    }

    private void release() {
    }

    private void reset() {
    }

    @Override
    public final void dispose() {
        // Nothing to release for any kind.
        int kind = this.kind;
    }
}
