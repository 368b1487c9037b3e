/*
 * Screen state that joins an ETF strategy type, the showMostSuitable flag and an EtfAboutUiState;
 * toString labels it Content.
 */
package etf.about

import app.etf.EtfAboutUiState
import ui.screen.ScreenState
import com.pritatec.etfs.network.model.EtfStrategyType

data class EtfAboutContent(
  val strategyType: EtfStrategyType,
  val showMostSuitable: Boolean,
  val about: EtfAboutUiState
) : ScreenState() {

  override fun toString(): String =
    "Content(strategyType=$strategyType, showMostSuitable=$showMostSuitable, about=$about)"

  companion object {
    /**
     * Starting value: MID_CONSERVATIVE, flag on, EtfAboutUiState.DEFAULT.
     */
    val DEFAULT_CONTENT = EtfAboutContent(
      strategyType = EtfStrategyType.MID_CONSERVATIVE,
      showMostSuitable = true,
      about = EtfAboutUiState.DEFAULT
    )
  }
 }
