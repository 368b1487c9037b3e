/*
 * Binding for the ID-verification landing layout, whose only variable is the fragment, kept in a
 * plain field. Both inflate overloads end in DataBindingUtil, which builds the concrete binding
 * that the layout's root tag names; the one-argument form passes no parent and does not attach.
 */
package app.garsavex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritatec.garsavex.ui.start.GarsavexLandingFragment;

/** Binding of garsavex_landing_fragment: the ID-verification landing screen binds only its fragment. */
public abstract class GarsavexLandingBinding extends ViewDataBinding {
    public GarsavexLandingFragment mFragment;

    public GarsavexLandingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
    }

    public GarsavexLandingFragment getFragment() {
        return mFragment;
    }

    public void setFragment(GarsavexLandingFragment fragment) {
        // Stores the fragment only; no rebind is requested here.
        mFragment = fragment;
    }

    public static GarsavexLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates garsavex_landing_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static GarsavexLandingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<GarsavexLandingBinding>inflate(inflater, app.R.layout.garsavex_landing_fragment, root, attachToRoot);
    }
}
