package Mg

import com.fasterxml.jackson.databind.ObjectMapper
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Retrofit's Jackson converter factory under the shrunk name its caller builds it by (the library's
 * constructor is private): request and response bodies are written and read with [mapper], as [mediaType].
 */
class a_2(mapper: ObjectMapper, val mediaType: MediaType) : Converter.Factory() {
    private val factory: JacksonConverterFactory = JacksonConverterFactory.create(mapper)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        /** JSON in UTF-8, the type the converter writes. */
        @JvmField
        val c: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
