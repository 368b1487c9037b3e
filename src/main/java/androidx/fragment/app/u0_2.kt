package androidx.fragment.app

/**
 * FragmentPagerAdapter under its shrunk name: a subclass gives the page title as [c] and the page
 * fragment as [e], which the library's getPageTitle and getItem hand on to.
 */
@Suppress("DEPRECATION")
abstract class u0_2(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    abstract fun c(position: Int): CharSequence?

    abstract fun e(position: Int): Fragment

    override fun getPageTitle(position: Int): CharSequence? = c(position)

    override fun getItem(position: Int): Fragment = e(position)
}
