/*
 * Abstract data binding for a three-text header that shows a HeaderItem; the subclass decides
 * which item value reaches which text.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.invest.breakdown2.HeaderItem;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Read by ThreeTextBindingImpl.executeBindings; a null item sends null to all three texts.
     */
    public HeaderItem item;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public ThreeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView first, TextView second, TextView third) {
        // No observable local fields; the views are stored in the order first, second, third as
        // given.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.firstText = first;
        this.secondText = second;
        this.thirdText = third;
    }

    /** Inflates stats_breakdown_header (the layout the invest.stats mapper binds to this); DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ThreeTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<ThreeTextBinding>inflate(inflater, app.R.layout.stats_breakdown_header, root, attachToRoot);
    }
}
