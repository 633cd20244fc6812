// Stand-in for the shrunk build's invented name of androidx.compose.ui.node.ComposeUiNode.Companion:
// the node constructor and the setters that a layout node gets.
package app.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeFactories {
    private ComposeNodeFactories() {
    }

    public static final Function0<ComposeUiNode> nodeFactory = D1.i.b;
    public static final Function0<ComposeUiNode> nodeConstructor = D1.i.b;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = D1.i.c;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = D1.i.d;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = D1.i.e;
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = D1.i.f;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = D1.i.f;
}
