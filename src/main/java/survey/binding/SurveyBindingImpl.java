/*
 * Concrete binding for survey_fragment. It maps the layout's views once, clears their binding
 * tags, and creates two ClickListenerAdapter instances that point back at this binding. One dirty
 * bit with value 2 drives all the work: invalidateAll sets it, and executeBindings takes and
 * clears the flags under the lock, then reattaches both listeners when that bit was set.
 */
package survey.binding;

import com.finance.investing.pritatec.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.listener.ClickListenerAdapter;

import com.pritatec.core.ui.button.AppButton;

public final class SurveyBindingImpl extends SurveyBinding {

    /**
     * Maps four view ids to slots 3 through 6 of the bindings array. Slots 0 to 2 come from the
     * tagged container, close icon and submit button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickListenerAdapter closeClickListener;
    public final ClickListenerAdapter submitClickListener;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362983, 3);
        sViewsWithIds.put(2131362907, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(2131363094, 6);
    }

    public SurveyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: tagged indices 0 to 2 plus the id-mapped slots 3 to
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, slot 1 the close icon and slot 2 the submit button. The super
        // constructor takes them in the reverse order.
        super(bindingComponent, root, (AppButton) bindings[2], (ImageView) bindings[1], (FrameLayout) bindings[0]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 2.
        dirtyFlags = -1L;

        ((AppButton) bindings[2]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the root view return the same
        // instance.
        setRootTag(root);

        // Both listeners target this binding and differ only in their first argument: 1 for close
        // and 2 for submit.
        closeClickListener = new ClickListenerAdapter(1, 1, this);

        submitClickListener = new ClickListenerAdapter(2, 1, this);

        // Sets the dirty bit and requests the first rebind, which installs the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of OR-ing into them, because 2 is the only bit that
            // executeBindings checks.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the flags inside the lock means an invalidation that arrives
            // during binding marks a new rebind instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        if ((flags & 2L) != 0L) {
            submitButton.setOnClickListener(submitClickListener);
            closeIcon.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value, including the initial -1, counts as pending.
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    /** The fragment sets mSurveyFragment directly, so no BR id is dispatched here. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
