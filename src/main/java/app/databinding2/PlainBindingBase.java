/*
 * Abstract ViewDataBinding that forwards the component, root view and observed-field count
 * unchanged to its superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {
    public PlainBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
