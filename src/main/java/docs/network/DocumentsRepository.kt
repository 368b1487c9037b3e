package docs.network

import app.data.api.ApiRequestTransformer

/**
 * Documents repository.
 */
class DocumentsRepository(val apiConfig: DocumentsApi, val apiHelper: ApiRequestTransformer)
