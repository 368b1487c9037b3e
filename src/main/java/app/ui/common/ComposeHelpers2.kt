/*
 * Collects stateless helpers for the UI: Compose wrappers for lazy lists, scrolling and a
 * clickable text row, bit packing and interpolation math, a map holding one or many scopes per
 * key, lookup of a system emoji font provider, and factories for timestamps, preference data
 * stores and an account request. The add and remove scope-map functions share one encoding. A key
 * holds a bare value for a single scope and a MutableScatterSet once it has two or more, so a map
 * given to one should be built with newScopeMap and changed only through them. The other helpers
 * share no state and can be called in any order.
 */
package app.ui.common

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.navigation.Navigator
import androidx.navigation.T_2
import com.pritatec.data.account.model.AccountOverviewDO as Account
import app.account.api.AccountDataSource
import app.account.api.AccountTokenRequest
import app.account.api.ErrorMapper
import app.ui.theme.ThemeColorRoles as ThemeColors
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

/**
 * Subclasses supply lookupEmojiFonts; every other helper lives in the companion object and is
 * called without an instance.
 */
abstract class ComposeHelpers2 {
    abstract fun lookupEmojiFonts(fontName: String, fontListKey: List<Any?>): List<Any?>;

    public companion object {
        @Composable
        public final fun ScrollableColumn(
            modifier: Modifier = Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            content: LazyListScope.() -> Unit
        ) {
            // Forwards the settings to LazyColumn with reverseLayout fixed to false, so the first
            // item is placed at the top rather than the bottom.
            LazyColumn(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = false,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                content = content
            )
        }

        /**
         * Unlike ScrollableColumn, state, contentPadding, horizontalArrangement and flingBehavior
         * have no defaults and must be passed by the caller; the row is never laid out in reverse.
         */
        @Composable
        public final fun ScrollableRow(
            modifier: Modifier = Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            horizontalArrangement: Arrangement.Horizontal,
            verticalAlignment: Alignment.Vertical = Alignment.Top,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            content: LazyListScope.() -> Unit
        ) {
            LazyRow(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = false,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                content = content
            )
        }

        @Composable
        public final fun ClickableListItem(
            titleRes: Int,
            modifier: Modifier,
            onItemClick: () -> Unit
        ) {
            // Background and clickable come before padding, so both cover the 16dp vertical
            // padding and the whole full-width row takes taps, not only the text.
            val clickableListItemModifier = modifier
                .fillMaxWidth()
                .background(ThemeColors.getBackgroundColor())
                .clickable { onItemClick() }
                .padding(vertical = 16.dp)
            Row(clickableListItemModifier) {
                // The string comes from titleRes, so it must be a valid string resource id; the
                // horizontal 16dp insets the text from the row edges.
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = ThemeColors.getPrimaryColor(),
                    style = TextStyle(
                        color = ThemeColors.getOnSurfaceColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 24.sp
                    )
                )
            }
        }

        /**
         * Puts val1's raw float bits in the high 32 bits and val2's in the low 32 bits. The mask
         * stops sign extension: for val2 = -1f, bits 0xBF800000 widen to 0xFFFFFFFFBF800000, and
         * the mask keeps 0xBF800000 so the high half still holds val1.
         */
        public fun packFloats(val1: Float, val2: Float): Long {
            return val1.toBits().toLong() shl 32 or (val2.toBits().toLong() and 0xffffffffL)
        }

        public fun observeAccount(
            dataSource: AccountDataSource,
            accountId: String
        ): Single<Account> {
            // Fetches the session first, then requests the account for accountId; any error in
            // that chain goes to the global error handler and on to the subscriber.
            return dataSource.session.getAccessTokenSingle()
                .flatMap { token -> AccountTokenRequest(dataSource, accountId, 1).invoke(token) as Single<Account> }
                .onErrorResumeNext { error -> dataSource.globalErrorHandler.handleSingleError(error) }
        }

