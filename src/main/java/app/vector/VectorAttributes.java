package app.vector;

import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources;

/**
 * The styleable attribute arrays of a vector drawable's elements (vector, group, path, clip-path),
 * as Compose's vector parser reads them (Java, because AndroidVectorResources is internal to Kotlin
 * callers).
 */
public final class VectorAttributes {
    public static final int[] VECTOR = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY();
    public static final int[] GROUP = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_GROUP();
    public static final int[] PATH = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_PATH();
    public static final int[] CLIP_PATH = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_CLIP_PATH();

    private VectorAttributes() {
    }
}
