/*
 * Abstract binding base with no views or variables of its own; it passes its arguments straight to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;

    public SimpleBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
