package vectors;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;

/**
 * Compose's AnimationVector members and newInstance are internal to Compose; Java reaches them under
 * their compiled names.
 */
public final class Vectors {
    private Vectors() {
    }

    /** A new vector of the same type and size as vector, all components zero. */
    public static <T extends AnimationVector> T newInstance(T vector) {
        return AnimationVectorsKt.newInstance(vector);
    }

    public static int size(AnimationVector vector) {
        return vector.getSize$animation_core_release();
    }

    public static float get(AnimationVector vector, int index) {
        return vector.get$animation_core_release(index);
    }

    public static void set(AnimationVector vector, float value, int index) {
        vector.set$animation_core_release(index, value);
    }
}
