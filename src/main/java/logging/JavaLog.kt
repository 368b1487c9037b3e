package logging

import timber.log.Timber

/** The log facade under the name the launcher imports; its entry IOE logs through the planted Timber trees. */
object JavaLog {
    object IOE {
        fun log(throwable: Throwable) = Timber.e(throwable)
    }
}
