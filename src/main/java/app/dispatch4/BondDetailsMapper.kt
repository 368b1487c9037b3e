package app.dispatch4

import io.reactivex.rxjava3.exceptions.Exceptions

/** The fatal-error check the merged observers run before they report an error (RxJava's throwIfFatal). */
object BondDetailsMapper {

    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)
}
