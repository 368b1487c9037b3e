/*
 * Adapter whose behavior depends on kind and on the object held in target; each method casts
 * target to the type it needs and forwards the call. The convenience constructors fix the kind: 0
 * for an AppConfig, 9 for accepted card brands, 10 for a ContentInfo and 11 for a View, while
 * obtainCollectionItemInfo builds kind 13. Methods branch on kind only in b, f, onCreateView,
 * onError and toString. A method whose cast does not match the held target throws
 * ClassCastException, so each kind works only with the methods its target supports.
 */
package app.ui.common

import A.l1_2
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.util.AttributeSet
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.RxWorker
import config.AppConfig
import app.binding.InputFormBinding
import app.inflater.LayoutInflaterHelper
import app.invest.ui.ScreenComposables
import app.sms.binding.RequestCodeFragmentBinding
import app.sms.binding.RequestCodeFragmentBindingImpl
import app.databinding.DradaNorCreationBinding
import app.databinding.DradaNorCreationBindingImpl
import app.databinding.BuyBackSelectionBinding
import app.strategy.binding.BuyBackSelectionBindingImpl
import app.databinding.ListFormBinding
import app.strategy.binding.ListFormBindingImpl
import app.databinding.StrategyFormBinding
import app.strategy.binding.StrategyFormBindingImpl
import app.databinding.StrategyItemBinding
import app.strategy.binding.StrategyItemBindingImpl
import app.databinding.StrategyNameBinding
import app.strategy.binding.StrategyNameBindingImpl
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.Optional
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.databinding.s
import androidx.databinding.r

class DelegatingWrapper : B.b_2, androidx.databinding.InverseBindingListener, F1.f_2, Jg.m_2, G1.n_2, Je.a_2, Te.i, p0.L_2, Te.p_2 {
    val kind: Int
    /**
     * Public and mutable; the kind-only constructor leaves it null, and casting null to the
     * non-null types used below throws.
     */
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(acceptedCardBrands: Array<String>) {
        kind = 9
        target = acceptedCardBrands
    }

    constructor(appConfig: AppConfig) {
        kind = 0
        target = appConfig
    }

