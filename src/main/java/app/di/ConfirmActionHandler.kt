package app.di

import com.pritatec.core.utils.ext.postDelayedSafely

class ConfirmActionHandler(private val fragment: DradaNorFragment, private val id: Int) : Function1<Any?, Any?> {

   /**
    * Id 0 expects Unit. Any other id expects the StrategyField of a clicked row, and a wrong type throws
    * ClassCastException. Always returns Unit.
    */
   override fun invoke(p1: Any?): Any {
      when (id) {
         0 -> {
            p1 as Unit
            // After 200 ms this runs callback 4, which falls into the popup branch.
            fragment.postDelayedSafely(200L) { LoadableFragmentCallback(fragment, 4)() }
         }
         else -> {
            p1 as StrategyField
            fragment.host.onResultReceived(p1)
         }
      }
      return Unit
   }
}
