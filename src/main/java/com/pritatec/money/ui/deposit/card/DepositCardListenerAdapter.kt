/*
 * Takes the Address sent back by the edit-address screen under "editAddressKey" and passes it to
 * the card fragment's showAddress.
 */
package com.pritatec.money.ui.deposit.card

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener

// Receives the address returned by the edit-address screen
class DepositCardListenerAdapter(
    val fragment: DepositCardFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // API 33 and above use the type-checked lookup; older versions cast with as?, so a value
        // of another type becomes null.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            result.getParcelable("editAddressKey", Address::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable<Parcelable>("editAddressKey") as? Address
        }
        // A missing or wrongly typed address throws instead of being ignored.
        if (parcelable == null) {
            throw IllegalArgumentException("Parcelable with key=editAddressKey not found.")
        }
        val address = parcelable as Address
        fragment.showAddress(address)
    }
}
