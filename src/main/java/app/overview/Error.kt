/*
 * Holds an error row's state: whether a retry is in progress, and the subject that carries
 * try-again clicks. Both values decide equality, and the hash is retrying's hash × 31 + the
 * subject's hash.
 */
package app.overview

import io.reactivex.rxjava3.subjects.PublishSubject

public class Error(public val retrying: Boolean, public val tryAgainClicks: PublishSubject<*>) : BondDetailRow() {

    override fun equals(other: Any?): Boolean = this === other || (other is Error &&
			retrying == other.retrying &&
			tryAgainClicks == other.tryAgainClicks)

    override fun hashCode(): Int = retrying.hashCode() * 31 + tryAgainClicks.hashCode()

    override fun toString(): String = "Error(" + "retrying=$retrying, " + "tryAgainClicks=$tryAgainClicks)"
}
