/*
 * A supplier that always returns the LoansFragment it was constructed with.
 */
package com.pritatec.loans.ui

import androidx.fragment.app.Fragment

internal class LoansFragmentProvider(private val fragment: LoansFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
