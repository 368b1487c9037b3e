/*
 * Immutable value holding title and message string resources, an image drawable resource, a
 * visible flag and a button-visible flag. Three shared presets are built from fixed ids. equals
 * and hashCode cover all five fields, so instances with the same ids and flags compare equal and
 * hash alike.
 */
package app.dialog.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public final class DialogModel {

    public static final DialogModel DEFAULT = new DialogModel(2132018959, 2132018958, 2131231397, true, true);

    /**
     * Shares DEFAULT's message id and both flags, so only the title and the image differ.
     */
    public static final DialogModel ALTERNATE = new DialogModel(2132017698, 2132018958, 2131231405, true, true);

    /**
     * Uses the same id for title and message and turns both flags off.
     */
    public static final DialogModel MINIMAL = new DialogModel(2132017694, 2132017694, 2131230922, false, false);
    public final boolean visible;
    public final int titleRes;
    public final int messageRes;
    public final int imgRes;
    public final boolean buttonVisible;

    /**
     * Parameter order differs from field order, because visible comes fourth, after the three
     * resource ids.
     */
    public DialogModel(@StringRes int titleRes, @StringRes int messageRes, @DrawableRes int imgRes, boolean visible, boolean buttonVisible) {
        this.visible = visible;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.imgRes = imgRes;
        this.buttonVisible = buttonVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DialogModel) && this.visible == ((DialogModel) obj).visible && this.titleRes == ((DialogModel) obj).titleRes && this.messageRes == ((DialogModel) obj).messageRes && this.imgRes == ((DialogModel) obj).imgRes && this.buttonVisible == ((DialogModel) obj).buttonVisible;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order visible, titleRes, messageRes, imgRes, buttonVisible. It
        // multiplies the running total by 31 before each addition, so a field's position affects
        // the result.
        return Boolean.hashCode(this.buttonVisible) + ((Integer.hashCode(this.imgRes) + ((Integer.hashCode(this.messageRes) + ((Integer.hashCode(this.titleRes) + (Boolean.hashCode(this.visible) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Model(visible=");
        sb2.append(this.visible);
        sb2.append(", titleRes=");
        sb2.append(this.titleRes);
        sb2.append(", messageRes=");
        sb2.append(this.messageRes);
        sb2.append(", imgRes=");
        sb2.append(this.imgRes);
        sb2.append(", buttonVisible=");
        return com.google.android.gms.internal.mlkit_vision_common.a_2.p(sb2, this.buttonVisible, ")");
    }
}
