/*
 * Holds Compose UI node functions in static fields set once when the class initialises: five
 * values read from H0.j_2 and, beside each, alias fields that copy the same reference instead of
 * reading H0.j_2 again. Callers may use any alias name. Every name in one group holds one object,
 * so reference comparisons between aliases hold.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion: the node constructor and the setters that layouts apply, under every
 * name the callers use (the H0.j_2 values).
 */
public abstract class NodeSetters {
    /**
     * Each constructor alias below copies this field, so it must stay above them: Java rejects a
     * static initialiser that reads a later-declared field by its simple name.
     */
    public static final Function0<ComposeUiNode> nodeFactory = H0.j_2.b;
    public static final Function0<ComposeUiNode> constructor = nodeFactory;
    public static final Function0<ComposeUiNode> factory = nodeFactory;
    public static final Function0<ComposeUiNode> CONSTRUCTOR = nodeFactory;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = H0.j_2.f;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = H0.j_2.e;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setResolvedLocals = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_RESOLVED_LOCALS = setLocals;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = H0.j_2.c;
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = setModifier;
    /**
     * The key hash travels boxed, as Function2 takes an Integer rather than an int.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = H0.j_2.i_2;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = setKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY_HASH = setKeyHash;
}
