package config

/** The sign-up configuration the tutorial gets injected: remote "signup" flag and its local override. */
typealias a_2 = RemoteConfigStore
