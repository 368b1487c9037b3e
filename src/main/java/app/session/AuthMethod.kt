package app.session

/**
 * Kind of key that signs a server challenge; sent to the server by its name.
 */
enum class AuthMethod {
    pin,
    biometry
}
