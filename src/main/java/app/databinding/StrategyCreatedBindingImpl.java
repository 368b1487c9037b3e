/*
 * Concrete binding for the dialog layout. It captures the inflated views, fills the title and
 * message from the dialog's arguments, and gives the done button a click listener built around
 * this binding. The dirty-flag word drives each pass: invalidateAll() sets bit 0x2, then
 * executeBindings() takes and clears the word under the lock. The pass uses bit 0x2 to attach the
 * listener and mask 0x3 to recompute both texts. onItemClick() acts on whatever dialog mViewModel
 * holds when it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.listener.ClickListenerAdapter;
import app.listener.OnItemClickListener;
import app.ui.common.WalletComposables;

import com.pritatec.core.ui.button.AppButton;
import com.pritatec.invest.strategy.ui.creation.success.StrategyCreatedArgs;

import strategy.created.StrategyCreatedDialog;

public final class StrategyCreatedBindingImpl extends StrategyCreatedBinding implements OnItemClickListener {

    /**
     * Maps one view id to slot 4 of the bindings array, so mapBindings() places that view there.
     * The constructor then reads it as an ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362907, 4);
    }
    public final ClickListenerAdapter mCallback1;

    public StrategyCreatedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the inflated tree into a five-slot array: slot 0 is the root
        // ConstraintLayout, slots 1 to 3 hold the message, title and button views, and slot 4
        // holds the id-mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StrategyCreatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // the unbound image view is only type-checked
        ImageView unboundImageView = (ImageView) bindings[4];
        // The views' binding tags are cleared once the views are captured. setRootTag() then links
        // the root view back to this binding.
        this.doneButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll() so that a rebind with bit 0x2 set never gives the button a null
        // listener.
        mCallback1 = new ClickListenerAdapter(1, 0, this);
        // The first pass this schedules sets the listener and both texts, because 0x2 satisfies
        // both the 0x2 test and the 0x3 test.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, yet 0x2 alone still passes every flag test
                // in executeBindings(), so a full pass follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A invalidateAll() that arrives during this pass leaves
        // its bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelGetStrategyCreatedArgsIsCustomDoneBtnCustomTxtViewTitleViewDoneBtnDoneBtnGet = null;
        java.lang.String javaLangStringViewModelGetStrategyCreatedArgsIsCustomRegularTxtViewMessageViewRegularTxtRegularTxtGet = null;
        boolean viewModelGetStrategyCreatedArgsIsCustom = false;
        // The field is read once into a local, so the whole pass works on one dialog even if
        // setViewModel() runs meanwhile.
        StrategyCreatedDialog viewModel = mViewModel;
        StrategyCreatedArgs viewModelGetStrategyCreatedArgs = null;

        // Mask 0x3 matches after any invalidateAll(), since 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStrategyCreatedArgs()
                    viewModelGetStrategyCreatedArgs = viewModel.getStrategyCreatedArgs();
                }

                // With no dialog or no arguments, isCustom stays false and the non-custom texts
                // are chosen.
                if (viewModelGetStrategyCreatedArgs != null) {
                    // read viewModel.getStrategyCreatedArgs().isCustom()
                    viewModelGetStrategyCreatedArgsIsCustom = viewModelGetStrategyCreatedArgs.isCustom();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGetStrategyCreatedArgsIsCustom == true) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // Worked case: isCustom true picks the first resource of each pair, and false
                // picks the second. The message string is looked up through messageView's
                // resources and the title string through titleView's.
                javaLangStringViewModelGetStrategyCreatedArgsIsCustomRegularTxtViewMessageViewRegularTxtRegularTxtGet = ((viewModelGetStrategyCreatedArgsIsCustom) ? (messageView.getResources().getString(2132017351)) : (messageView.getResources().getString(2132018241)));
                javaLangStringViewModelGetStrategyCreatedArgsIsCustomDoneBtnCustomTxtViewTitleViewDoneBtnDoneBtnGet = ((viewModelGetStrategyCreatedArgsIsCustom) ? (titleView.getResources().getString(2132017350)) : (titleView.getResources().getString(2132018240)));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.doneButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts depend only on isCustom, so they always switch together when a dialog
            // with a different isCustom value is set.
            WalletComposables.setTextIfChanged(this.titleView, javaLangStringViewModelGetStrategyCreatedArgsIsCustomDoneBtnCustomTxtViewTitleViewDoneBtnDoneBtnGet);
            WalletComposables.setTextIfChanged(this.messageView, javaLangStringViewModelGetStrategyCreatedArgsIsCustomRegularTxtViewMessageViewRegularTxtRegularTxtGet);
        }
    }

    @Override
    public final void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        StrategyCreatedDialog viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll() replaces it with 0x2 before any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
