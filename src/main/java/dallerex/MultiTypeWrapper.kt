/*
 * Bundles many unrelated callbacks into one class that holds a parent object and an integer
 * marker. Each interface method casts parent to the type it expects, and apply and onValue also
 * branch on marker to pick that cast. The other methods assume parent already has the right type,
 * so a wrapper must be called only through the method that matches the constructor which built it.
 * Some constructors create parent themselves, such as a collection, a main-thread handler, a
 * growable long list or a thread pool.
 */
package dallerex

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import bindingadapters.TextViewAdapters
import bounds.CollectionErrors
import cachekeys.CacheKey
import callbacks.ItemClickCallback
import concurrent.tasks.Preconditions
import com.pritatec.overview.ui.currency.statement.StatementFilterHolder
import com.pritatec.residence.ui.live.LiveFilterFunction
import com.pritatec.sms.ui.validate.ValidationObserver
import com.garsavex.sdk.internal.T5_2
import com.garsavex.sdk.internal.Un
import com.garsavex.sdk.internal.Uv
import com.garsavex.sdk.internal.c6_2
import com.garsavex.views.GarsavexCountrySelector
import connection.ConnectionPoolImpl
import descriptors.TypeDescriptor
import events.StreamEvent
import factories.ViewModelProviderFactory
import failures.ErrorHolder
import fragments.InjectableFragment
import functions.AuthTokenConverterBoot
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loading.ResourceLoader
import app.login.pin.LoginFormBinding
import longlists.LongArrayList
import longlists.MutableLongArrayList
import app.callbacks2.ValueObserver
import parser.PairMapper
import reactive.PentaFunction
import reactive.TriFunction
import reactive.ValueConsumer
import reactive.ValueFunction
import screens.ScreenDependencies
import state.MutableState
import state.State
import state.States
import stateholders.AnimatedFloatState
import stateholders.StateUpdateCallback
import storage.KeyValueStorage
import tasks.TaskScheduler
import textinput.EditTextWrapper
import threads.TaskThreadFactory
import validation.FormValidationListener
import app.webview2.WebViewDialogFragment
import webviewdi.WebViewDependencies

