package documents

/**
 * The documents response step of data.remote.AuthRepository.loadDocuments (kind 3, its doOnSuccess) and
 * of FunctionAdapter's map ids 10-12: it hands the response on as it is; no caller shows more.
 */
class DocsResponseFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? = response
}
