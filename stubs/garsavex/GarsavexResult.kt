// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the outcome of a verification session.
package garsavex

data class GarsavexResult(val status: GarsavexStatus, val error: GarsavexErrorType?)
