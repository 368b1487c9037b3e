/*
 * Base binding that keeps one extra view, passed separately from the root, as rootView. It tracks
 * no observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class SingleViewBinding extends ViewDataBinding {
    public final View rootView;

    public SingleViewBinding(DataBindingComponent bindingComponent, View view, View view2) {
        super(bindingComponent, view, 0);
        this.rootView = view2;
    }
}
