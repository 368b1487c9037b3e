/*
 * Wraps one target object and plays one of many unrelated callback roles, picked by the kind
 * number stored beside it. Each method casts target to the type its role expects, so it must only
 * be called on an instance built for that role. The secondary constructors build or check the
 * target and fix kind: a TypedArray gets 8, a DecimalFormat 2, the density-based fling physics 9,
 * the biometric fragment manager 5, a spring-curve array 11, and the int form a regex with 14 or a
 * decimal format with 2. A companion function trims month text on its own.
 */
package app.tagged

import android.content.res.TypedArray
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Magnifier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.biometric.BiometricFragment
import app.biometry.BiometricViewModel
import app.biometry.CryptoKeyHelper
import app.biometry.WeakActionRunnable
import app.chart3.ChartRange
import app.dispatch4.ModeSwitchingDelegate
import app.dispatch4.StateHolder
import app.ui.common.InvestUiUtils
import app.ui.common.UiHelpersKt
import app.ui.common.getTextString
import app.signup.binding.ValidatedInputBinding
import app.ui.databinding3.RecyclerToolbarBinding
import authcheck.BiometricAvailability
import broadcast.BroadcastManagerFactory
import chartlabel.ChartValueFormatter
import coordinator.CoordinatorChildParams
import residence.tax.binding.ResidenceFormBinding
import androidx.compose.ui.unit.Density
import fling.FlingPhysics
import F1.Handler2
import F1.T_2
import F1.d0_2
import parcelable.Orientation2
import profileinstaller.LoadCallback
import scroll.ScrollStateHolder
import scroll.ViewMultipleChoiceBinding
import timing.ControlPoint
import timing.CurveBase
import timing.Spline
import timing.SpringCurve
import java.io.IOException
import java.io.Serializable
import java.math.RoundingMode
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.text.DecimalFormat
import java.util.Objects
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import kotlin.text.StringsKt

