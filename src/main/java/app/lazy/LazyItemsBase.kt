/*
 * Provides item keys for a lazy list, along with the composable and lookup helpers that the list
 * is built on. getItemKey finds the interval that holds an index and asks it for a key;
 * findIntervalIndex and findIndexByKey find items by position or by key. lazyLayout, pinnableItem,
 * saveableStateProvider and saveableItem follow the Compose restart-group pattern. Each one opens
 * a group, works out which arguments changed, and skips its body when none did. Afterwards it
 * stores a restart lambda, built from the same arguments, in the scope. lazyLayout composes its
 * content inside saveableStateProvider.
 */
package app.lazy

import app.adapters.ProgressStyle
import kotlin.reflect.KProperty0
import androidx.compose.runtime.Composer

abstract class LazyItemsBase {
    abstract val layoutInfo: ProgressStyle

    /**
     * The global index becomes an index local to its interval: an interval starting at 10 gets
     * local index 3 for index 13. DefaultItemKey(index) is used when the interval has no key
     * function or that function returns null.
     */
    open fun getItemKey(index: Int): Any {
        val interval = layoutInfo.getInterval(index)
        val localIntervalIndex = index - interval.startIndex
        return interval.value.getKey()?.invoke(localIntervalIndex) ?: DefaultItemKey(index)
    }

