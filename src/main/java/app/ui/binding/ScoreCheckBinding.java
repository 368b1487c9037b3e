/*
 * Holds a score row: leading and trailing ImageViews and a score TextView, with a nullable
 * PritatecScoreCheckView reference for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.score.PritatecScoreCheckView;

/**
 * Abstract binding holding a nullable PritatecScoreCheckView and three views.
 */
@SuppressWarnings("all")
public abstract class ScoreCheckBinding extends ViewDataBinding {
  @Nullable
  public PritatecScoreCheckView scoreCheck;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView scoreLabel;

  public ScoreCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView leadingIcon,
      ImageView trailingIcon, TextView scoreLabel) {
    // Three local-field slots are reserved for observables that the subclass registers; the
    // constructor only stores the views.
    super(bindingComponent, root, 3);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.scoreLabel = scoreLabel;
  }
}