// kind selects which role this instance plays and how target is read.
@Suppress("DEPRECATION")
class TaggedDelegate(val target: Any?, var kind: Int) :
    Orientation2, androidx.databinding.InverseBindingListener, ChartValueFormatter, LoadCallback, Handler2,
    Spline {

    /**
     * Wraps a TypedArray with kind 8, the form getDimensionIfSet reads.
     */
    constructor(startElement: TypedArray) : this(startElement, 8) {}
    constructor(parser: DecimalFormat) : this(parser, 2) {}
    constructor(compat: Density) : this(
        run {
            // The run block builds the target before the primary constructor runs, so the fling
            // physics gets its friction and coefficient here and is stored with kind 9.
            val spring = FlingPhysics()
            spring.friction = ScrollStateHolder.friction
            ViewMultipleChoiceBinding.factor
            // 386.0878 is standard gravity in inches per second squared.
            val finalPosition = (compat.a() * 386.0878F * 160F) * 0.84F
            spring.physicalCoefficient = finalPosition.toFloat()
            spring
        },
        9
    ) {
    }

    /**
     * Only 14 keeps its own kind and gets a regex; any other value is replaced by kind 2 with a
     * decimal formatter.
     */
    constructor(kind: Int) : this(
        if (kind == 14) {
            // Matches every character that is not a digit or a slash.
            Regex("[^0-9/]")
        } else {
            // Keeps at most two decimals with half-up rounding and writes negatives with the
            // U+2212 minus sign, so 3.14159 becomes "3.14", 2.0 becomes "2" and -0.5 becomes
            // "−0.5".
            DecimalFormat("#.##;−#.##").apply { roundingMode = RoundingMode.HALF_UP }
        },
        if (kind == 14) kind else 2
    ) {
    }

    /**
     * Fails fast with IllegalArgumentException on a null activity or executor, hands the executor
     * and callback to the activity's BiometricViewModel, then keeps the activity's fragment
     * manager as target with kind 5 for authenticate.
     */
    constructor(fragmentActivity: FragmentActivity?, executor: Executor?, callback: UiHelpersKt) : this(
        run {
            if (fragmentActivity == null) {
                throw IllegalArgumentException("FragmentActivity must not be null.")
            }
            if (executor == null) {
                throw IllegalArgumentException("Executor must not be null.")
            }
            val fragmentManager = fragmentActivity.supportFragmentManager
            val andrSmAmexCard = StateHolder(fragmentActivity.viewModelStore, fragmentActivity.defaultViewModelProviderFactory, fragmentActivity.defaultViewModelCreationExtras)
            val simpleName = InvestUiUtils.qualifiedNameOf(BiometricViewModel::class)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The lookup key follows the default-key form of androidx.lifecycle's
            // ViewModelProvider: a fixed prefix plus the qualified class name.
            val viewmodel = andrSmAmexCard.getOrCreateViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$simpleName", BiometricViewModel::class) as BiometricViewModel?
            if (viewmodel != null) {
                viewmodel.executor = executor
                viewmodel.callback = callback
            }
            fragmentManager
        },
        5
    ) {
    }

    /**
     * Builds one SpringCurve per control point, slot i using point(i), and stores the array with
     * kind 11 so get can index it.
     */
    constructor(cardNumber: Float, cardHolderName: Float, cardExpiry: ControlPoint) : this(
        Array(
            cardExpiry.size()
        ) { index -> SpringCurve(cardNumber, cardHolderName, cardExpiry.point(index)) },
        11
    ) {
    }

    /**
     * Turns the result code into its name for the log; codes 6, 7 and 8 go to the error log with
     * the exception, every other code to the debug log, and a code with no name, such as 9, logs
     * an empty message. The code is then passed on to the ProfileInstallReceiver held as target.
     */
    override fun onResult(diagnosticCode: Int, exception: Serializable?) {
        val profileResultHandler =
            when (diagnosticCode) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        when (diagnosticCode) {
            6,
            7,
            8 ->
                Log.e("ProfileInstaller", profileResultHandler, exception as Throwable?)

            else -> Log.d("ProfileInstaller", profileResultHandler)
        }
        (target as ProfileInstallReceiver).setResultCode(diagnosticCode)
    }

    /**
     * Only logs; nothing is forwarded to the receiver.
     */
    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Formats with the wrapped DecimalFormat alone; the chart range has no effect on the text.
     */
    override fun formatValue(txt: Float, chartValues: ChartRange): CharSequence {
        val s = (target as DecimalFormat).format(txt)
        return s
    }

    /**
     * Inverse-binding hook that copies a widget value back into its model: kind 1 copies the terms
     * switch state, kind 7 the toolbar title text into the search text, and every other kind the
     * input field text into the promo code. A null step in any model chain skips the write.
     */
    override fun f() {
        when (kind) {
            1 -> {
                val checked = (target as ResidenceFormBinding).termsSwitch.isChecked
                ((target as ResidenceFormBinding).formState)?.field?.binding?.r(checked)

            }
            7 -> {
                val input = getTextString((target as RecyclerToolbarBinding).title)
                (target as RecyclerToolbarBinding).viewModel?.state?.searchText?.s(input)
            }
            else -> {
                val input = getTextString((target as ValidatedInputBinding).inputEditText)
                (target as ValidatedInputBinding).viewModel?.promoCode?.s(input)
            }
        }
    }

    fun getDimensionIfSet(dimen: Int): Int? {
        // -1 marks an unset dimension, so a real dimension of exactly -1 is also reported as null;
        // other values are cut toward zero, as 12.7 gives 12.
        val out = (target as TypedArray).getDimension(dimen, -1F)
        return if (out != -1F) out.toInt() else null
    }

    /**
     * Kind 11 indexes the curve array; any other kind returns the target itself whatever the
     * index.
     */
    override fun get(index: Int): CurveBase {
        return when (kind) {
            11 -> (target as Array<SpringCurve>)[index]
            else -> (target as CurveBase)
        }
    }

    // Width in the high 32 bits, height in the low 32 bits.
    fun getPackedSize(): Long {
        val a = (target as Magnifier).getWidth().toLong()
        val b = (target as Magnifier).getHeight().toLong()
        // Masking the height stops a negative value from filling the high half; width 200 and
        // height 100 give 200 × 2^32 + 100 = 858993459300.
        val bitWise = (a shl 32) or (b and 0xFFFFFFFFL)
        return bitWise
    }

    /**
     * Looks up the biometric fragment in the held fragment manager, or adds one, then sets up its
     * view model and starts, delays or dismisses the prompt. Any failed precondition only logs and
     * returns.
     */
    fun authenticate(builder: ModeSwitchingDelegate, `object`: StateHolder?) {
        val fragmentManager = target as FragmentManager?
        if (fragmentManager == null) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Client fragment manager was null."
            )
            return
        }

        if (fragmentManager.P()) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Called after onSaveInstanceState()."
            )
            return
        }

        val manager = target as FragmentManager
        // The fragment is found by its tag; when none exists a new one is added under that tag, so
        // later calls find and reuse it.
        var onInputSubmitListener = manager.E("androidx.biometric.BiometricFragment") as BiometricFragment?
        val bullshit21 : Int
        if (onInputSubmitListener == null) {
            onInputSubmitListener = BiometricFragment()

            val fragTransaction = androidx.fragment.app.a_2(manager)
            bullshit21 = 1
            fragTransaction.d( 0, onInputSubmitListener, "androidx.biometric.BiometricFragment", bullshit21)
            fragTransaction.i( true, true)
            manager.z( true)
            manager.F()
        }

        // Without an attached activity nothing is set up or started; the call just logs.
        val clientActivity = onInputSubmitListener!!.getActivity()
        if (clientActivity == null) {
            Log.e( "BiometricFragment", "Not launching prompt. Client activity was null." )

        } else  {
            val fragmentViewModel = onInputSubmitListener!!.viewModel
            // The builder becomes the receiver of the authentication results.
            fragmentViewModel.authCallback = builder

            // Choose the crypto object for the view model.
            val bitForAuth = if (`object` != null) 0 or 15 else 255
            if (Build.VERSION.SDK_INT < 30 && bitForAuth == 15 && `object` == null) {
                var encryptObject : StateHolder? = null
                try {

                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    val spec = CryptoKeyHelper.createSpecBuilder( "androidxBiometric", 3)
                    CryptoKeyHelper.configureSpec( spec)
                    CryptoKeyHelper.configureUserAuth( spec)
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    val keyGenParams = CryptoKeyHelper.buildSpec( spec)
                    CryptoKeyHelper.initGenerator( keyGenerator, keyGenParams)
                    keyGenerator.generateKey()
                    val key = keyStore.getKey("androidxBiometric", null) as SecretKey
                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, key)
                    encryptObject = StateHolder(cipher)

                } catch (error: Exception) {
                    when (error) {
                        is NoSuchPaddingException,
                        is NoSuchAlgorithmException,
                        is CertificateException,
                        is KeyStoreException,
                        is InvalidKeyException,
                        is InvalidAlgorithmParameterException,
                        is UnrecoverableKeyException,
                        is IOException,
                        is NoSuchProviderException ->
                            Log.w( "CryptoObjectUtils", "Failed to create fake crypto object.", error )

                        else -> throw error
                    }
                }
                fragmentViewModel.cryptoObject = encryptObject
                
            } else {
                fragmentViewModel.cryptoObject = `object`
            }

            if (onInputSubmitListener!!.isDeviceCredentialAllowed()) {
                fragmentViewModel.negativeButtonText = onInputSubmitListener!!.getString( 2132017429)
            } else {
                fragmentViewModel.negativeButtonText = null
            }

            // Dismiss the prompt when the availability check does not report success.
            if (onInputSubmitListener!!.isDeviceCredentialAllowed()) {
                // With device credential allowed, any availability result other than 0 marks the
                // view model as dismissed by error, closes the prompt and returns before
                // authentication can start.
                val canAuthenticate = BiometricAvailability(BroadcastManagerFactory(clientActivity, 2)).checkAvailability()
                if (canAuthenticate != 0) {
                    fragmentViewModel.isDismissedByError = true
                    onInputSubmitListener!!.dismissPrompt()
                    return
                }
            }

            // A held-back prompt is started after a delay.
            if (fragmentViewModel.isDelayingPrompt) {
                // Posted on the fragment's own handler to run 600 ms later instead of starting
                // now.
                onInputSubmitListener!!.handler.postDelayed(
                    WeakActionRunnable( onInputSubmitListener!! ), 600L
                )
            } else {
                onInputSubmitListener!!.startAuthentication()
            }
        }
    }

    // Unpacks x and y from the high and low halves of the offset.
    fun showAt(packedOffset: Long, packedClipOffset: Long) {
        // Reverses the packing of getPackedSize but reads each half as float bits, so a high half
        // of 0x42C80000 gives x = 100.0.
        val xPos = Float.fromBits(( packedOffset shr 32 ).toInt())
        val yPos = Float.fromBits(( packedOffset and 0xFFFFFFFFL ).toInt())
        (target as Magnifier).show( xPos, yPos )
    }

    override fun scheduleNext(
        model: DashboardModel,
        dependencies: CardDepositDependencies
    ) {
        // Passing null clears every pending post on this handler before the new one is scheduled.
        val handler = (target as AppComponent).handler
        handler.removeCallbacksAndMessages( null )
        val mRequests = ((target as AppComponent).items)
        // Find the position of the entry that belongs to this model.
        var index = -1
        var mRequestIndex = 0
        val mRequestSize = mRequests.size
        while (mRequestIndex < mRequestSize) {
            val request = ((mRequests[mRequestIndex] as BondDetailsMapperImpl).model)
            if (model === request) {
                index = mRequestIndex
                break
            }
            mRequestIndex++
        }
        if (index == -1) {
            return
        }
        // The entry after it, if there is one.
        val nextRequest = if (index + 1 < (mRequests.size)) (mRequests[index + 1] as BondDetailsMapperImpl) else null
        val r = d0_2(2, this, nextRequest, dependencies, model)
        val uptimeMillis = SystemClock.uptimeMillis()
        val delayMillis: Long = 200
        val m = uptimeMillis + delayMillis
        ((target as AppComponent).handler).postAtTime( r, model, m )
    }

    override fun cancelPending(
        model: DashboardModel,
        dependencies: CardDepositDependencies
    ) {
        val handler = (target as AppComponent).handler
        // Removes only posts tagged with this model and leaves the others.
        handler.removeCallbacksAndMessages( model )
    }

    /**
     * Acts only when the insets differ from the stored ones: it stores them, sets q, draws only
     * when q is true or a background exists, offers the insets to child behaviors and requests a
     * layout. Unchanged insets are returned as they came, with no layout.
     */
    override fun onApplyWindowInsets(
        v: View?,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        var dispatched = insets
        if (Objects.equals((target as CoordinatorLayout).p, insets).not()) {
            (target as CoordinatorLayout).p = insets
            (target as CoordinatorLayout).q = insets.k() > 0
            (target as CoordinatorLayout).setWillNotDraw(
                !((target as CoordinatorLayout).q) && (target as CoordinatorLayout).background == null
            )

            if (insets.o().not()) {
                val childCount = ((target as CoordinatorLayout).childCount)
                var grandCount = 0
                while (grandCount < childCount) {
                    val child = (target as CoordinatorLayout).getChildAt(grandCount)
                    val viewMap = T_2.a
                    // Children that do not fit system windows are skipped and see no insets.
                    val behavior = if (child.fitsSystemWindows) ((child.layoutParams) as CoordinatorChildParams).behavior else null
                    // A child's behavior takes the insets first; once one consumes them, the rest get none.
                    if (behavior != null) dispatched = behavior.onApplyWindowInsets(target as CoordinatorLayout, child, dispatched)
                    val seen = behavior != null && dispatched.o()
                    if (seen) break
                    grandCount += 1
                }
            }
            (target as CoordinatorLayout).requestLayout()
        }
        // Returns whatever the last behavior gave back, or the input when no behavior ran.
        return dispatched
    }

    companion object {
        // Keeps at most two leading digits and pads a month that cannot take a second digit.
        @JvmStatic
        fun normalizeMonth(input: String): String {
            // A single digit of 2 or more goes through StringsKt.D with 2, so "3" takes that path
            // and "1" comes back unchanged. A non-digit throws NumberFormatException from toInt.
            if (input.length == 1) {
                val firstDigit = input.substring(0, 1)
                return if (firstDigit.toInt() >= 2) StringsKt.D(2, firstDigit) else firstDigit
            }
            // Anything after the second character is dropped, so "0412" becomes "04", and "15"
            // reaches 15 ≥ 13, so its first digit "1" goes through StringsKt.D. Empty input throws
            // here because substring needs two characters.
            var month = input.substring(0, 2)
            if (month.toInt() >= 13) {
                val firstDigit = month.substring(0, 1)
                month = StringsKt.D(2, firstDigit)
            }
            return month
        }
    }
}