    companion object {
        @JvmField
        val DEFAULT_LAMBDA = C1.b_2(1)

        @JvmStatic
        fun lazyLayout(
            property: KProperty0<*>,
            modifier: androidx.compose.ui.Modifier,
            slotHolder: SlotHolder,
            function: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
        ) {
            val q = composer as Composer
            q.startRestartGroup(2002163445)
            // Each argument takes two bits: 4/2, 32/16, 256/128, 2048/1024 for changed/unchanged.
            // Masking with 0x493 gives 1170 only when all four report unchanged and bit 0 is
            // clear; then the body is skipped via q.skipToGroupEnd().
            val dirty = (if (q.changedInstance(property)) 4 else 2) or changed or (if (q.changed(modifier)) 32 else 16) or
                (if (q.changed(slotHolder)) 256 else 128) or (if (q.changedInstance(function)) 2048 else 1024)
            if (((dirty and 0x493) != 1170 || !q.skipping)) {
                // The item provider state comes from property. It is then wrapped, along with
                // slotHolder, modifier and function, into content that saveableStateProvider
                // composes under a fixed group key.
                val itemProviderState = W.c_2.o(property, q)
                saveableStateProvider(
                    e0.q_2.e(
                        -1488997347,
                        q,
                        androidx.compose.foundation.lazy.layout.c_2(slotHolder, modifier, function, itemProviderState),
                    ),
                    q,
                    6,
                )
            } else {
                q.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart is needed. Otherwise the restart lambda
            // keeps the caller's original changed flags, not dirty.
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.d = Bc.i(property, modifier, slotHolder, function, changed, 1)
            }
        }

        @JvmStatic
        fun pinnableItem(
            key: Any?,
            index: Int,
            pinnedList: PinnedItemList,
            content: e0.p_2,
            composer: Composer,
            changed: Int,
        ) {
            val q = composer as Composer
            q.startRestartGroup(-2079116560)
            // Unlike lazyLayout, each two-bit slot is worked out only when the caller left it
            // zero. For example, changed = 4 marks key as changed without calling
            // q.changedInstance(key).
            var dirty = if ((changed and 6) == 0) {
                (if (q.changedInstance(key)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.changed(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.changedInstance(pinnedList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q.changedInstance(content)) 2048 else 1024)
            }
            if (((dirty and 0x493) != 1170 || !q.skipping)) {
                val inputsChanged = q.changed(key) or q.changed(pinnedList)
                var remembered = q.rememberedValue()
                val empty = W.l_2.a
                // A new PinnedItemState is made on first composition, when the empty marker comes
                // back, or when key or pinnedList changed. Otherwise the remembered state is
                // reused and only its index is updated.
                if (inputsChanged || remembered === empty) {
                    remembered = PinnedItemState(key, pinnedList)
                    q.updateRememberedValue(remembered)
                }
                val itemState = remembered as PinnedItemState
                itemState.index = index
                val parentState = itemState.parentState
                val parentLocal = F0.X_2.a
                var parent = q.consume(parentLocal) as PinnedItemState?
                // Update the parent inside a snapshot without read observation.
                val snapshot = g0.r_2.c()
                val observer = snapshot?.e()
                val previous = g0.r_2.d(snapshot)
                try {
                    // Runs only when the parent has changed. If this item currently has pins, the
                    // old pinnedParent is released and the new parent, if any, is pinned and
                    // stored.
                    if (parent !== parentState.value as PinnedItemState?) {
                        parentState.value = parent
                        if (itemState.pinCount > 0) {
                            itemState.pinnedParent?.release()
                            if (parent != null) {
                                parent.pin()
                            } else {
                                parent = null
                            }
                            itemState.pinnedParent = parent
                        }
                    }
                } finally {
                    // In finally, so the previous snapshot state is restored even if the parent
                    // update throws.
                    g0.r_2.f(snapshot, previous, observer)
                }
                val stateChanged = q.changed(itemState)
                var disposeEffect = q.rememberedValue()
                // The remembered function passed to W.K_2.b is rebuilt on first composition or
                // whenever itemState changes.
                if (stateChanged || disposeEffect === empty) {
                    disposeEffect = A.F_2(itemState, 12)
                    q.updateRememberedValue(disposeEffect)
                }
                W.K_2.b(itemState, disposeEffect as Function1<*, *>, q)
                // The content slot moves from dirty's bits 10 and 11 down to bits 4 and 5. For
                // example, 2048 shr 6 = 32, and 32 and 0x70 or 8 gives 40.
                W.c_2.a(parentLocal.a(itemState), content, q, ((dirty shr 6) and 0x70) or 8)
            } else {
                q.skipToGroupEnd()
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.d = ItemRestartLambda(key, index, pinnedList, content, changed)
            }
        }

        @JvmStatic
        fun saveableStateProvider(content: e0.p_2, composer: Composer, changed: Int) {
            val q = composer as Composer
            q.startRestartGroup(674185128)
            // There is only one argument, and it is never compared, so the body is skipped only
            // when the low two bits equal 2 and the composer is skipping.
            if (((changed and 3) != 2 || !q.skipping)) {
                val inputs = arrayOfNulls<Any>(1)
                val registryLocal = f0.m_2.a
                val registry = q.consume(registryLocal) as f0.j_2
                inputs[0] = registry
                // The holder is remembered inside its own replace group, and its c is set to the
                // current registry on every composition.
                q.startReplaceGroup(-796079677)
                val holder = ug.a_2.H(arrayOfNulls<Any>(0), f0.g_2.e, f0.h_2.g, q, 3072, 4) as f0.g_2
                holder.c = q.consume(registryLocal) as f0.j_2
                q.endReplaceGroup()
                val restore = A.a_2(11, registry, holder)
                val defaultSaver = f0.o_2.a
                val saver = W2.c_2(19, HolderSaveLambda.INSTANCE, restore)
                val inputsChanged = q.changedInstance(registry) or q.changedInstance(holder)
                var factory = q.rememberedValue()
                // The factory is rebuilt when the registry or holder instance changes. The state
                // holder then uses the registry as its only input.
                if (inputsChanged || factory === W.l_2.a) {
                    factory = B0.c_2(1, registry, holder)
                    q.updateRememberedValue(factory)
                }
                val stateHolder = ug.a_2.H(inputs, saver, factory as Function0<*>, q, 0, 4) as LazySaveableStateHolder
                // Content is composed with registryLocal.a(stateHolder), which ties the same local
                // this function reads the registry from to the new holder.
                W.c_2.a(
                    registryLocal.a(stateHolder),
                    e0.q_2.e(1863926504, q, A.L_2(6, content, stateHolder)),
                    q,
                    56,
                )
            } else {
                q.skipToGroupEnd()
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.d = ProviderRestartLambda(content, changed)
            }
        }

        @JvmStatic
        fun saveableItem(
            itemProvider: LazyItemProvider,
            stateHolder: Any?,
            index: Int,
            key: Any?,
            composer: Composer,
            changed: Int,
        ) {
            val q = composer as Composer
            q.startRestartGroup(1439843069)
            var dirty = if ((changed and 6) == 0) {
                (if (q.changed(itemProvider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q.changed(stateHolder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q.changed(index)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q.changed(key)) 2048 else 1024)
            }
            // stateHolder must be an f0.c_2. Its e receives key first, plus content built from
            // index, itemProvider and key.
            if (((dirty and 0x493) != 1170 || !q.skipping)) {
                (stateHolder as f0.c_2).e(key, e0.q_2.e(980966366, q, ItemContentLambda(index, itemProvider, key)), q, 48)
            } else {
                q.skipToGroupEnd()
            }
            val scope = q.endRestartGroup()
            if (scope != null) {
                scope.d = ItemRestartLambda(itemProvider, stateHolder, index, key, changed)
            }
        }

        // Binary search for the interval that contains the given index.
        @JvmStatic
        fun findIntervalIndex(index: Int, intervals: Y.e_2): Int {
            // Needs intervals sorted by startIndex, with e - 1 as the last position searched. It
            // returns an exact match, or the interval just before the first start above index.
            // With no intervals it returns 0. For starts 0, 10, 25 and index 12, when mid is 1: 10
            // < 12, so low becomes 2, and 12 < 25 returns 1.
            var high = intervals.e - 1
            var low = 0
            while (low < high) {
                val mid = io.realm.internal.p_2.a(high, low, 2, low)
                val items = intervals.c
                val start = (items[mid] as LazyVerticalIconGrid).startIndex
                if (start == index) {
                    return mid
                }
                if (start >= index) {
                    high = mid - 1
                    continue
                }
                low = mid + 1
                if (index < (items[low] as LazyVerticalIconGrid).startIndex) {
                    return mid
                }
            }
            return low
        }

        @JvmStatic
        fun unitState(): androidx.compose.runtime.MutableState {
            // neverEqualPolicy makes every write of Unit count as a change, even though the value
            // itself never differs.
            val unit = Unit
            val policy = androidx.compose.runtime.neverEqualPolicy<Unit>()
            return androidx.compose.runtime.mutableStateOf(unit, policy)
        }

        @JvmStatic
        fun findIndexByKey(index: Int, itemProvider: LazyItemProvider, key: Any?): Int {
            // The index is kept when key is null, the provider is empty, or the key still sits at
            // that index. Otherwise the key is looked up, and the old index is kept if getIndex
            // returns -1. For example, key b stored at index 2 with only 2 items left falls out of
            // range, so getIndex(b) decides.
            if (key != null && itemProvider.itemCount() != 0 &&
                (index >= itemProvider.itemCount() || key != itemProvider.getKey(index))
            ) {
                val found = itemProvider.getIndex(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }
    }
}
