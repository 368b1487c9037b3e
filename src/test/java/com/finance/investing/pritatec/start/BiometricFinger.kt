package com.finance.investing.pritatec.start

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * A recognised finger on the device's sensor: completes the system biometric prompt that androidx.biometric shows over
 * [activity] (Robolectric's ShadowBiometricPrompt holds it, undrawn) through androidx.biometric's own view model of
 * that activity, with the CryptoObject the app handed to the prompt.
 */
fun touchSensor(activity: FragmentActivity) {
    checkNotNull(ShadowBiometricPrompt.getCurrentPrompt()) { "no biometric prompt shows" }
    val model = ViewModelProvider(activity)[BiometricViewModel::class.java]
    fun method(name: String, vararg types: Class<*>) = BiometricViewModel::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
    val crypto = method("getCryptoObject").invoke(model)
    val result = BiometricPrompt.AuthenticationResult::class.java
        .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
    method("setAuthenticationResult", BiometricPrompt.AuthenticationResult::class.java).invoke(model, result)
}
