/*
 * Shows a recap as a sequence of story pages, with one progress segment per story across the top,
 * and renders one shareable image per recap section. The view model is built by a factory from the
 * recap stored in the fragment's arguments. Its state holds the story list and the current
 * position: navigateToPage writes the position and showNextPage reads it. onViewCreated builds the
 * progress segments and wires both segment completion and overlay taps to showNextPage. It then
 * opens page 0 and renders all five share cards, each written to a PNG file off the main thread.
 * The window's status bar color is replaced in onCreate and restored in onDestroy.
 */
package com.pritatec.recap.ui.recap

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import com.pritatec.data.common.model.getDisplayCountry
import com.pritatec.recap.R
import com.pritatec.recap.ui.recap.story.animateBackTransition
import com.pritatec.recap.ui.recap.story.animateTransition
import com.pritatec.recap.ui.recap.story.nameRes
import com.pritatec.recap.ui.recap.story.sharable
import com.pritatec.recap.ui.recap.story.toFragment
import compat.ResourceCompat
import databinding.FragmentRecapBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import recap.story.RecapStoryProvider
import io.reactivex.rxjava3.core.Single
import progress.SegmentProgressBar
import app.recap.binding.RecapStoriesBinding
import recap.story.RecapStoryViewModel
import recap.RecapSection
import app.invest.ui.colorSubstring
import recap.finish.ui.ReplayListener
import app.ui.common.NumberUtils
import app.ui.common.dpToPx
import util.formatPercentRange
import app.ui.common.requireValue
import views.animateVisibility
import java.io.File
import app.story.analytics.StoryScreenTracker

