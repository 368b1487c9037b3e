package h5;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Canvas: a layout that draws with onDraw. */
public abstract class j_2 {

    public static void d(Modifier modifier, Function1<? super DrawScope, Unit> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** WorkManager's network request from its stored capabilities and transport types (API 28 and up). */
    public static X2.NetworkRequestCompat o(int[] capabilities, int[] transports) {
        android.net.NetworkRequest.Builder builder = new android.net.NetworkRequest.Builder();
        for (int capability : capabilities) {
            builder.addCapability(capability);
        }
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        return new X2.NetworkRequestCompat(builder.build());
    }
}
