package app.databinding

import app.evlarex.ui.EvlaRexBottomSheet
import app.evlarex.ui.FilterViewModel
import com.pritatec.core.ui.score.PritatecScoreCheckView
import com.pritatec.core.ui.toolbar.ToolbarLayout

/*
 * LenderScoreBinding names the views of ScoreCheckBinding by their layout ids (score_one ... score_ten,
 * in the alphabetical order that the base class holds them) and its variables as fragment and viewModel.
 */
val ScoreCheckBinding.checkBoxShowMore get() = checkBox
val ScoreCheckBinding.descriptionText get() = titleText
val ScoreCheckBinding.scoreEight: PritatecScoreCheckView get() = scoreA
val ScoreCheckBinding.scoreFive: PritatecScoreCheckView get() = scoreAPlus
val ScoreCheckBinding.scoreFour: PritatecScoreCheckView get() = scoreAPlusPlus
val ScoreCheckBinding.scoreNine: PritatecScoreCheckView get() = scoreB
val ScoreCheckBinding.scoreOne: PritatecScoreCheckView get() = scoreBPlus
val ScoreCheckBinding.checkBoxContainer get() = divider
val ScoreCheckBinding.scoreSeven: PritatecScoreCheckView get() = scoreC
val ScoreCheckBinding.scoreSix: PritatecScoreCheckView get() = scoreCPlus
val ScoreCheckBinding.scoreTen: PritatecScoreCheckView get() = scoreD
val ScoreCheckBinding.scoreThree: PritatecScoreCheckView get() = scoreE
val ScoreCheckBinding.noteToolbar: ToolbarLayout get() = toolbar
val ScoreCheckBinding.scoreTwo: PritatecScoreCheckView get() = scoreNa

var ScoreCheckBinding.fragment: EvlaRexBottomSheet?
    get() = mFLc
    set(value) { mFLc = value }

var ScoreCheckBinding.viewModel: FilterViewModel?
    get() = mFVm
    set(value) { mFVm = value }
