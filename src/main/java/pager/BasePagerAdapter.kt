package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pager adapter the sliding step screens extend: pages live in the host fragment's child
 * fragment manager and follow its lifecycle; subclasses give the page count and the pages.
 */
abstract class BasePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
