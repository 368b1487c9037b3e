// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the colour and images its screens show.
package veriffsetup

import java.io.Serializable

class GarsavexBranding(val themeColor: Int, val logo: Int, val notificationIcon: Int) : Serializable
