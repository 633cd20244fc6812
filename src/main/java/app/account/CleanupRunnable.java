/*
 * Undoes a Compose effect when it leaves the composition. dispose picks one teardown by the kind
 * fixed at construction and applies it to the single stored value. The value is cast to the type
 * that kind expects, so pairing a kind with the wrong object throws ClassCastException at dispose
 * time, not at construction.
 */
package app.account;

import android.graphics.Bitmap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

public final class CleanupRunnable implements DisposableEffectResult {
    public final int kind;
    public final Object value;

    public CleanupRunnable(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((AtomicBoolean) value).set(false);
                return;
            case 1:
                {
                    Bitmap bitmap = (Bitmap) value;
                    // Checks isRecycled first, so a bitmap already recycled elsewhere is left
                    // alone.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }
            case 2:
                {
                    PdfRendererHolder handle = (PdfRendererHolder) value;
                    // A null holder is allowed and skipped.
                    if (handle != null) {
                        handle.close();
                    }
                    return;
                }
            case 3:
                {
                    ((E1.A0_2) value).a.invoke();
                    return;
                }
            case 4:
                ((F0.t_2) value).d = null;
                return;
            case 5:
                ((F0.J_2) value).c = null;
                return;
            case 6:
                ((F0.F_2) value).f = true;
                return;
            case 7:
                ((N0.x0_2) value).l();
                return;
            case 8:
                {
                    N0.b0_2 state = (N0.b0_2) value;
                    state.i();
                    state.i.setValue(Boolean.FALSE);
                    return;
                }
            case 9:
                {
                    P0.z0_2 dialog = (P0.z0_2) value;
                    // Dismisses first and only then calls d() on Z, the same order used by kind
                    // 12.
                    dialog.dismiss();
                    dialog.Z.d();
                    return;
                }
            case 10:
                {
                    e.e_2 launcher = ((c.a_2) value).a;
                    Unit unregistered;
                    // When the launcher was never set, unregistered stays null and dispose throws
                    // IllegalStateException instead of returning quietly.
                    if (launcher != null) {
                        launcher.b();
                        unregistered = Unit.INSTANCE;
                    } else {
                        unregistered = null;
                    }
                    if (unregistered == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return;
                }
            case 11:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel that adds to or
                // removes from the list does not break the loop. An empty list does nothing.
                for (b.b_2 cancellable : (CopyOnWriteArrayList<b.b_2>) ((c.d_2) value).b) {
                    cancellable.cancel();
                }
                return;
            case 12:
                {
                    e2.q_2 dialog = (e2.q_2) value;
                    dialog.dismiss();
                    dialog.Z.d();
                    return;
                }
            default:
                {
                    // Any kind above 12, or any negative kind, ends here. The popup runs d(), its
                    // view-tree lifecycle owner is cleared to null, and then removeViewImmediate
                    // takes it off at once rather than on a later frame.
                    e2.t_2 popup = (e2.t_2) value;
                    popup.d();
                    ViewTreeLifecycleOwner.set(popup, null);
                    popup.j0.removeViewImmediate(popup);
                    return;
                }
        }
    }
}
