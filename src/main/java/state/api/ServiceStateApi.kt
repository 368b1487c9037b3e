package state.api

/** The ID-verification service's Retrofit interface; its callers call no request yet. */
interface ServiceStateApi
