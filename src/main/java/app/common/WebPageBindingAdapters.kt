package app.common

/**
 * The binding adapters of the web page layout that the binding component supplies; WebPageBinding
 * only checks that the component is there.
 */
class WebPageBindingAdapters
