/*
 * Empty subclass of UiHelpersKt. DeferredRunnable and ErrorRunnable create it lazily on an
 * ActionPayload.
 */
package app.biometry;

import app.ui.common.UiHelpersKt;

public final class BiometricViewModel extends UiHelpersKt {
}
