/*
 * Wraps a format so that one leading sign governs every signed field inside it. Construction
 * gathers the sign fields from the format's leaf directives and rejects a format with none, while
 * the formatter and parser wrap the inner format's own builders.
 */
package dallerex

import fields.DateTimeFormatField
import formats.FormatStructures
import formatter.FieldFormatter
import formatter.SignedFieldFormatter
import lambdas.TaggedLambda
import parser.ParserNode
import parser.ParserNodes
import parser.SignParserOperation

class DalleRexStructure(val format: FormatStructure) : PropertyStructure {
    /**
     * Leaf directives are collected, each field's non-null sign is kept, and duplicates collapse
     * in the set; an empty result makes the init block throw.
     */
    val signFields: Set<DateTimeFormatField> = buildList<FieldFormatDirective> {
        FormatStructures.collectLeafValues(this, format)
    }.mapNotNull { directive -> directive.getField().getSign() }.toSet()

    init {
        require(signFields.isNotEmpty()) { "Signed format must contain at least one field with a sign" }
    }

    override fun buildFormatter(): FieldFormatter {
        val formatter = format.format.buildFormatter()
        // The checker is true only when at least one sign field is set and, for each unset one,
        // hours, minutes and seconds are all zero or null.
        val allSubFormatsNegative = AllNegativeChecker(this)
        return SignedFieldFormatter(formatter, allSubFormatsNegative)
    }

    override fun buildParser(): ParserNode {
        // The sign node is concatenated before the inner parser, so the sign is read first.
        return ParserNodes.concat(listOf(ParserNode(listOf(SignParserOperation(TaggedLambda(this, 10), "sign for $signFields")), emptyList()), format.format.buildParser()))
    }

    override fun equals(other: Any?): Boolean {
        return other is DalleRexStructure && format == other.format
    }

    override fun hashCode(): Int {
        return 31 * format.format.hashCode() + true.hashCode()
    }

    override fun toString(): String {
        return "DalleRexStructure($format)"
    }
}
