/*
 * Data binding for the faq_item layout that writes one text into titleView from the bound
 * viewModel. invalidateAll marks the binding dirty and requests a rebind. executeBindings takes
 * and clears the dirty flags under the lock, and when either low bit is set it gets the text from
 * FaqTexts and writes it. viewModel is a public field assigned directly.
 */
package faq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.ui.common.WalletComposables;

import com.pritatec.faq.ui.AbstractParcelable;

import text.FaqTexts;

public final class FaqFragmentBindingImpl extends ViewDataBinding {
   public static final int BINDINGS_COUNT = 0;
   public final TextView titleView;
   public AbstractParcelable viewModel;
   public long dirtyFlags;

   public FaqFragmentBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
   }

   public static FaqFragmentBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
       boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.<FaqFragmentBindingImpl>inflate(inflater, com.pritatec.faq.R.layout.faq_item, root, attachToRoot);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 2 is the all-dirty value: executeBindings masks with 3, and 2 & 3 = 2 is nonzero, so
         // the text is recomputed on the next pass.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // BR holds no variable of this layout; the adapter sets viewModel directly.
      return false;
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object label, int index) {
      // Returns false because the binding observes no fields, so nothing here can trigger a
      // rebind.
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Read and cleared together under the lock, so a flag set after this point is kept for
         // the next pass rather than erased.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AbstractParcelable viewModel = this.viewModel;
      long changedFlags = dirtyFlags & 3L;
      String text = null;
      if (changedFlags != 0L) {
         // viewModel may be null here and is passed on as is; the root view supplies the context.
         text = FaqTexts.getFaqText(this.getRoot().getContext(), viewModel);
      }

      if (changedFlags != 0L) {
         WalletComposables.setTextIfChanged(this.titleView, text);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Reports pending work whenever any dirty bit is set, such as the 2 stored by
         // invalidateAll.
         if (dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
