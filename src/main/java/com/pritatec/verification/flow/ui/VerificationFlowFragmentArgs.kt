package com.pritatec.verification.flow.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * The verification flow screen's navigation argument "args" (the Safe Args class its view-model
 * factory reads; only the members that are used).
 */
class VerificationFlowFragmentArgs(val args: VerificationFlowArgs) : NavArgs {

    fun toBundle(): Bundle = bundleOf("args" to args)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFlowFragmentArgs {
            bundle.classLoader = VerificationFlowFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<VerificationFlowArgs>("args")
                ?: throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            return VerificationFlowFragmentArgs(args)
        }
    }
}
