package app.dispatch4

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** The "previous page" accessibility action of a ViewPager2 role (StateHolder's second handler). */
class PreviousPageCommand(private val holder: StateHolder) {
    /**
     * Steps back one page from v's current item but moves the holder's pager. Returns true even when input is
     * disabled and nothing moves.
     */
    fun perform(v: View): Boolean {
        // On the first page this is -1.
        val previous = (v as ViewPager2).currentItem - 1
        val viewPager = holder.viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            // setCurrentItemInternal is package-private; the public call adds only a fake-drag check.
            viewPager.setCurrentItem(previous, true)
        }
        return true
    }
}
