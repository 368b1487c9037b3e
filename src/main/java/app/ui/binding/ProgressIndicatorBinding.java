/*
 * Abstract binding that holds four progress bars, two frame containers and two indicator views. It
 * also carries the mIsActive flag, which ProgressIndicatorBindingImpl reads to choose its tints.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class ProgressIndicatorBinding extends ViewDataBinding {

    public final FrameLayout containerOne;

    public final FrameLayout containerTwo;

    public final View indicatorOne;

    public final View indicatorTwo;

    /**
     * Defaults to false and has no setter here. After changing it, a caller must call
     * invalidateAll for the tint to change.
     */
    public boolean mIsActive;

    public final ProgressBar progressFour;

    public final ProgressBar progressOne;

    public final ProgressBar progressThree;

    public final ProgressBar progressTwo;

    public ProgressIndicatorBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar progressOne, ProgressBar progressTwo, FrameLayout containerOne, FrameLayout containerTwo, View indicatorOne, View indicatorTwo, ProgressBar progressThree, ProgressBar progressFour) {
        // The 0 means the binding watches no observable local fields.
        super(_bindingComponent, _root, 0);
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
    }
}
