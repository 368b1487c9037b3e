package Vf;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** kotlinx.serialization's internal plugin helpers under their renamed holder: i = throwMissingFieldException. */
public final class e0_2 {
    private e0_2() {
    }

    public static void i(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
