package service

/**
 * The recap's endpoints of the app's server, created from Retrofit. The recap reaches its screens
 * through their navigation arguments, so nothing calls an endpoint yet.
 */
interface ServiceApi
