/*
 * Builds a table at class load from DynamicFieldType ordinal to switch case numbers 1 to 8, in the
 * order LABEL, TEXT_FIELD, DISCLAIMER, FULL_SCREEN_PAGE, CHECK_BOX, TOGGLE_SWITCH, DROP_DOWN_LIST,
 * MULTIPLE_CHOICE.
 */
package app.quaravex;

import com.pritatec.dynamic.forms.network.model.DynamicFieldType;

// Maps DynamicFieldType ordinals to switch case numbers.
public abstract class DynamicFieldTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() at runtime, so any field type not listed here keeps 0, a number no
        // case uses.
        int[] iArr = new int[DynamicFieldType.values().length];
        try {
            iArr[DynamicFieldType.LABEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DynamicFieldType.TEXT_FIELD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DynamicFieldType.DISCLAIMER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DynamicFieldType.FULL_SCREEN_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DynamicFieldType.CHECK_BOX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DynamicFieldType.TOGGLE_SWITCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DynamicFieldType.DROP_DOWN_LIST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DynamicFieldType.MULTIPLE_CHOICE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Assigned once all eight entries have been tried; a missing constant skips only its own
        // slot.
        $EnumSwitchMapping$0 = iArr;
    }
}
