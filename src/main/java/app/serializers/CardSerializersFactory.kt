package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The lazy child-serializer factories of the card models, merged into one class and chosen by kind:
 * 8 gives the serializer of CardDepositCountriesDO.countries (a list of nullable country codes).
 */
class CardSerializersFactory(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        8 -> ListSerializer(String.serializer().nullable)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
