/*
 * Holds a StaticLocal seeded with ScrollStateImpl.DEFAULT, and turns an Indication into a Modifier
 * whose form depends on the indication's type.
 */
package androidx.compose.foundation;

import app.dispatch.LcAdvancedFilterOptionItemBinding;

import inspection.InspectorDefaults;

import interaction.CoroutineJob;

import modifier.ComposeModifiers;
import modifier.ComposedLayouts;
import androidx.compose.ui.Modifier;

import runtime.StaticLocal;

import androidx.compose.foundation.Indication;
import visual.IndicationFactory;
import visual.ScrollStateImpl;

public abstract class d_2 {

    public static final StaticLocal a = new StaticLocal(ScrollStateImpl.DEFAULT);

    /**
     * Null gives the empty companion. An IndicationFactory becomes an IndicationModifierElement
     * directly. Any other Indication is wrapped in a composed modifier whose factory is an
     * LcAdvancedFilterOptionItemBinding created with 6, the indication and the job.
     */
    public static final Modifier a(CoroutineJob coroutineJob, Indication indication) {
        ComposeModifiers companion = ComposeModifiers.INSTANCE;
        if (indication == null) {
            return companion;
        }
        if (indication instanceof IndicationFactory) {
            return new IndicationModifierElement(coroutineJob, (IndicationFactory) indication);
        }
        return ComposedLayouts.composed(companion, InspectorDefaults.EMPTY, new LcAdvancedFilterOptionItemBinding(6, indication, coroutineJob));
    }

}
