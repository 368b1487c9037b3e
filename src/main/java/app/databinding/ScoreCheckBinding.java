/*
 * Abstract binding for a risk-score filter layout. A checkbox, a title, ten score check views, a
 * divider and a toolbar are kept as final fields. mFLc and mFVm are typed as the bottom sheet and
 * the filter view model, for a subclass or caller to fill. inflate builds it from
 * lc_filter_list_risk_score_fragment through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.evlarex.ui.FilterViewModel;
import app.evlarex.ui.EvlaRexBottomSheet;

import com.pritatec.core.ui.score.PritatecScoreCheckView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class ScoreCheckBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final CheckBox checkBox;

  @NonNull public final TextView titleText;

  @NonNull public final PritatecScoreCheckView scoreA;

  @NonNull public final PritatecScoreCheckView scoreAPlus;

  @NonNull public final PritatecScoreCheckView scoreAPlusPlus;

  @NonNull public final PritatecScoreCheckView scoreB;

  @NonNull public final PritatecScoreCheckView scoreBPlus;

  @NonNull public final View divider;

  @NonNull public final PritatecScoreCheckView scoreC;

  @NonNull public final PritatecScoreCheckView scoreCPlus;

  @NonNull public final PritatecScoreCheckView scoreD;

  @NonNull public final PritatecScoreCheckView scoreE;

  @NonNull public final ToolbarLayout toolbar;

  @NonNull public final PritatecScoreCheckView scoreNa;

  /**
   * Public, non-final and never assigned here; nothing in this class requests a rebind when it
   * changes.
   */
  public EvlaRexBottomSheet mFLc;

  /**
   * Same as mFLc: a plain slot with no setter, so any code that reads it sees null until someone
   * assigns it.
   */
  public FilterViewModel mFVm;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * divider sits between scoreBPlus and scoreC, and toolbar sits before scoreNa. Many neighbouring
   * parameters share the type PritatecScoreCheckView, so a swapped argument still compiles; keep
   * call sites in this order.
   */
  public ScoreCheckBinding(DataBindingComponent _bindingComponent, View _root,
      CheckBox checkBox, TextView titleText, PritatecScoreCheckView scoreA,
      PritatecScoreCheckView scoreAPlus, PritatecScoreCheckView scoreAPlusPlus,
      PritatecScoreCheckView scoreB, PritatecScoreCheckView scoreBPlus, View divider,
      PritatecScoreCheckView scoreC, PritatecScoreCheckView scoreCPlus, PritatecScoreCheckView scoreD,
      PritatecScoreCheckView scoreE, ToolbarLayout toolbar, PritatecScoreCheckView scoreNa) {
    // 12 is the observable local field count passed to ViewDataBinding.
    super(_bindingComponent, _root, 12);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.scoreA = scoreA;
    this.scoreAPlus = scoreAPlus;
    this.scoreAPlusPlus = scoreAPlusPlus;
    this.scoreB = scoreB;
    this.scoreBPlus = scoreBPlus;
    this.divider = divider;
    this.scoreC = scoreC;
    this.scoreCPlus = scoreCPlus;
    this.scoreD = scoreD;
    this.scoreE = scoreE;
    this.toolbar = toolbar;
    this.scoreNa = scoreNa;
  }

    /** Inflates lc_filter_list_risk_score_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ScoreCheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is checked only by a cast the compiler inserts in this method, so a
        // different binding type for this layout would throw ClassCastException here.
        return androidx.databinding.DataBindingUtil.<ScoreCheckBinding>inflate(inflater, app.R.layout.lc_filter_list_risk_score_fragment, root, attachToRoot);
    }
}
