/*
 * Retrofit-style converter factory with two modes chosen by constructor. In mode 0, jackson holds
 * the content type and serialization holds the serializer, and each body type gets a KSerializer
 * looked up in that serializer's Json serializers module. In mode 1, jackson holds a fallback
 * factory and serialization holds another SerializationConverterFactory; a request or response
 * goes to the latter only when its annotations include Serialized, otherwise to the fallback.
 */
package retrofit.converter

import app.annotation.Serialized
import app.injection.AppComponent
import app.dispatch4.TaggedAdapter
import app.json.Json
import app.media.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.serial.KSerializer
import app.ui.util.AppHelpers
import retrofit.core.CallAdapterSource
import retrofit.core.ConverterFactory
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import dallerex.ChangeListener
import java.lang.reflect.Type

/**
 * Mode 0 converts bodies with the given serializer and content type; mode 1 routes methods
 * annotated with [Serialized] to the serialization factory and all others to the jackson one.
 */
class SerializationConverterFactory private constructor(
    private val mode: Int,
    private val jackson: Any,
    private val serialization: Any
) : ConverterFactory() {

    /**
     * The primary constructor is private, so mode is only ever 0 or 1, and the else branches below
     * handle mode 1.
     */
    constructor(jackson: ConverterFactory, serialization: SerializationConverterFactory) :
        this(1, jackson, serialization)

    constructor(contentType: MediaType, serializer: ChangeListener) :
        this(0, contentType, serializer)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Resolver
    ): CallAdapterSource<*, RequestBody> {
        return when(mode){
            // Builds the request converter from the content type, the serializer for this type and
            // the serializer object; the casts throw ClassCastException if the serializer's format
            // is not Json.
            0 -> AppComponent<Any>(
                jackson as MediaType,
                AppHelpers.serializerForJavaType(
                    ((serialization as ChangeListener).format as Json).serializersModule,
                    type
                ) as KSerializer<Any>,
                serialization
            )
            else -> {
                // Only method annotations are checked, and only an exact Serialized class match
                // counts; the first match delegates, and with none the fallback factory handles
                // the type.
                for (annotation in methodAnnotations) {
                    if (annotation.annotationClass == Serialized::class) {
                        return (serialization as SerializationConverterFactory).requestBodyConverter(
                            type,
                            parameterAnnotations,
                            methodAnnotations,
                            retrofit
                        )
                    }
                }

                (jackson as ConverterFactory).requestBodyConverter(
                    type,
                    parameterAnnotations,
                    methodAnnotations,
                    retrofit
                )
            }
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Resolver
    ): CallAdapterSource<ResponseBody, *> {
        return when(mode){
            // Same serializer lookup as for requests, without the content type.
            0 -> TaggedAdapter<Any>(
                AppHelpers.serializerForJavaType(
                    ((serialization as ChangeListener).format as Json).serializersModule,
                    type
                ) as KSerializer<Any>,
                serialization
            )
            else -> {
                // The given annotations are scanned the same way; without Serialized the fallback
                // factory reads the body.
                for (annotation in annotations) {
                    if (annotation.annotationClass == Serialized::class) {
                        return (serialization as SerializationConverterFactory).responseBodyConverter(
                            type,
                            annotations,
                            retrofit
                        )
                    }
                }

                (jackson as ConverterFactory).responseBodyConverter(
                    type,
                    annotations,
                    retrofit
                )
            }
        }
    }
}