    constructor(view: View) {
        kind = 11
        // API 30 and up wraps androidx.core.view.a_2 with its f field set to the view, while
        // earlier levels use J3.b_2; both are built from the view and 12.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = androidx.core.view.a_2(view, 12)
            controller.f = view
            target = controller
        } else {
            target = J3.b_2(view, 12)
        }
    }

    constructor(info: ContentInfo) {
        kind = 10
        target = info
    }

    companion object {
        /**
         * Forwards to CollectionItemInfo.obtain with columnSpan moved before selected and the
         * heading flag always false: row 2, span 1, column 0, selected, span 3 becomes obtain(2,
         * 1, 0, 3, false, true).
         */
        @JvmStatic
        fun obtainCollectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, selected: Boolean, columnSpan: Int): DelegatingWrapper {
            return DelegatingWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                13,
            )
        }

        /**
         * Uses Resources.getText, so any styled spans in the string resource are kept on the
         * TextView.
         */
        @JvmStatic
        fun setTextResource(textView: TextView, resId: Int) {
            textView.setText(textView.context.resources.getText(resId))
        }
    }

    override fun a() {
        (target as Te.i).a()
    }

    /**
     * Kind 23 passes the disposable straight to the observer target; every other kind wraps it
     * with F3.a_2 and hands that, with RxWorker.c, to a k1.i target.
     */
    override fun b(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        when (kind) {
            23 -> {
                (target as Te.i).b(disposable)
            }
            else -> {
                val disposeAction = F3.a_2(disposable, 11)
                val executor = RxWorker.c
                (target as k1.i).a(disposeAction, executor)
            }
        }
    }

    /**
     * A null value throws; the observer receives the response wrapped in a Result.
     */
    override fun c(value: Any?) {
        if ((value as retrofit2.Response<*>?) == null) {
            throw NullPointerException("response == null")
        }
        val result = retrofit2.adapter.rxjava3.Result.response(value as retrofit2.Response<*>)
        (target as Te.i).c(result)
    }

    /**
     * A null from the inner converter becomes Optional.empty(), so callers get an Optional and
     * never null.
     */
    override fun convert(value: Any?): Any? {
        val body = value as Zf.V_2?
        return Optional.ofNullable((target as Jg.m_2).convert(body))
    }

    /**
     * d, getSource, i and j all read a ContentInfo target, which the kind 10 constructor sets.
     */
    override fun d(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun e(view: View): Boolean {
        // The index is read from the view passed in, but the pager that moves is the one in
        // target's f. With currentItem 2, that pager's c gets 3 and true, but only when its t is
        // set; the method returns true either way.
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (target as W2.n_2).f as ViewPager2
        if (pager.t) {
            pager.c(nextItem, true)
        }
        return true
    }

    /**
     * Each kind copies one widget value from its binding into the bound model. Kinds 2, 4, 6 and 7
     * pass a checkbox's checked state through r, while 3, 5, 15 and the default pass field text
     * through s. A null view model, state or field along a safe-call chain skips the write.
     */
    override fun f() {
        when (kind) {
            2 -> {
                val binding: DradaNorCreationBinding = target as DradaNorCreationBindingImpl
                val checked = binding.agreementCheck.isChecked
                binding.viewModel?.state?.intro?.neverShowCheckbox?.r(checked)
            }
            3 -> {
                val binding: StrategyNameBinding = target as StrategyNameBindingImpl
                val text = BondInvestmentRow.getTextString(binding.inputField)
                binding.secondaryViewModel?.state?.let { it.name.s(text) }
            }
            4 -> {
                val binding: BuyBackSelectionBinding = target as BuyBackSelectionBindingImpl
                val checked = binding.selectAllCheck.isChecked
                binding.sortModel?.state?.withBuybackSelected?.r(checked)
            }
            5 -> {
                val binding: ListFormBinding = target as ListFormBindingImpl
                val text = WalletComposables.getTextString(binding.searchInput)
                binding.listModel?.state?.searchText?.s(text)
            }
            6 -> {
                val binding: StrategyItemBinding = target as StrategyItemBindingImpl
                val checked = binding.selectCheck.isChecked
                binding.viewModel?.checked?.r(checked)
            }
            7 -> {
                val binding: StrategyFormBinding = target as StrategyFormBindingImpl
                val checked = binding.checkBox.isChecked
                binding.viewModel?.selected?.r(checked)
            }
            15 -> {
                val binding: RequestCodeFragmentBinding = target as RequestCodeFragmentBindingImpl
                val text = WalletComposables.getTextString(binding.codeInput)
                binding.viewModel?.pageState?.phoneNumber?.s(text)
            }
            else -> {
                // Every kind not matched above lands here, so its target must be an
                // InputFormBinding.
                val binding = target as InputFormBinding
                val text = WalletComposables.getTextString(binding.inputEditText)
                binding.viewState?.text?.s(text)
            }
        }
    }

    /**
     * The outline depends only on target; size, layout direction and density are ignored.
     */
    override fun g(size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density): androidx.compose.ui.graphics.Outline {
        return p0.C_2(target as p0.g_2)
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun h(
        scope: l1_2,
        offset: Float,
        velocity: Float,
        onRemaining: B.g_2,
        continuation: B.j_2,
    ): Any? {
        val initialOffset = offset
        val initialVelocity = velocity
        // The value passed on has the magnitude of offset and the sign of velocity: offset -40
        // with velocity 300 gives 40, offset 40 with velocity -300 gives -40, and velocity 0 gives
        // 0.
        val animationState = x.e_2.b(0.0f, initialVelocity, 28)
        val distance = Math.abs(initialOffset)
        val result = B.p_2.c(
            scope,
            Math.signum(initialVelocity) * distance,
            initialOffset,
            animationState,
            target as timing.X_2,
            onRemaining,
            continuation,
        )
        // A suspended call returns the marker unchanged so the coroutine can resume later; any
        // other result is cast to B.a_2.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as B.a_2
    }

    override fun i(): Int {
        return (target as ContentInfo).flags
    }

    override fun j(): ContentInfo {
        return target as ContentInfo
    }

    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    fun writeTextUnit(value: Long) {
        // type tag first; the float value follows only for a non-zero type
        val type = f1.o_2.b(value)
        // A zero type writes tag 0, a type equal to the first constant writes 1, one equal to the
        // second writes 2, and any other type also writes 0.
        var typeCode = 0
        if (!f1.p_2.a(type, 0L)) {
            if (f1.p_2.a(type, 4294967296L)) {
                typeCode = 1
            } else if (f1.p_2.a(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        if (!f1.p_2.a(f1.o_2.b(value), 0L)) {
            writeFloat(f1.o_2.c(value))
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        when (kind) {
            21 -> {
                val inflater = target as LayoutInflaterHelper
                // try each known class prefix, then fall back to the default lookup
                for (prefix in LayoutInflaterHelper.classPrefixes) {
                    // A ClassNotFoundException or a null view for one prefix only moves on to the
                    // next prefix; the fallback runs once every prefix has failed.
                    try {
                        val view = inflater.createView(name, prefix, attrs)
                        if (view != null) {
                            return view
                        }
                    } catch (e: ClassNotFoundException) {
                    }
                }
                return LayoutInflaterHelper.createFallbackView(inflater, name, attrs)
            }
        }
        // Kinds other than 21 delegate to a target that implements LayoutInflater.Factory2.
        return (target as LayoutInflater.Factory2).onCreateView(parent, name, context, attrs)
    }

    /**
     * Kinds other than 23 hand the error to the d method of a k1.i target.
     */
    override fun onError(error: Throwable) {
        when (kind) {
            // The observer gets the error wrapped in a Result, then a(). If that throws,
            // onError gets the new throwable and a() is skipped; if onError also throws, both are
            // reported together.
            23 -> {
                val observer = target as Te.i
                try {
                    observer.c(retrofit2.adapter.rxjava3.Result.error<Any>(error))
                } catch (t: Throwable) {
                    try {
                        observer.onError(t)
                        return
                    } catch (inner: Throwable) {
                        W2.f_2.t(inner)
                        ScreenComposables.reportError(CompositeException(t, inner))
                        return
                    }
                }
                // Reached only when delivering the error Result did not throw.
                observer.a()
            }
            else -> {
                (target as k1.i).d(error)
            }
        }
    }

    /**
     * Forwards the value to b of a k1.i target, whatever the kind.
     */
    override fun onSuccess(value: Any?) {
        (target as k1.i).b(value)
    }

    override fun toString(): String {
        // Kind 10 prints the ContentInfo inside ContentInfoCompat{...}; other kinds use the
        // default Object string.
        return when (kind) {
            10 -> {
                "ContentInfoCompat{" + (target as ContentInfo) + "}"
            }
            else -> {
                super.toString()
            }
        }
    }
}
