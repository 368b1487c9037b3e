/*
 * Abstract binding for a suitability group layout with a pager, a submit button, a status text and
 * a loading bar, plus a SuitabilityGroupViewModel variable that no code here assigns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.suitability.ui.group.SuitabilityGroupViewModel;

public abstract class SuitabilityGroupBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ProgressBar loadingBar;
    public final ViewPager2 pager;
    public final TextView statusText;
    public final PreloaderButton submitButton;
    public SuitabilityGroupViewModel groupState;

    public SuitabilityGroupBindingBase(DataBindingComponent dataBindingComponent, View view, PreloaderButton preloaderButton, TextView textView, ProgressBar progressBar, ViewPager2 viewPager2) {
        // Reserves five observable local field slots, so a concrete binding can register up to
        // five observables and receive onFieldChange calls for them.
        super(dataBindingComponent, view, 5);
        this.submitButton = preloaderButton;
        this.statusText = textView;
        this.loadingBar = progressBar;
        this.pager = viewPager2;
    }
}
