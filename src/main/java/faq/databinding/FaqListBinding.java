/*
 * Abstract data-binding class for the FAQ list screen. It holds its RecyclerView and toolbar, set
 * once from the constructor, plus visible and fragment variables that start null. The 0 passed to
 * the superclass means the layout observes no local fields.
 */
package faq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.faq.ui.list.FaqListFragment;

public abstract class FaqListBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final ToolbarLayout toolbar;
   public Boolean visible;
   public FaqListFragment fragment;

   public FaqListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ToolbarLayout toolbar) {
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }
}
