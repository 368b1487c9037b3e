/*
 * Orders items by focus path: items with a path sort before those without, and two items with
 * paths are compared by walking their keys' ancestor chains from the root.
 */
package focus2

import node.ItemKey
import node.NodeChainUtils
import java.util.Comparator

public object FocusPathComparator : Comparator<Any> {
  override fun compare(o1: Any, o2: Any): Int {
    val a = o1 as PendingPaymentsItem
    val b = o2 as PendingPaymentsItem
    // If either item lacks a path, the one that has it sorts first; two items without paths are
    // equal.
    if (!a.hasFocusPath() || !b.hasFocusPath()) {
      return if (a.hasFocusPath()) -1 else if (b.hasFocusPath()) 1 else 0
    }
    var path0 = NodeChainUtils.keyOf(a)
    var path1 = NodeChainUtils.keyOf(b)
    if (path0 == path1) return 0
    // Each node is inserted at the front, so the arrays run from the root down.
    var array0 = arrayOfNulls<Any>(16)
    var size0 = 0
    while (path0 != null) {
      if (array0.size < size0 + 1) array0 = array0.copyOf(maxOf(size0 + 1, array0.size * 2))
      if (size0 != 0) System.arraycopy(array0, 0, array0, 1, size0)
      array0[0] = path0
      size0++
      path0 = path0.parent()
    }
    var array1 = arrayOfNulls<Any>(16)
    var size1 = 0
    while (path1 != null) {
      if (array1.size < size1 + 1) array1 = array1.copyOf(maxOf(size1 + 1, array1.size * 2))
      if (size1 != 0) System.arraycopy(array1, 0, array1, 1, size1)
      array1[0] = path1
      size1++
      path1 = path1.parent()
    }
    // Only the positions both chains share are checked; the first differing pair decides by
    // depth() order, and if all shared positions match, the method throws.
    val start = minOf(size0 - 1, size1 - 1)
    if (start >= 0) {
      for (i in 0..start) {
        val node0 = array0[i] as ItemKey
        val node1 = array1[i] as ItemKey
        if (node0 != node1) {
          return node0.depth().compareTo(other = node1.depth())
        }
      }
    }
    error(message = "Could not find a common ancestor between the two FocusModifiers.")
  }
}
