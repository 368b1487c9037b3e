/*
 * Inflates the recap welcome layout and wires its two buttons to the welcome fragment held by the
 * base binding. The public constructor maps the three views from the layout, and the private one
 * hands them to the base class by slot index and requests a first pass. executeBindings attaches
 * the click handlers once a fragment is present.
 */
package app.recap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBindings;
import androidx.navigation.fragment.NavHostFragment;

import com.pritatec.core.ui.button.AppButton;
import com.pritatec.recap.R;
import com.pritatec.recap.ui.welcome.ActionWelcomeToRecap;
import com.pritatec.recap.ui.welcome.RecapWelcomeFragment;

/**
 * Binding of recap_welcome_fragment: the root is the container, slot 1 the close button and slot 2
 * the continue button. Once the fragment is set, close dismisses the sheet and continue opens the
 * recap stories with the recap the sheet was given.
 */
public class RecapWelcomeFragmentBinding extends RecapWelcomeBinding {
    /**
     * Starts at -1, so a pass is pending from construction on.
     */
    private long dirtyFlags = -1L;

    public RecapWelcomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of view slots to fill; the private constructor reads them by index 0 to
        // 2.
        this(bindingComponent, root, ViewDataBindings.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecapWelcomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[1], (ConstraintLayout) bindings[0], (AppButton) bindings[2]);
        // The tags used to find the views are cleared once they are mapped, then the root is
        // tagged with this binding.
        this.root.setTag(null);
        closeButton.setTag(null);
        continueButton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass runs; if fragment is still null then, that pass
        // wires nothing.
        invalidateAll();
    }

    public static RecapWelcomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.recap_welcome_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        final RecapWelcomeFragment screen = fragment;
        // Without a fragment, nothing is wired. The flags are already zero, so nothing is attached
        // until another rebind is requested.
        if (screen == null) {
            return;
        }
        closeButton.setOnClickListener(v -> screen.dismiss());
        // The recap is read from the sheet's navigation arguments on each click, not at bind time.
        continueButton.setOnClickListener(v -> NavHostFragment.findNavController(screen)
                .navigate(new ActionWelcomeToRecap(screen.getNavArgs().getArgs().getRecapArgs())));
    }
}
