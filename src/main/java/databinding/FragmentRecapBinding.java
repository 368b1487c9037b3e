package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.recap.binding.RecapStoriesBinding;

import com.pritatec.core.ui.stories.StoriesProgressView;
import com.pritatec.recap.R;

/**
 * The recap sheet's binding (layout recap_fragment): the stories binding's views plus the tap
 * overlay that moves to the next story and the share button. The layout declares no variable.
 */
public class FragmentRecapBinding extends RecapStoriesBinding {
    public final View touchOverlay;
    public final View shareButton;

    public FragmentRecapBinding(DataBindingComponent component, View root) {
        super(component, root, (ImageView) root.findViewById(R.id.iconView), (ConstraintLayout) root.findViewById(R.id.container),
                (TextView) root.findViewById(R.id.titleText), (StoriesProgressView) root.findViewById(R.id.progressView));
        this.touchOverlay = root.findViewById(R.id.touchOverlay);
        this.shareButton = root.findViewById(R.id.shareButton);
        // Lets DataBindingUtil.getBinding(root) find this binding (the base sheet reads it so).
        setRootTag(root);
    }

    public static FragmentRecapBinding inflate(LayoutInflater inflater) {
        return new FragmentRecapBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.recap_fragment, null, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
