/*
 * Holds a RecyclerView of suggestions along with a nullable GalvoVikState and two flags,
 * isExpanded and isHighlighted, for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.input.suggestion.GalvoVikState;

@SuppressWarnings("all")
public abstract class SuggestionListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Nullable
  public GalvoVikState state;

  public boolean isExpanded;

  public boolean isHighlighted;

  @NonNull
  public final RecyclerView suggestionList;

  static {
    DEFAULT_VALUE = 0;
  }

  public SuggestionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView suggestionList) {
    // One local-field slot is reserved; the flags are plain fields, so a change to them needs a
    // rebind request to show.
    super(bindingComponent, root, 1);
    this.suggestionList = suggestionList;
  }
}
