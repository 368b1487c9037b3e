/*
 * Lets one object serve as an Rx Function, Consumer or Action, an ActivityResultCallback or a
 * FragmentResultListener. The interface method that is called picks the path. In apply and accept,
 * kind also decides what type target is cast to and what the result must be. The other three
 * methods ignore kind and expect one fixed target type each: a CountryInputView, an
 * UploadDocumentsWebFragment or a StatsBreakdownViewModel. A target that does not match its kind
 * or callback throws ClassCastException.
 */
package app.invest.breakdown

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.upload.documents.UploadDocumentsRxFunction
import app.deposit.ui2.DispatchFunction
import app.portfolio.api2.PortfolioErrorHandler
import app.portfolio.api2.TokenPortfolioRequest
import app.invest.breakdown2.RefreshCallback
import app.invest.breakdown2.StatsBreakdownViewModel
import app.binding6.DetailsCallback
import mappers.ResponseMapper
import app.requests.RequestMapper
import app.result.ActivityResultData
import language.ViewActionHandler
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.data.account.model.investment.PortfolioDistributionDO
import com.pritatec.data.common.model.CountryModel
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownView
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment

// Dispatches each callback to the wrapped target according to kind.
class CallbackAdapter(val target: Any, val kind: Int) : io.reactivex.rxjava3.functions.Function<Any, Any>,
    io.reactivex.rxjava3.functions.Consumer<Any>,
    io.reactivex.rxjava3.functions.Action,
    ActivityResultCallback<Any?>,
    FragmentResultListener {

    /**
     * Forwards param to the target and casts the result to the type the Rx chain expects. Kinds 11
     * to 14, 19 to 21 and 23 and up are not listed, so they fall through to DetailsCallback.
     */
    override fun apply(param: Any): Any {
        return when (kind) {
            0 -> {
                val invoke = (target as BreakdownMapper).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            // Four kinds share ErrorMapper, and its result must be a SingleSource.
            1, 3, 4, 6 -> {
                val invoke = (target as ErrorMapper).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            2 -> {
                val invoke = (target as ResponseMapper).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            5 -> {
                val invoke = (target as InvestmentsFetcher).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            // One of two branches that return a plain value, not a reactive type; the other is the
            // List fallback.
            7 -> {
                val invoke = (target as kotlin.time.a_2).invoke(param)
                val publisher = invoke as PortfolioDistributionDO
                publisher
            }
            8, 9, 10 -> {
                val publisher = (target as RequestMapper).invoke(param) as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            15 -> {
                val invoke = (target as TokenPortfolioRequest).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.Completable
                publisher
            }
            // Kinds 16 and 18 both use PortfolioErrorHandler but cast its result to Completable
            // and SingleSource respectively. The handler given with each kind must return that
            // type.
            16 -> {
                val invoke = (target as PortfolioErrorHandler).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.Completable
                publisher
            }
            17 -> {
                val invoke = (target as DispatchFunction).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            18 -> {
                val invoke = (target as PortfolioErrorHandler).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            22 -> {
                val invoke = (target as UploadDocumentsRxFunction).invoke(param)
                val publisher = invoke as io.reactivex.rxjava3.core.SingleSource<*>
                publisher
            }
            else -> {
                // Default branch for every kind without its own case; the target's result must be
                // a List.
                val data = (target as DetailsCallback).invoke(param)
                val data2 = data as List<*>
                data2
            }
        }
    }

    /**
     * Kinds 11, 13 and 14 go to RefreshCallback; 19, 26 and 27 to ViewActionHandler; 21, 23 and 24
     * to UploadDocumentsRxFunction. Any other kind, such as 12, 20, 22 or 25, goes to
     * DetailsCallback. Return values are dropped.
     */
    override fun accept(param: Any?) {
        when (kind) {
            11 -> {
                val invoke = (target as RefreshCallback).invoke(param)
                invoke
            }
            13 -> {
                val invoke = (target as RefreshCallback).invoke(param)
                invoke
            }
            14 -> {
                val invoke = (target as RefreshCallback).invoke(param)
                invoke
            }
            19 -> {
                val invoke = (target as ViewActionHandler).invoke(param)
                invoke
            }
            21 -> {
                val invoke = (target as UploadDocumentsRxFunction).invoke(param)
                invoke
            }
            23 -> {
                val invoke = (target as UploadDocumentsRxFunction).invoke(param)
                invoke
            }
            24 -> {
                val invoke = (target as UploadDocumentsRxFunction).invoke(param)
                invoke
            }
            26 -> {
                val invoke = (target as ViewActionHandler).invoke(param)
                invoke
            }
            27 -> {
                val defaultStyle = CountryDropDownView.DEFAULT_STYLE
                val invoke = (target as ViewActionHandler).invoke(param)
                invoke
            }
            else -> {
                val invoke = (target as DetailsCallback).invoke(param)
                invoke
            }
        }
    }

    override fun onFragmentResult(key: String, result: Bundle) {
        val bundle = result
        val defaultFlags = CountryInputView.DEFAULT_FLAGS
        // API 33 and up use the typed getParcelable overload. Older releases use the untyped one
        // with a safe cast, so a Parcelable of another class also reads as null.
        val value = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_COUNTRY", CountryModel::class.java)
        } else {
            bundle.getParcelable<Parcelable>("KEY_COUNTRY") as? CountryModel
        }

        // A missing or wrongly typed country throws instead of being ignored, and the target view
        // is only updated with a real CountryModel.
        if (value != null) {
            val implArgument = value as CountryModel
            var local1 = target as CountryInputView
            val implArgumentTyped = implArgument as CountryModel
            local1.setCountry(implArgumentTyped)
        } else {
            throw IllegalArgumentException("Parcelable with key=KEY_COUNTRY not found.")
        }
    }

    override fun onActivityResult(result: Any?) {
        var result2 = result as ActivityResultData
        var fileChooserParams: Array<Uri>? = null
        // Only a result code of -1 with non-null intent data yields a one-element URI array;
        // otherwise the callback receives null.
        if (result2.resultCode == -1) {
            val intent = result2.data
            val data = if (intent != null) intent.getData() else null
            fileChooserParams = if (data != null) arrayOf(data) else null
        }

        var local1 = target as UploadDocumentsWebFragment
        // The callback is called at most once per result and then cleared, so a later result
        // cannot reach the same callback again.
        local1.filePathCallback?.onReceiveValue(fileChooserParams)

        var local2 = local1
        var filePathCallback: ValueCallback<Array<Uri>>? = null
        local2.filePathCallback = filePathCallback
    }

    /**
     * Clears the loading flag on the view model's screen state.
     */
    override fun run() {
        val viewModel = target as StatsBreakdownViewModel
        viewModel.screenState.loading.set(false)
    }
}
