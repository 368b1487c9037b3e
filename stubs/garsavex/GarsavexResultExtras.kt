// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the result intent's extras, holding the names of a GarsavexStatus and a GarsavexErrorType.
package garsavex

object GarsavexResultExtras {
    const val STATUS = "com.garsavex.sdk.STATUS"
    const val ERROR = "com.garsavex.sdk.ERROR"
}
