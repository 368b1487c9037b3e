/*
 * Abstract data binding for the survey_fragment layout. It exposes the submit button, the close
 * icon, the container and a public SurveyFragment reference. inflate goes through DataBindingUtil.
 * SurveyBindingImpl supplies the three views from the mapped layout and attaches the click
 * handling.
 */
package survey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.AppButton;
import com.pritatec.survey.ui.SurveyFragment;

public abstract class SurveyBinding extends ViewDataBinding {

    public static final int NONE;

    public final AppButton submitButton;
    public final ImageView closeIcon;
    public final FrameLayout container;

    /**
     * Nothing in the binding assigns this field, and setVariable ignores variables, so it stays
     * null until set from outside.
     */
    public SurveyFragment mSurveyFragment;

    static {
        NONE = 0;
    }

    /** Inflates survey_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static SurveyBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the root detached, so the caller must add
        // binding.getRoot() to a view hierarchy itself.
        return DataBindingUtil.inflate(inflater, app.R.layout.survey_fragment, null, false);
    }

    public SurveyBinding(DataBindingComponent _bindingComponent, View _root, AppButton submitButton, ImageView closeIcon, FrameLayout container) {
        // The 0 tells the base class there are no observable local fields, which matches
        // onFieldChange always returning false in the subclass.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.container = container;
    }
}
