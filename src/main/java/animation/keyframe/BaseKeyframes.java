/*
 * Shared base for keyframe sets: it owns the child list that getKeyframes returns, gives a shallow
 * clone, and ignores any listener passed to setListener.
 */
package animation.keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements common methods and fields of {@link Keyframes} objects.
 */
public abstract class BaseKeyframes implements Keyframes {

    public final ArrayList<Keyframes> keyframeList = new ArrayList<>();

    /**
     * Object.clone copies fields shallowly, so a clone shares keyframeList with its source; on
     * CloneNotSupportedException the stack trace is printed and null is returned.
     */
    @Override
    public final Keyframes clone() {
        try {
            return (Keyframes) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void setListener(Animatable set){
    }
    @Override
    public final List<Keyframes> getKeyframes() {
        return keyframeList;
    }
}
