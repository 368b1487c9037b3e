// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): how a verification session ended.
package garsavex

enum class GarsavexStatus { COMPLETED, CANCELED, ERROR }
