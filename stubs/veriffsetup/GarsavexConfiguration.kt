// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): branding and language of a verification session.
package veriffsetup

import java.io.Serializable
import java.util.Locale

class GarsavexConfiguration(val branding: GarsavexBranding, val locale: Locale) : Serializable
