/*
 * Returns invoker.target cast to Fragment for every id, and throws ClassCastException for any
 * other type.
 */
package app.di

import androidx.fragment.app.Fragment
import app.dispatch2.LambdaInvoker

class ParentFragmentLookup(private val invoker: LambdaInvoker, private val id: Int) : Function0<Fragment> {

   override fun invoke(): Fragment {
      return when (id) {
         0 -> invoker.target as Fragment
         else -> invoker.target as Fragment
      }
   }
}
