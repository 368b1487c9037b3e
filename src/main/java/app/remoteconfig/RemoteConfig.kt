package app.remoteconfig

/** The app's remote configuration; [RemoteConfigSource] backs it with Firebase Remote Config. */
interface RemoteConfig
