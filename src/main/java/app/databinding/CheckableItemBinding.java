/*
 * Abstract binding for a checkable row that exposes its checkbox, container, label and icon views
 * as final fields and carries an optional EvlaRexCountryModel. No setter or rebind logic is
 * declared here, so a subclass has to supply it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.evlarex.EvlaRexCountryModel;

public abstract class CheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @Nullable
  public EvlaRexCountryModel itemModel;

  public CheckableItemBinding(DataBindingComponent _bindingComponent, View _root,
      CheckBox checkBox, ConstraintLayout itemLayout, ImageView iconImage, TextView labelText) {
    // One observed local field slot is reserved. The constructor takes iconImage before labelText,
    // the reverse of the field order, so callers must follow the parameter list.
    super(_bindingComponent, _root, 1);
    this.checkBox = checkBox;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }
}
