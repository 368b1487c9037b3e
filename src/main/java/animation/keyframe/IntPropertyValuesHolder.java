/*
 * Animates one int property: setAnimatedFraction stores the int keyframes' value at a fraction,
 * setupValue writes it into a target through the reflected setter, and getAnimatedValue returns it
 * boxed.
 */
package animation.keyframe;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public final class IntPropertyValuesHolder extends KeyframeValuesHolder {
    public int intValue;

    /**
     * Typed view of the inherited keyframes; in this class it is assigned only by clone and copy,
     * and setAnimatedFraction needs it non-null.
     */
    public IntKeyframes intKeyframes;

    @Override
    public final void setAnimatedFraction(float fraction) {
        intValue = intKeyframes.getIntValue(fraction);
    }

    @Override
    public final Object clone() {
        IntPropertyValuesHolder newPVH = (IntPropertyValuesHolder) super.copy();
        newPVH.intKeyframes = (IntKeyframes) newPVH.keyframes;
        return newPVH;
    }

    @Override
    public final Object getAnimatedValue() {
        return intValue;
    }

    @Override
    public final KeyframeValuesHolder copy() {
        IntPropertyValuesHolder newPVH = (IntPropertyValuesHolder) super.copy();
        newPVH.intKeyframes = (IntKeyframes) newPVH.keyframes;
        return newPVH;
    }

    public IntPropertyValuesHolder(String propertyName) {
        super(propertyName);
    }

    @Override
    public final void setupValue(Object target) {
        final Object[] args = valueArgs;
        try {
            args[0] = intValue;
            // valueArgs[0] is reused as the single argument slot; reflection errors are logged
            // under the PropertyValuesHolder tag and not rethrown.
            setter.invoke(target, args);
        } catch (InvocationTargetException e) {
            Log.e("PropertyValuesHolder", e.toString());
        } catch (IllegalAccessException e) {
            Log.e("PropertyValuesHolder", e.toString());
        }
    }
}