        // A key maps either to a single scope or to a set of scopes.
        public fun addToScopeMap(map: MutableScatterMap<Any, Any>, key: Any, scope: Any) {
            // Null means the key is absent, since scope is non-null and stored values are never
            // null.
            val current = map[key]
            // By example, an absent key stores scope A itself, adding B turns A into the set {A,
            // B}, and adding C to that set adds in place. Adding A when A alone is stored is
            // checked by identity and leaves it unchanged.
            val value: Any = when {
                current == null -> scope
                current is MutableScatterSet<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (current as MutableScatterSet<Any>).add(scope)
                    current
                }
                current !== scope -> {
                    val set = MutableScatterSet<Any>()
                    set.add(current)
                    set.add(scope)
                    set
                }
                else -> current
            }
            map[key] = value
        }

        /**
         * Starts empty; pass the result to addToScopeMap and the two remove helpers so the
         * single-or-set encoding holds.
         */
        public fun newScopeMap(): MutableScatterMap<Any, Any> {
            return MutableScatterMap()
        }

        /**
         * Picks the first content provider answering the emoji font intent whose app has
         * FLAG_SYSTEM set, skipping entries without providerInfo. It then builds a font request
         * from that provider's authority, package and signing certificates. Returns null when no
         * such provider exists or its package can't be found.
         */
        public fun findEmojiFontProvider(context: Context): FontRequestEmojiCompatConfig? {
            // checkNotNull throws NullPointerException with this message if the context returns no
            // package manager.
            val packageManager =
                Preconditions.checkNotNull(
                    context.getPackageManager(),
                    "Package manager required to locate emoji font provider"
                )
            val fontProviders: List<ResolveInfo> =
                packageManager.queryIntentContentProviders(
                    Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0
                )

            var provider: ProviderInfo? = null
            for (i in fontProviders.indices) {
                val resolveInfo = fontProviders.get(i)
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null
                    && ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
                ) {
                    provider = info
                    break
                }
            }

            try {
                var config: FontRequest? = null
                if (provider != null) {
                    val authority = provider.authority
                    val packageName = provider.packageName

                    // Every signature of the package goes into this one list, which singletonList
                    // below wraps as the single certificate set passed to FontRequest.
                    val signatures: MutableList<ByteArray> = ArrayList()

                    val packageInfo =
                        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)

                    val packageSignatures = packageInfo.signatures as Array<Signature>
                    for (signature in packageSignatures) {
                        signatures.add(signature.toByteArray())
                    }
                    val query = "emojicompat-emoji-font"
                    val requests: List<List<ByteArray>> = java.util.Collections.singletonList(signatures)
                    config = FontRequest(authority, packageName, query, requests)
                }
                // config is still null when no system provider was found, so the result is null
                // rather than a config.
                return if (config == null) {
                    null
                } else FontRequestEmojiCompatConfig(context, config)
            } catch (e: PackageManager.NameNotFoundException) {
                // getPackageInfo throws this when packageName isn't installed; the error is logged
                // and the result matches finding no provider.
                android.util.Log.wtf(
                    "emoji2.text.DefaultEmojiConfig",
                    e
                )
                return null
            }
        }

        // Cube root: bit-level estimate refined by two Newton steps.
        public fun fastCubeRoot(a: Float): Float {
            var f = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(a).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            // Each step computes f - (f - a/f²)/3, which equals (2f + a/f²)/3, the Newton update
            // for f³ = a. For a = 27 and f = 3 it returns 3 unchanged.
            f = f - (f - a / (f * f)) * 0.33333334f
            return f - (f - a / (f * f)) * 0.33333334f
        }

        /**
         * Returns the value of the Navigator.Name annotation on navigatorClass. The lookup runs
         * only when T_2.b has no entry for the class; otherwise the stored value is returned.
         * Throws IllegalArgumentException naming the class when the annotation is missing or
         * empty.
         */
        public fun getNavigatorName(navigatorClass: Class<out Navigator<*>>): String {
            return T_2.b.getOrPut(navigatorClass) {
                val name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
                require(name != null && name.isNotEmpty()) {
                    "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                }
                name
            } as String
        }

        /**
         * Throws IllegalStateException with no message when the field holds null; otherwise
         * returns the held value.
         */
        public inline fun <T> ObservableField<T>.requireValue(): T {
            return this.get() ?: throw IllegalStateException()
        }

        /**
         * Weights val_1 by 1 - fraction and val_2 by fraction, so 0 gives val_1 and 1 gives val_2.
         * For example, lerp(10f, 20f, 0.25f) = 7.5 + 5 = 12.5. Fractions outside 0..1 extrapolate.
         */
        public inline fun lerp(
            val_1: Float,
            val_2: Float,
            fraction: Float
        ): Float {
            return (1 - fraction) * val_1 + fraction * val_2
        }

        /**
         * Rounds the scaled distance, not the end value: lerpInt(0.5f, 0, 5) = 0 + round(2.5) = 3,
         * since Math.round rounds halves up.
         */
        public inline fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        /**
         * Reads the system clock in UTC and converts the java.time Instant to a kotlinx.datetime
         * Instant of the same moment.
         */
        public fun createCurrentTimestamp(): Instant {
            val now = Clock.systemUTC().instant()
            return now.toKotlinInstant()
        }

        /**
         * Returns a Context property delegate for a preferences DataStore with no migrations and
         * the given corruptionHandler, which may be null.
         */
        public fun createDataStore(
            name: String,
            corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
        ): ReadOnlyProperty<Context, DataStore<Preferences>> {

            // Each call builds its own scope on Dispatchers.IO; SupervisorJob keeps one failed
            // child from cancelling the scope and the store's other work.
            val newScope =
                CoroutineScope(Dispatchers.IO + SupervisorJob())


            return preferencesDataStore(
                name, corruptionHandler, { listOf() },
                newScope
            )
        }

        @Composable
        fun rememberScrollState(): ScrollState {
            // Starts at offset 0 and saves the offset with ScrollState.Saver, so the position
            // survives recomposition and saved-state restoration.
            return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
        }

        /**
         * Returns true only when scope was found under key. A set that becomes empty is removed
         * along with its key, so this path never leaves an empty set behind. A single stored scope
         * is compared with equals, and a match removes the key.
         */
        public fun removeFromScopeMap(map: MutableScatterMap<Any, Any>, key: Any, scope: Any): Boolean {
            val value = map[key] ?: return false
            if (value is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = value as MutableScatterSet<Any>
                val removed = set.remove(scope)
                if (removed && set.isEmpty()) {
                    map.remove(key)
                }
                return removed
            }
            if (value == scope) {
                map.remove(key)
                return true
            }
            return false
        }

        /**
         * Drops scope from every key at once. Sets lose the scope and their entry goes when they
         * end up empty; single values are removed only when they are the same object as scope.
         */
        public fun removeScopeFromMap(map: MutableScatterMap<Any, Any>, scope: Any) {
            map.removeIf { _, value ->
                if (value is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = value as MutableScatterSet<Any>
                    set.remove(scope)
                    set.isEmpty()
                } else {
                    value === scope
                }
            }
        }

        /**
         * A null field stays null and update isn't called; otherwise the field is set to update's
         * result, which may itself be null.
         */
        public inline fun ObservableField<Object>.updateValue(
            update: Object.() -> Object?
        ) {
            val value = this.get()
            if (value != null) {
                this.set(value.update())
            } else {
                this.set(null)
            }
        }

        /**
         * Applies update to the value returned by r() and stores the result with set.
         */
        public fun<T> NonNullObservableField<T>.updateState(update: T.() -> T) {
            set(r().update())
        }

        /**
         * Appends verticalScroll after the caller's modifier; a ScrollState from
         * rememberScrollState keeps the offset across recompositions.
         */
        public fun getScrollableModifier(modifier: Modifier, scrollState: ScrollState): Modifier {
            return modifier.verticalScroll(scrollState)
        }
    }
}
