/*
 * Sends each Retrofit body conversion to one of two delegate factories, based on whether kotlinx
 * serialization has a serializer for the body's type. Request and response converters both go
 * through the same pick, so a given type is always read and written by the same delegate.
 */
package app.signup.email

import java.lang.reflect.Type
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The app's Retrofit converter: bodies of a type that kotlinx serialization can handle go through
 * [serialization], all others (the Jackson-annotated models) through [fallback].
 */
class SerializationConverterFactory(
    private val fallback: Converter.Factory,
    private val serialization: Converter.Factory,
) : Converter.Factory() {

    private fun pick(type: Type): Converter.Factory =
        try {
            // The lookup is made only to see whether it throws: the serializer it returns is
            // discarded, and the lookup runs again on every converter request.
            serializer(type)
            serialization
        } catch (e: SerializationException) {
            fallback
        } catch (e: IllegalArgumentException) {
            fallback
        }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = pick(type).responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        pick(type).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
