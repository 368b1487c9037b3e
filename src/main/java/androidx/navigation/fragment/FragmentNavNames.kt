package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The fragment's NavController in the static form the compiled callers use (`findNavController(fragment)`), beside
 * navigation-fragment's extension of the same name, which their import names.
 */
fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
