/*
 * Holds four views of one layout (an icon, a title TextView, a StoriesProgressView and a
 * ConstraintLayout container) in final fields set once by the constructor. The View argument goes
 * to ViewDataBinding, which keeps it as the binding's root. The fragment field starts null and is
 * assigned from outside.
 */
package app.recap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.stories.StoriesProgressView;
import com.pritatec.recap.ui.recap.RecapFragment;

public abstract class RecapStoriesBinding extends ViewDataBinding {
    /**
     * Passed to the superclass as its count of observed local fields, so zero means this binding
     * tracks no observable fields.
     */
    public static final int dirtyFlags = 0;

    public final ImageView iconView;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final StoriesProgressView progressView;
    /**
     * The constructor does not set this; it stays null until a caller assigns it.
     */
    public RecapFragment fragment;

    public RecapStoriesBinding(DataBindingComponent dataBindingComponent, View root, ImageView iconView, ConstraintLayout container, TextView titleText, StoriesProgressView progressView){
        super(dataBindingComponent, root, dirtyFlags);
        this.iconView = iconView;
        // The field named root receives the ConstraintLayout argument, not the View handed to
        // super.
        this.root = container;
        this.titleText = titleText;
        this.progressView = progressView;
    }
}
