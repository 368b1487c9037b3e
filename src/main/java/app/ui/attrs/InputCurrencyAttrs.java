package app.ui.attrs;

/**
 * Styleable attribute arrays of the toolbar layout (res/values/attrs.xml).
 */
public final class InputCurrencyAttrs {

    /** Index 0: applyContentPadding (boolean; ToolbarLayout pads its content unless it is false). */
    public static final int[] ToolbarLayout = com.pritatec.core.R.styleable.ToolbarLayout;

    private InputCurrencyAttrs() {
    }
}
