/*
 * Per-message operations on a descriptor: an initialization check, merging one indexed field, and
 * finishing.
 */
package app.serialization;

import Tf.g_2;

public interface MessageCodec {
    boolean isInitialized(g_2 descriptor);

    void mergeField(g_2 descriptor, int index, Rf.a_2 serializer, Object value);

    void finish(g_2 descriptor);
}
