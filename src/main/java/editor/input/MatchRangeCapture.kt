package editor.input

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * Replaces each regex match with an empty string while recording the start of the first
 * match and the end of the last one.
 */
class MatchRangeCapture(
    private val firstStart: Ref.IntRef,
    private val lastEnd: Ref.IntRef,
) : (MatchResult) -> CharSequence {

    override fun invoke(match: MatchResult): CharSequence {
        // -1 means no match seen yet, so callers must set firstStart to -1 before use.
        if (firstStart.element == -1) {
            firstStart.element = match.range.first
        }
        // range.last is inclusive, so a match over 3..5 gives an end of 6.
        lastEnd.element = match.range.last + 1
        return ""
    }
}