// Shared implementation whose behaviour is selected by [marker].
class MultiTypeWrapper
    (
    var parent: Any?,
    val marker: Int
) : PairMapper, ValueObserver, ValueFunction, InverseBindingListener, c6_2.b_2, ValueConsumer {
    // Leaves parent null; the boolean is not used.
    constructor(marker: Int, isString: Boolean) : this(null, marker)

    // Marker 7 makes apply pass its argument straight to this converter.
    constructor(converter: AuthTokenConverterBoot) : this(converter, 7)

    constructor(storage: KeyValueStorage) : this(storage, 17)

    // Only the lifecycle owner is kept, with marker 29; the other arguments are not stored.
    constructor(
        text: EditText,
        text1: EditText,
        text2: EditText,
        values: Array<String>,
        value: String,
        listener: FormValidationListener,
        lifecycleOwner: LifecycleOwner
    ) : this(lifecycleOwner, 29)

    constructor(marker: Int) : this(null, marker) {
        // Marker 15 builds the map that getCached reads, and any marker not listed gets an
        // asynchronous handler on the main looper.
        parent = when (marker) {
            12 -> ObservableField<String>()
            15 -> ConcurrentHashMap<Any, Any>(16)
            18 -> ConnectionPoolImpl(TaskScheduler.DEFAULT)
            26 -> LinkedHashSet<Any?>()
            else -> Handler.createAsync(Looper.getMainLooper())
        }
    }

    constructor(text: EditText) : this(EditTextWrapper(text), 11)

    // Copies the given values into a new growable list.
    constructor(values: LongArray?) : this(null, 28) {
        // Values are inserted at index list.size, which is 0 for the new list, so both bounds
        // checks pass.
        val list: LongArrayList
        if (values != null) {
            val elements = values.copyOf()
            list = MutableLongArrayList(elements.size)
            val index = list.size
            if (index < 0) {
                CollectionErrors.throwIndexOutOfBounds("")
            }
            val size = list.size
            if (index > size) {
                CollectionErrors.throwIndexOutOfBounds("")
            }
            if (elements.isNotEmpty()) {
                val requiredCapacity = size + elements.size
                val content = list.content
                // Capacity grows to the larger of the required size and one and a half times the
                // current one. For example, 2 slots and 5 elements give 5, while 4 slots and 5
                // elements give 6.
                if (content.size < requiredCapacity) {
                    list.content = content.copyOf(Math.max(requiredCapacity, content.size * 3 / 2))
                }
                val target = list.content
                val currentSize = list.size
                // Here index always equals the current size, so this shift is skipped; otherwise
                // it would move the tail right by elements.size.
                if (index != currentSize) {
                    target.copyInto(target, elements.size + index, index, currentSize)
                }
                elements.copyInto(target, index)
                list.size += elements.size
            }
        } else {
            // A null array yields an empty list constructed with 16.
            list = MutableLongArrayList(16)
        }
        parent = list
    }

    // The pool keeps no core threads and has no practical thread limit, and idle threads end after
    // 60 seconds. The SynchronousQueue hands each task straight to a thread, so a new thread
    // starts whenever none is idle.
    constructor(threadFactory: TaskThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory),
        24
    )

    // Hides the soft keyboard for the selector's window, then forwards the item only if the
    // selector's v is set.
    override fun a(item: T5_2) {
        val selector = parent as GarsavexCountrySelector
        val systemService = selector.context.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(selector.windowToken, 0)
        val listener = selector.v
        if (listener != null) {
            val callback = listener as ItemClickCallback
            Un.b(callback.source as Un, callback.target as Uv, item)
        }
    }

    // The key's position in values plus the offset is offered to the accessor, which stores it if
    // the property is unset. If a different number is already there, that number is mapped back to
    // its string. For example, with values ["a","b"] and offset 1, the key "b" becomes 2, and an
    // existing 1 returns "a".
    override fun mapValue(container: Any?, newValue: Any?): Any? {
        val key: String = newValue as String
        val bound = parent as BoundField
        val accessor = bound.field.accessor
        val values = bound.values
        val index = values.indexOf(key)
        val field = bound.field
        val number = accessor.mapValue(container, index + field.offset) as Int?
        if (number != null) {
            return values[number - field.offset] as String
        }
        return null
    }

    // Markers 20 and 21 unpack arrays of exactly 3 or 5 items. Marker 7 passes the value
    // unchanged, and every other marker expects 7 items and a StatementFilterHolder parent.
    override fun apply(value: Any?): Any? {
        when (this.marker) {
            20 -> {
                val arguments1 = value as Array<*>
                if (arguments1.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + arguments1.size)
                }
                return (this.parent as TriFunction).apply(arguments1[0], arguments1[1], arguments1[2])
            }

            21 -> {
                val arguments1 = value as Array<*>
                if (arguments1.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + arguments1.size)
                }
                return (this.parent as PentaFunction).apply(arguments1[0], arguments1[1], arguments1[2], arguments1[3], arguments1[4])
            }

            7 -> return (this.parent as AuthTokenConverterBoot).invoke(value)

            else -> {
                val arguments1 = value as Array<*>
                if (arguments1.size != 7) {
                    throw IllegalArgumentException("Array of size 7 expected but got " + arguments1.size)
                }
                val holder = this.parent as StatementFilterHolder
                return (holder.filter as LiveFilterFunction).invoke(arguments1[0], arguments1[1], arguments1[2], arguments1[3], arguments1[4], arguments1[5], arguments1[6]) as Boolean
            }
        }
    }

    // This is a two-level lookup that returns null when the descriptor has no inner map; parent
    // must be the map from the marker 15 constructor.
    fun getCached(descriptor: TypeDescriptor, key: CacheKey): Any? {
        val outerMap = (parent as ConcurrentHashMap<*, *>).get(descriptor) as Map<*, *>?
        val value: Any? = outerMap?.get(key)
        return value
    }

    override fun onError(it: Any?) {
        val exception = it as Throwable
        Preconditions.requireNonNull(exception, "error is null")
        // The error is wrapped in an ErrorHolder inside a StreamEvent before it is handed to the
        // validation observer.
        val event = StreamEvent(ErrorHolder(exception))
        (parent as ValidationObserver).handle(event)
    }

    // A loader state of 1 gives a state that is already true. Otherwise a false state is returned,
    // and a callback holding it and this wrapper is registered.
    fun toFuture(): State<Boolean> {
        val loader = ResourceLoader.get()
        if (loader.loadState == 1) {
            return AnimatedFloatState(true)
        }
        val state: MutableState<Boolean> = States.mutableStateOf(false)
        loader.registerCallback(StateUpdateCallback(state, this))
        return state
    }

    override fun onChange() {
        val binding = this.parent as LoginFormBinding
        val text = TextViewAdapters.getTextString(binding.passwordInput)
        // The password text is copied into the view model; the copy is skipped if the view model,
        // state or field is null.
        binding.viewModel?.state?.passwordText?.set(text)
    }

    override fun onValue(it: Any?) {
        when (this.marker) {
            // Marker 4 builds the factory from screen dependencies, and any other marker builds it
            // from web view dependencies.
            4 -> (it as InjectableFragment).viewModelFactory = ViewModelProviderFactory(this.parent as ScreenDependencies)
            else -> (it as WebViewDialogFragment).viewModelFactory = ViewModelProviderFactory(this.parent as WebViewDependencies)
        }
    }
}
