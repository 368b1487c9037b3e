/*
 * Holds the Next button's observable enabled and loading flags, plus the subject that announces a
 * finished step.
 */
package com.pritatec.residence.ui.tax

import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.subjects.PublishSubject

data class NextState(
    val enabled: ObservableBoolean = ObservableBoolean(),
    val loading: ObservableBoolean = ObservableBoolean(),
    val toSuccess: PublishSubject<Unit>
) {
    /**
     * The text names the class Next.
     */
    override fun toString(): String = "Next(enabled=$enabled, loading=$loading, toSuccess=$toSuccess)"
}
