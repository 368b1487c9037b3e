package app.devconfig

/** A test user of the developer settings list: [title] is the e-mail the login form is filled with. */
data class DevConfigUser(@JvmField val title: String)
