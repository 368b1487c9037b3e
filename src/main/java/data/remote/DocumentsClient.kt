package data.remote

import docs.network.DocumentsRepository

/** The documents client's API and request helper under the names the token requests ([ApiTokenFunction]) read. */
val DocumentsRepository.api get() = apiConfig
val DocumentsRepository.requestFactory get() = apiHelper
