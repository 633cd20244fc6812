// Stand-in for the shrunk build's name of androidx.compose.foundation.CanvasKt, which it moved into
// this package.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class S_2 {
    private S_2() {
    }

    /** Canvas(modifier, onDraw). */
    public static void a(Modifier modifier, Function1<DrawScope, Unit> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
