package app.welnono.navigation

import androidx.databinding.ObservableBoolean as g_2
import androidx.databinding.ObservableField as h_2
import androidx.databinding.ObservableInt as j_2
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import app.dialog.model.ModelProvider
import io.reactivex.rxjava3.subjects.PublishSubject as e_2
import app.form.ObservableModel as FormData
import app.form.ObservableModel as FormSection
import app.form.ToggleSwitchItem as CardToggleSwitchModel
import com.pritatec.dynamic.forms.network.model.DynamicActionDO as BottomActionModel
import com.pritatec.dynamic.forms.network.model.DynamicActionDO as FormAction
import com.pritatec.dynamic.forms.network.model.WelnoNoDO as WelnoNoResponse
import error.ErrorModel

/**
 * The five triggers without defaults must come from the caller. Every other field starts empty,
 * null, false or zero, so the screen renders blank until a response fills it.
 */
data class State(
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val pageLoading: g_2 = g_2(),
    val submitLoading: g_2 = g_2(),
    val actionButtonEnabled: g_2 = g_2(),
    val response: h_2<WelnoNoResponse?> = h_2(),
    val previousApiEndpointPath: h_2<String?> = h_2(),
    val title: NonNullObservableField<String> = NonNullObservableField(""),
    val headerActionText: NonNullObservableField<String> = NonNullObservableField(""),
    val bottomAction: h_2<BottomActionModel?> = h_2(),
    val bottomActionText: NonNullObservableField<String> = NonNullObservableField(""),
    val toggleSwitch: h_2<CardToggleSwitchModel?> = h_2(),
    val backButtonImageRes: j_2 = j_2(0),
    val tabs: NonNullObservableField<Map<String, List<FormData>>> = NonNullObservableField(emptyMap<String, List<FormData>>()),
    val forms: NonNullObservableField<List<FormSection>> = NonNullObservableField(emptyList<FormSection>()),
    val actions: NonNullObservableField<List<FormAction>> = NonNullObservableField(emptyList<FormAction>()),
    val selectedTabPosition: j_2 = j_2(),
    val pageUrl: h_2<String?> = h_2(),
    val nextPageTrigger: e_2<String>,
    val openUrlTrigger: e_2<String>,
    val errorTrigger: e_2<ErrorModel>,
    val endWelnoNoTrigger: e_2<Any>,
    val completeStepTrigger: e_2<Unit>,
    val tryAgainClicks: e_2<Unit> = e_2.create(),
    val tabSelectionHandler: e_2<Int> = e_2.create()
) : ModelProvider {

    /**
     * Returns the error field itself, so ModelProvider readers and writers of error share one
     * observable.
     */
    override fun getModel(): NonNullObservableField<DialogModel> = error
}
