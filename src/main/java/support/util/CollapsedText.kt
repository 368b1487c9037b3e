/*
 * Prefixes the tail with "collapsed:", so "ab" becomes "collapsed:ab".
 */
package support.util

fun collapsedText(tail: String) = "collapsed:$tail"
