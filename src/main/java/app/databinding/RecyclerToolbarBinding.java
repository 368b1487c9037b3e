/*
 * Abstract binding for the automated_strategy_confirmation_fragment layout: a toolbar over a
 * RecyclerView, with nullable DradaNorFragment and DradaNorCreationViewModel fields. Its inflate
 * overloads go through DataBindingUtil, which builds the concrete binding with the default
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.di.DradaNorCreationViewModel;
import app.di.DradaNorFragment;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public DradaNorFragment firstModel;

  @Nullable
  public DradaNorCreationViewModel secondModel;

  public RecyclerToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, ToolbarLayout toolbar) {
    // One observed local field slot is reserved, and recyclerView comes before toolbar in the
    // parameters.
    super(_bindingComponent, _root, 1);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

    /** Inflates automated_strategy_confirmation_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static RecyclerToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<RecyclerToolbarBinding>inflate(inflater, app.R.layout.automated_strategy_confirmation_fragment, root, attachToRoot);
    }

    public static RecyclerToolbarBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }
}
