// Stand-in for the shrunk build's invented name of androidx.compose.ui.node.ComposeUiNode.Companion:
// the node constructor and the setters that a layout node gets.
package node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeNodeFactories {
    private ComposeNodeFactories() {
    }

    public static final Function0<Object> constructor = (Function0) D1.i.b;
    public static final Function0<Object> factory = (Function0) D1.i.b;
    public static final Function2<Object, Object, kotlin.Unit> setModifier = (Function2) D1.i.c;
    public static final Function2<Object, Object, kotlin.Unit> setLocalMap = (Function2) D1.i.d;
    public static final Function2<Object, Object, kotlin.Unit> setLocals = (Function2) D1.i.d;
    public static final Function2<Object, Object, kotlin.Unit> setMeasurePolicy = (Function2) D1.i.e;
    public static final Function2<Object, Object, kotlin.Unit> setCompositeKeyHash = (Function2) D1.i.f;
    public static final Function2<Object, Object, kotlin.Unit> setCompoundHash = (Function2) D1.i.f;
}
