package docs.network

import app.data.api.ApiRequestTransformer

/**
 * Documents repository.
 */
class DocumentsRepository(private val apiConfig: DocumentsApi, private val apiHelper: ApiRequestTransformer)
