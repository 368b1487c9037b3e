package app.ui.util;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider_androidKt;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.lang.reflect.Type;

import app.ui.components.ScreenDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Library functions that the shrinker merged into one holder, under the names their callers use;
 * each hands on to the library function that does the work.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** The test tag of [modifier] (Compose's Modifier.testTag). */
    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    /**
     * One axis of a context-menu popup's position (Compose foundation's alignPopupAxis): the popup
     * starts at [position] when it fits towards the end, else ends there, else is aligned to the
     * window's edge; [closeAffinity] is true for the left-to-right and vertical axes.
     */
    public static int calculateScrollOffset(boolean closeAffinity, int position, int popupLength, int windowLength) {
        return ContextMenuPopupPositionProvider_androidKt.alignPopupAxis(position, popupLength, windowLength, closeAffinity);
    }

    /** The serializer of a Java type from the format's serializers module (kotlinx.serialization). */
    public static KSerializer<Object> serializerForJavaType(SerializersModule module, Type type) {
        return SerializersKt.serializer(module, type);
    }

    /** The country input's two-way binding: a picked country is written back through [listener]. */
    public static void bindCountryChangeListener(com.pritatec.countries.ui.CountryInputView view, androidx.databinding.InverseBindingListener listener) {
        view.setCountryChangeListener(country -> {
            if (listener != null) listener.onChange();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Whether the device can unlock the app's biometric key: a strong biometric is enrolled. */
    public static boolean isBiometryAvailable(Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * The app's top bar (TopAppBars.topAppBar): title and subtitle, navigation and trailing icon buttons, the
     * container colour (0: the theme's); caption and hint are not shown.
     */
    public static void topAppBar(TopAppBarScrollBehavior scrollBehavior, String title, String subtitle, ScreenDescriptor navigation,
                                 Object caption, ScreenDescriptor trailing, Object hint, long containerColor, Composer composer,
                                 int changed, int defaults) {
        TopAppBars.topAppBar(scrollBehavior, title, subtitle, navigation, trailing, containerColor, composer);
    }

    /** The screen's modifier whose taps clear the focus (TopAppBars.withTapHandler). */
    public static Modifier withTapHandler(Modifier modifier) {
        return TopAppBars.withTapHandler(modifier);
    }
}
