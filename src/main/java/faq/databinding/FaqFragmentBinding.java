/*
 * Abstract data-binding class for the FAQ fragment layout. It holds the back button, title text
 * and toolbar views, plus the bound viewModel, the visible flag and the fragment. inflate hands
 * the faq_fragment layout to DataBindingUtil, which builds the concrete binding. The three views
 * are set once from the constructor, while the three variables stay null until assigned.
 */
package faq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.faq.ui.AbstractParcelable;
import com.pritatec.faq.ui.FaqFragment;

public abstract class FaqFragmentBinding extends ViewDataBinding {
   public final Button backButton;
   public final TextView titleView;
   public final ToolbarLayout toolbar;
   public AbstractParcelable viewModel;
   public Boolean visible;
   public FaqFragment fragment;

   public FaqFragmentBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
       Button backButton, ToolbarLayout toolbar) {
      // The 0 tells ViewDataBinding that this layout observes no local fields.
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.backButton = backButton;
      this.toolbar = toolbar;
   }

   public static FaqFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
       boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.<FaqFragmentBinding>inflate(inflater, com.pritatec.faq.R.layout.faq_fragment, root, attachToRoot);
   }
}
