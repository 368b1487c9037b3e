/*
 * Holds the observable state and event streams of one form-driven screen. Observable fields carry
 * values for data binding, and PublishSubjects carry one-shot events: next page, open URL, error,
 * end, step completion, retry and tab selection. Through ModelProvider it hands out its error
 * dialog model.
 */
package app.welnono.navigation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import app.dialog.model.ModelProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import app.form.ObservableModel as FormData
import app.form.ObservableModel
import app.form.ToggleSwitchItem as CardToggleSwitchModel
import com.pritatec.dynamic.forms.network.model.DynamicActionDO as BottomActionModel
import com.pritatec.dynamic.forms.network.model.DynamicActionDO as FormAction
import com.pritatec.dynamic.forms.network.model.WelnoNoDO as WelnoNoResponse
import error.ErrorModel

/**
 * The five triggers without defaults must come from the creator. The data class's copy() is
 * shallow, so a copy shares these same observable holders.
 */
data class State(
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val pageLoading: ObservableBoolean = ObservableBoolean(),
    val submitLoading: ObservableBoolean = ObservableBoolean(),
    val actionButtonEnabled: ObservableBoolean = ObservableBoolean(),
    val response: ObservableField<WelnoNoResponse?> = ObservableField(),
    val previousApiEndpointPath: ObservableField<String?> = ObservableField(),
    val title: NonNullObservableField<String> = NonNullObservableField(""),
    val headerActionText: NonNullObservableField<String> = NonNullObservableField(""),
    val bottomAction: ObservableField<BottomActionModel?> = ObservableField(),
    val bottomActionText: NonNullObservableField<String> = NonNullObservableField(""),
    val toggleSwitch: ObservableField<CardToggleSwitchModel?> = ObservableField(),
    val backButtonImageRes: ObservableInt = ObservableInt(0),
    val tabs: NonNullObservableField<Map<String, List<FormData>>> = NonNullObservableField(emptyMap<String, List<FormData>>()),
    val forms: NonNullObservableField<List<ObservableModel>> = NonNullObservableField(emptyList<ObservableModel>()),
    val actions: NonNullObservableField<List<FormAction>> = NonNullObservableField(emptyList<FormAction>()),
    val selectedTabPosition: ObservableInt = ObservableInt(),
    val pageUrl: ObservableField<String?> = ObservableField(),
    val nextPageTrigger: PublishSubject<String>,
    val openUrlTrigger: PublishSubject<String>,
    val errorTrigger: PublishSubject<ErrorModel>,
    val endWelnoNoTrigger: PublishSubject<Any>,
    val completeStepTrigger: PublishSubject<Unit>,
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create(),
    val tabSelectionHandler: PublishSubject<Int> = PublishSubject.create()
) : ModelProvider {

    // Returns the same error holder, so setting error updates every observer of this model.
    override fun getModel(): NonNullObservableField<DialogModel> = error
}
