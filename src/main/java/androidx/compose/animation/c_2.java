/*
 * Supplies a packed-size sentinel and a helper that clips to the graphics layer and then appends a
 * size-animation element driven by an animation spec.
 */
package androidx.compose.animation;

import app.ui.common.ComposeUtils;

import geometry.PackedIntSize;

import androidx.compose.ui.Modifier;

import timing.AnimationSpecification;
import timing.Reorderable;
import timing.Spring;

public abstract class c_2 {

    public static final long a;

    static {
        // both 32-bit halves hold Integer.MIN_VALUE
        long minValue = Integer.MIN_VALUE;
        // Masking the low half stops the sign extension of the negative int from overwriting the
        // upper 32 bits that the shift just set.
        a = minValue & 0xffffffffL | minValue << 32;
    }

    /**
     * When bit 0 of mask is set, the passed reorderable is ignored and a default Spring is used in
     * its place. The clip is added before the size element.
     */
    public static Modifier a(Modifier modifier, Reorderable reorderable, int mask) {
        AnimationSpecification fling;
        if ((mask & 1) != 0) {
            long one = 1;
            // The expression packs the value 1 into both 32-bit halves of one long: 1 in the low
            // half OR 1 shifted up by 32.
            fling = Spring.create(1, new PackedIntSize(one & 0xffffffffL | one << 32));
        } else {
            fling = reorderable;
        }
        return ComposeUtils.graphicsLayerClip(modifier).then(new SizeAnimationModifierElement(fling));
    }

}
