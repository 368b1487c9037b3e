/*
 * Abstract binding that holds one info ImageButton plus a host fragment and a holder view model.
 * These are reached through getHost/setHost and getHolder/setHolder over the mEventModel and
 * mStateModel fields. inflate builds it from automated_strategy_creation_preload_fragment through
 * DataBindingUtil, and the one-argument overload inflates with no parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import strategy.automated.preload.DradaNorCreationPreloadFragment;
import strategy.automated.preload.DradaNorCreationPreloadViewModel;

public abstract class IconButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final ImageButton infoButton;

  public DradaNorCreationPreloadFragment mEventModel;

  public DradaNorCreationPreloadViewModel mStateModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconButtonBinding(DataBindingComponent _bindingComponent, View _root,
      ImageButton infoButton) {
    // 2 is the observable local field count tracked by ViewDataBinding.
    super(_bindingComponent, _root, 2);
    this.infoButton = infoButton;
  }

    /** Inflates automated_strategy_creation_preload_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static IconButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<IconButtonBinding>inflate(inflater, app.R.layout.automated_strategy_creation_preload_fragment, root, attachToRoot);
    }

    public static IconButtonBinding inflate(android.view.LayoutInflater inflater) {
        // Null parent and attachToRoot false, so the caller must attach the returned root view.
        return inflate(inflater, null, false);
    }

    /** The preload sheet sets itself as host and its view model as holder. */
    public DradaNorCreationPreloadFragment getHost() {
        return mEventModel;
    }

    /**
     * Only stores the reference; no rebind is requested, so this call alone refreshes no view.
     */
    public void setHost(DradaNorCreationPreloadFragment host) {
        mEventModel = host;
    }

    public DradaNorCreationPreloadViewModel getHolder() {
        return mStateModel;
    }

    /**
     * Also stores without requesting a rebind; a later getHolder returns this same reference.
     */
    public void setHolder(DradaNorCreationPreloadViewModel holder) {
        mStateModel = holder;
    }
}
