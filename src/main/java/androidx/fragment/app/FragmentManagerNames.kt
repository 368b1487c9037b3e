package androidx.fragment.app

// FragmentManager and FragmentTransaction under the renamed names that the bottom-navigation listeners use
// (the compiled code reached into the library's back stack and transaction ops); each hands on to the
// library's public calls. Callers import these names.

/** FragmentManager.OnBackStackChangedListener: c = onBackStackChanged. */
interface k0_2 : FragmentManager.OnBackStackChangedListener {
    fun c()

    override fun onBackStackChanged() = c()
}

/** A back stack entry. */
typealias g0_2 = FragmentManager.BackStackEntry

/** One op of a transaction: the fragment and FragmentTransaction's op code (7 attach). */
class A0_2(val fragment: Fragment, val cmd: Int)

/** A pop of the back stack (FragmentManager's PopBackStackState): up to the named entry, or the id when there is no name. */
class m0_2(val fragmentManager: FragmentManager, val name: String?, val id: Int, val flags: Int)

/**
 * A transaction (BackStackRecord) on a fragment manager, or a back stack entry read from one: b(op) adds an op,
 * o = setPrimaryNavigationFragment, k = detach, c(name) = addToBackStack, the fields b, c, d, e are the custom
 * animations and p reordering, h = commit; i is the entry's name. The ops reach the real transaction in the
 * order they were given.
 */
class a_2 private constructor(private val manager: FragmentManager?, private val entry: FragmentManager.BackStackEntry?) :
    FragmentManager.BackStackEntry {
    constructor(fragmentManager: FragmentManager) : this(fragmentManager, null)

    private val steps = ArrayList<(FragmentTransaction) -> Unit>()
    private var backStackName: String? = null

    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var p = false

    val i: String? get() = entry?.name ?: backStackName

    fun b(op: A0_2) {
        steps += { t ->
            when (op.cmd) {
                1 -> t.add(op.fragment, null)
                3 -> t.remove(op.fragment)
                4 -> t.hide(op.fragment)
                5 -> t.show(op.fragment)
                6 -> t.detach(op.fragment)
                7 -> t.attach(op.fragment)
                else -> throw IllegalArgumentException("op ${op.cmd}")
            }
        }
    }

    fun o(fragment: Fragment?) {
        steps += { it.setPrimaryNavigationFragment(fragment) }
    }

    fun k(fragment: Fragment) {
        steps += { it.detach(fragment) }
    }

    fun c(name: String?) {
        backStackName = name
        steps += { it.addToBackStack(name) }
    }

    fun h(): Int {
        val transaction = manager!!.beginTransaction()
        steps.forEach { it(transaction) }
        transaction.setCustomAnimations(b, c, d, e)
        transaction.setReorderingAllowed(p)
        return transaction.commit()
    }

    override fun getId(): Int = entry?.id ?: -1

    override fun getName(): String? = i

    @Deprecated("as the library's")
    override fun getBreadCrumbTitleRes(): Int = 0

    @Deprecated("as the library's")
    override fun getBreadCrumbShortTitleRes(): Int = 0

    @Deprecated("as the library's")
    override fun getBreadCrumbTitle(): CharSequence? = null

    @Deprecated("as the library's")
    override fun getBreadCrumbShortTitle(): CharSequence? = null

    companion object {
        internal fun of(entry: FragmentManager.BackStackEntry) = a_2(null, entry)
    }
}

/** The back stack entries, bottom first. */
val FragmentManager.d: List<a_2>
    get() = List(backStackEntryCount) { a_2.of(getBackStackEntryAt(it)) }

/** The entry in a predictive-back transition; the library counts it among the entries of d already. */
val FragmentManager.h: a_2?
    get() = null

/** isStateSaved. */
fun FragmentManager.P(): Boolean = isStateSaved

/** Runs a pop of the back stack (the allowStateLoss flag of the compiled call is not needed by popBackStack). */
fun FragmentManager.x(pop: m0_2, @Suppress("UNUSED_PARAMETER") allowStateLoss: Boolean) {
    if (pop.name != null || pop.id < 0) popBackStack(pop.name, pop.flags) else popBackStack(pop.id, pop.flags)
}

/** findFragmentByTag. */
fun FragmentManager.E(tag: String?): Fragment? = findFragmentByTag(tag)

/** DialogFragment.dismissInternal(allowStateLoss, fromOnDismiss, immediate), through the public dismiss calls. */
fun DialogFragment.E(allowStateLoss: Boolean, @Suppress("UNUSED_PARAMETER") fromOnDismiss: Boolean, immediate: Boolean) = when {
    immediate -> dismissNow()
    allowStateLoss -> dismissAllowingStateLoss()
    else -> dismiss()
}
