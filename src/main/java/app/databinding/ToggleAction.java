package app.databinding;

import kotlin.jvm.functions.Function0;

import androidx.databinding.ObservableBoolean;

import app.evlarex.ui.FilterViewModel;
import app.evlarex.ui.State;

/**
 * Kotlin no-argument callback that serves ten score toggles through one class, selected by
 * actionId.
 */
public final class ToggleAction implements Function0<kotlin.Unit> {
  /**
   * Must be assigned before invoke, which dereferences it without a null check.
   */
  public FilterViewModel viewModel;

  public final int actionId;

  public ToggleAction(int actionId) {
    this.actionId = actionId;
  }

  // Flips the score flag of the filter state picked by actionId. The ids follow LenderScoreBinding's
  // pairing: scoreTen gets 0, scoreFour 1, scoreTwo 2, scoreThree 3, scoreSix 4, scoreSeven 5,
  // scoreEight 6, scoreOne 7, scoreNine 8 and scoreFive 9.
  @Override
  public final kotlin.Unit invoke() {
    State state = viewModel.getState();
    ObservableBoolean flag;
    switch (actionId) {
      case 0: flag = state.getTenSelected(); break;
      case 1: flag = state.getFourSelected(); break;
      case 2: flag = state.getTwoSelected(); break;
      case 3: flag = state.getThreeSelected(); break;
      case 4: flag = state.getSixSelected(); break;
      case 5: flag = state.getSevenSelected(); break;
      case 6: flag = state.getEightSelected(); break;
      case 7: flag = state.getOneSelected(); break;
      case 8: flag = state.getNineSelected(); break;
      // Any actionId outside 0 to 8, including negatives, lands here and toggles score five.
      default: flag = state.getFiveSelected(); break;
    }
    flag.set(!flag.get());
    return kotlin.Unit.INSTANCE;
  }
}
