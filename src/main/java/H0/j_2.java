/*
 * Exposes ComposeUiNode.Companion's node factory and four setters as static Kotlin function
 * objects, each read once at class load: b() makes a node, and c, e, f and i_2 each take that node
 * plus its modifier, resolved composition locals, measure policy or composite key hash.
 */
package H0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion: the node constructor and the setters that layouts apply. */
public abstract class j_2 {
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * Through Function2's generic type the key hash travels as a boxed Integer.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> i_2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