class RecapFragment : BaseBottomSheetDialogFragment<BaseViewModel2, RecapStoryProvider>(6, true, false),
    ReplayListener {
    /** Builds the view model from the injected providers and the recap the screen was opened with. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        // The requested modelClass is ignored: whatever RecapStoryProvider.create returns is cast
        // to T, so this factory only suits RecapStoryViewModel. requireArguments throws if the
        // fragment was started without arguments.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (vmFactory as RecapStoryProvider).create(RecapFragmentArgs.fromBundle(requireArguments()).args.recapConfig) as T
    }

    /** The story screen tracker the injector sets (FragmentMembersInjector2 case 12). */
    lateinit var pendingAction: StoryScreenTracker

    /**
     * Stays null until onCreate captures the color, and also stays null when the activity has no
     * window; in both cases onDestroy restores nothing.
     */
    private var savedStatusBarColor: Int? = null

    /**
     * Created lazily on first access, which onCreateView forces.
     */
    internal val viewModel: RecapStoryViewModel by viewModels { viewModelFactory }

    /**
     * Advances exactly one page and stops at the last story, so it is safe to call from both the
     * segment timer and taps.
     */
    fun showNextPage() {
        with(binding as FragmentRecapBinding) {
            val index = viewModel.state.currentPosition.get()
            val sections = requireValue(viewModel.state.items)
            // Both checks reduce to index < lastIndex. With 5 stories (lastIndex 4), index 3 moves
            // to 4 and index 4 stays put. An empty list has lastIndex -1, so it never navigates.
            if (index != sections.lastIndex && index < sections.lastIndex) {
                navigateToPage(index + 1, backwards = false)
            }
        }
    }

    /**
     * Inflates a detached layout for the given section and fills it from the matching view model
     * summary. It highlights the inserted values, renders the view to a bitmap at a fixed size,
     * and saves it as a PNG file. As an expression, the when must cover every RecapSection value.
     */
    fun shareRecapCard(type: RecapSection) {
        val view = when (type) {
            RecapSection.PORTFOLIO -> {
                val summary = viewModel.investmentSummary
                val context = requireContext()

                View.inflate(context, R.layout.view_recap_share_invest, null).apply {
                    val text = requireViewById<TextView>(R.id.text)
                    // The count is passed twice: once to choose the plural form and once to fill
                    // the number placeholder in it.
                    val loans = context.resources.getQuantityString(
                        R.plurals.recap_label_invested_loan_count,
                        summary.loanCount,
                        summary.loanCount
                    )
                    val countries = context.resources.getQuantityString(
                        R.plurals.recap_label_invested_in_country_count,
                        summary.countriesCount,
                        summary.countriesCount
                    )
                    val textStr = context.getString(
                        R.string.recap_label_invested_in_countries,
                        loans,
                        countries,
                        getDisplayCountry(summary.countryCode)
                    )
                    val spannable = SpannableString(textStr)
                    // Each string passed as a format argument is also passed to colorSubstring, so
                    // the highlight targets exactly the inserted pieces of text.
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), loans)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), countries)
                    colorSubstring(
                        spannable,
                        ResourceCompat.getColor(context, R.color.recap_highlight),
                        getDisplayCountry(summary.countryCode)
                    )
                    text.text = spannable

                    val note = requireViewById<TextView>(R.id.text_note)
                    // nameRes maps the loan type to a string resource, so the strategy name is
                    // localized before it is inserted and highlighted.
                    val loanType = context.getString(summary.loanType.nameRes)
                    val noteStr = context.getString(R.string.recap_label_note_invested_with_strategy, loanType)
                    val noteSpannable = SpannableString(noteStr)
                    colorSubstring(noteSpannable, ResourceCompat.getColor(context, R.color.recap_highlight), loanType)
                    note.text = noteSpannable
                }
            }

            RecapSection.DEPOSIT -> {
                val summary = viewModel.depositSummary
                val context = requireContext()

                View.inflate(context, R.layout.view_recap_share_max_cash, null).apply {
                    val text = requireViewById<TextView>(R.id.text)
                    val cases = context.resources.getQuantityString(
                        R.plurals.recap_part_of_cases,
                        summary.count,
                        summary.count
                    )
                    val textStr = context.getString(
                        R.string.recap_label_max_cash_deposit,
                        cases,
                        summary.formattedAmount
                    )
                    val spannable = SpannableString(textStr)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), cases)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), summary.formattedAmount)
                    text.text = spannable

                    val note = requireViewById<TextView>(R.id.text_note)
                    val percentage = summary.percent
                    val range = formatPercentRange(percentage <= 50, summary.percent, summary.amount)
                    val countryCode = summary.countryCode
                    // There are four outcomes. For a listed country code, a percent of 50 or less
                    // gives the max-cash note and a higher percent gives the top5 note, both with
                    // the country name. Otherwise the low or high note is used without a country.
                    // For example, "de" at 30 gives recap_label_note_max_cash, and "fr" at 70
                    // gives recap_label_note_high_max_cash. A null code is treated as unlisted
                    // because null == true is false.
                    val noteStr = if (countryCode?.isTop5() == true) {
                        if (percentage <= 50) {
                            context.getString(
                                R.string.recap_label_note_max_cash,
                                range,
                                countryCode?.let { getDisplayCountry(it) }
                            )
                        } else {
                            context.getString(
                                R.string.recap_label_note_top5_max_cash,
                                range,
                                countryCode?.let { getDisplayCountry(it) }
                            )
                        }
                    } else {
                        if (percentage <= 50) {
                            context.getString(R.string.recap_label_note_low_max_cash, range)
                        } else {
                            context.getString(R.string.recap_label_note_high_max_cash, range)
                        }
                    }
                    note.text = noteStr
                }
            }

            RecapSection.PROFIT -> {
                val summary = viewModel.profitSummary
                val context = requireContext()

                View.inflate(context, R.layout.view_recap_share_profit, null).apply {
                    val text = requireViewById<TextView>(R.id.text)
                    val days = context.resources.getQuantityString(R.plurals.recap_profit_days, summary.daysCount, summary.daysCount)
                    val textStr = context.getString(R.string.recap_label_profit_base, days, summary.avgProfitPerMonth, summary.wairPercent, summary.totalProfit)
                    val spannable = SpannableString(textStr)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), days)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), summary.avgProfitPerMonth)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), summary.wairPercent)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), summary.totalProfit)
                    text.text = spannable

                    val note = requireViewById<TextView>(R.id.text_note)
                    // The raw number decides the wording and the formatted diffPercent is what
                    // gets shown. For example, 49.9 reads "in line" while exactly 50.0 reads
                    // "higher".
                    val noteStr = if (summary.diffPercentRaf < 50.0) {
                        context.getString(R.string.recap_label_profit_in_line_with_savings, summary.diffPercent)
                    } else {
                        context.getString(R.string.recap_label_profit_higher_with_savings, summary.diffPercent)
                    }
                    note.text = noteStr
                }
            }

            RecapSection.WITHDRAW -> {
                val summary = viewModel.withdrawalSummary
                val context = requireContext()

                View.inflate(context, R.layout.view_recap_share_withdrawn, null).apply {
                    val text = requireViewById<TextView>(R.id.text)
                    // The withdrawal card has only the main text and no note.
                    val withdrawals = context.resources.getQuantityString(R.plurals.recap_part_of_withdrawals, summary.count, summary.count)
                    val textStr = context.getString(R.string.recap_label_withdrawn_part, withdrawals)
                    val spannable = SpannableString(textStr)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), withdrawals)
                    text.text = spannable
                }
            }

            RecapSection.VALUE -> {
                val summary = viewModel.valueSummary
                val context = requireContext()

                View.inflate(context, R.layout.view_recap_share_value, null).apply {
                    val text = requireViewById<TextView>(R.id.text)
                    val textStr = context.getString(R.string.recap_label_value, summary.totalValue)
                    val spannable = SpannableString(textStr)
                    colorSubstring(spannable, ResourceCompat.getColor(context, R.color.recap_highlight), summary.totalValue)
                    text.text = spannable

                    val note = requireViewById<TextView>(R.id.text_note)
                    // The value card reuses the profit note strings but decides with
                    // NumberUtils.isHighValue on the raw diff instead of a fixed 50 threshold.
                    val noteStr = if (NumberUtils.isHighValue(summary.diffRaw)) {
                        context.getString(R.string.recap_label_profit_higher_with_savings, summary.diff)
                    } else {
                        context.getString(R.string.recap_label_profit_in_line_with_savings, summary.diff)
                    }
                    note.text = noteStr
                }
            }
        }

        // Measuring and layout both use the fixed share size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        // EXACTLY specs force the root to 1080x1920 pixels whatever the device screen size.
        // Without measure and layout, the detached view would have no size and drawToBitmap would
        // throw.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        // Share cards are always laid out at 1080x1920
        view.layout(0, 0, 1080, 1920)

        // Drawn on the main thread; only the finished bitmap is handed to the background callable.
        val bitmap = view.drawToBitmap()
        // The files directory is resolved here on the main thread, so the background work does not
        // need the fragment's context.
        val filesDir = requireContext().applicationContext.filesDir
        // The file is written on the io scheduler and the result is delivered on the ui scheduler.
        // On success the view model receives the section and the file. The error callback is
        // empty, so a failed write reports nothing.
        val disposable = Single.fromCallable {
            // The file name comes from the section name, for example PORTFOLIO gives
            // "portfolio.png". Each call overwrites the earlier file for that section.
            val file = File(filesDir, "${type.name.lowercase()}.png")
            // PNG is lossless, so the quality argument of 100 has no effect. use closes the stream
            // even if compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        }
            .subscribeOn(viewModel.schedulers.io())
            .observeOn(viewModel.schedulers.ui())
            .subscribe({ file -> viewModel.onShareFileSaved(type, file) }, { })
        // The subscription is registered with the view model, not with the fragment.
        viewModel.addDisposable(disposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentRecapBinding.inflate(inflater)
        // Exposes this fragment to the layout's data binding variable so the layout can call into
        // it.
        viewBinding.fragment = this
        // Creates the view model before the view is shown
        viewModel
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current color is captured before it is overwritten, so onDestroy can put it back.
        savedStatusBarColor = requireActivity().window?.statusBarColor
        requireActivity().window?.statusBarColor = requireContext().getColor(R.color.pritatec_blue_bg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the color only if onCreate captured one.
        savedStatusBarColor?.let { color ->
            requireActivity().window?.statusBarColor = color
        }
    }

    /**
     * Resetting the segments here, and starting the current one again in onResume, keeps the page
     * timer from advancing while the screen is paused.
     */
    override fun onPause() {
        (binding as FragmentRecapBinding).progressView.resetAll()

        super.onPause()
    }

    override fun onResume() {
        (binding as FragmentRecapBinding).progressView.startCurrent(true)

        super.onResume()
    }

    /**
     * The order matters. The segments must exist before seekTo and navigateToPage move the
     * progress bar, and the share cards are rendered only after the first page is open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recapBinding = binding as FragmentRecapBinding
        val storiesCount = requireValue(viewModel.state.items).size
        val progressView = recapBinding.progressView

        // One progress segment per story, separated by narrow spacers
        val segments = progressView.segments
        // Clearing both the list and the child views keeps a recreated view from stacking segments
        // on top of old ones.
        segments.clear()
        progressView.removeAllViews()
        var index = 0
        // With 3 stories this adds segment, spacer, segment, spacer, segment: 3 segments and 2
        // spacers, with no spacer after the last. Zero width with weight 1 splits the remaining
        // width equally among segments.
        while (index < storiesCount) {
            val segment = SegmentProgressBar(progressView.context)
            segment.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            segments.add(segment)
            progressView.addView(segment)
            index++
            if (index < storiesCount) {
                val spacer = View(progressView.context)
                // Each spacer is 2 dp wide, converted to pixels for the current display.
                val spacerWidth = dpToPx(spacer.context, 2)
                spacer.layoutParams = LinearLayout.LayoutParams(spacerWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                progressView.addView(spacer)
            }
        }

        segments.forEachIndexed { segmentIndex, segment ->
            segment.duration = 5000L
            // Each segment runs for 5000 ms. When a segment finishes, it advances the story only
            // if it is not the last one. With 3 segments, segments 0 and 1 advance and segment 2
            // does nothing.
            segment.callback = {
                if (segmentIndex < progressView.segments.lastIndex) {
                    showNextPage()
                }
            }
        }

        progressView.seekTo(0)

        (binding as FragmentRecapBinding).touchOverlay.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Any touch release on the overlay advances one page, the same as a segment
                // finishing.
                showNextPage()
            }
            // Returning true consumes every touch event, so touches never reach the views under
            // the overlay.
            true
        }

        navigateToPage(0, backwards = false)

        // All five share images are rendered right away on every view creation, each saved
        // asynchronously and reported through onShareFileSaved.
        shareRecapCard(RecapSection.PORTFOLIO)
        shareRecapCard(RecapSection.DEPOSIT)
        shareRecapCard(RecapSection.PROFIT)
        shareRecapCard(RecapSection.WITHDRAW)
        shareRecapCard(RecapSection.VALUE)
    }

    /**
     * Stores the index in the view model state and swaps the story shown in storyContainer for the
     * current story's fragment. It then moves the progress bar to the same index and updates the
     * share button.
     */
    override fun navigateToPage(index: Int, backwards: Boolean) {
        viewModel.state.currentPosition.set(index)
        val args = viewModel.currentStory
        childFragmentManager.commit {
            // Custom animations are set only when the story allows them: pop-back ones when going
            // backwards and enter/exit ones when going forward. Otherwise the replace runs without
            // custom animations.
            if (backwards) {
                if (args.animateBackTransition) {
                    setCustomAnimations(
                        R.anim.story_pop_back_enter,
                        R.anim.story_pop_back_exit
                    )
                }
            } else if (args.animateTransition) {
                setCustomAnimations(
                    R.anim.story_enter,
                    R.anim.story_exit
                )
            }
            // toFragment receives true when moving forward and false when going backwards.
            replace(
                R.id.storyContainer,
                args.toFragment(backwards.not()),
            )
        }
        (binding as FragmentRecapBinding).progressView.seekTo(index)
        val shareButton = (binding as FragmentRecapBinding).shareButton
        // The share button's visibility follows the inverse of the current story's sharable flag.
        shareButton.animateVisibility(args.sharable.not())
    }
}
