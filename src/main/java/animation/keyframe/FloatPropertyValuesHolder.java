/*
 * Animates one float property: setAnimatedFraction stores the keyframes' value at a fraction,
 * setupValue writes that stored value into a target through the reflected setter, and
 * getAnimatedValue returns it boxed. The typed floatKeyframes reference must be set, by
 * setFloatValues or a copy, before any fraction is applied.
 */
package animation.keyframe;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public final class FloatPropertyValuesHolder extends KeyframeValuesHolder {
    /**
     * Last value computed by setAnimatedFraction; read by setupValue and getAnimatedValue.
     */
    public float floatValue;

    public FloatKeyframes floatKeyframes;

    @Override
    public final void setAnimatedFraction(float fraction) {
        floatValue = floatKeyframes.getFloatValue(fraction);
    }

    @Override
    public final Object clone() {
        // Same steps as copy: the superclass copy is cast back and its keyframes re-cast, so the
        // clone's typed reference points at the copy's own keyframes.
        FloatPropertyValuesHolder newPVH = (FloatPropertyValuesHolder) super.copy();
        newPVH.floatKeyframes = (FloatKeyframes) newPVH.keyframes;
        return newPVH;
    }

    @Override
    public final Object getAnimatedValue() {
        return floatValue;
    }

    @Override
    public final KeyframeValuesHolder copy() {
        FloatPropertyValuesHolder newPVH = (FloatPropertyValuesHolder) super.copy();
        newPVH.floatKeyframes = (FloatKeyframes) newPVH.keyframes;
        return newPVH;
    }

    public FloatPropertyValuesHolder(String propertyName) {
        super(propertyName);
    }

    @Override
    public final void setFloatValues(float... values) {
        super.setFloatValues(values);
        // Caches a typed view of the keyframes the superclass just built, so each later fraction
        // skips the cast.
        floatKeyframes = (FloatKeyframes) keyframes;
    }

    @Override
    public final void setupValue(Object target) {
        final Object[] args = valueArgs;
        if (setter != null) {
            try {
                args[0] = floatValue;
                setter.invoke(target, args);
            } catch (InvocationTargetException e) {
                Log.e("PropertyValuesHolder", e.toString());
            } catch (IllegalAccessException e) {
                Log.e("PropertyValuesHolder", e.toString());
            }
        }
    }
}
