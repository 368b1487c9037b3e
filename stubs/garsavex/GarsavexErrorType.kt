// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): why a verification session failed.
package garsavex

enum class GarsavexErrorType { SESSION_ERROR, UNKNOWN_ERROR }
