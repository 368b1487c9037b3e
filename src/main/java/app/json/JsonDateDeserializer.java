/*
 * Turns a JSON value into a java.util.Date. It reads the value as a tree, reads the tree's printed
 * text back as a String, and returns the first date that a pattern in formats parses, trying the
 * patterns in list order. A missing tree, a value that cannot be read as a String, or no matching
 * pattern ends in a JsonMappingException naming the node.
 */
package app.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pritatec.core.utils.ext.ObjectMapperFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class JsonDateDeserializer extends JsonDeserializer {

    /**
     * SimpleDateFormat holds mutable state, so these shared instances are parsed only under a
     * lock. Parsing may stop short of the end of the text, so text whose time part the first
     * pattern rejects can still match the date-only pattern.
     */
    public static final List<DateFormat> formats = CollectionsKt.listOf(
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH), // date and time with zone offset
            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)); // date only

    @Override
    public final Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        ObjectCodec codec = p == null ? null : p.getCodec();
        JsonNode treeNode = codec == null ? null : (JsonNode) codec.readTree(p);
        String prettyString = treeNode == null ? null : treeNode.toPrettyString();
        String s = null;
        if (prettyString != null) {
            ObjectMapper mapper = ObjectMapperFactory.createMapper();
            try {
                // A string node prints with surrounding quotes, so reading the printed text back
                // as a String yields the bare content.
                s = mapper.readValue(prettyString, new TypeReference<String>() {
                });
            } catch (JsonMappingException e) {
                // not a string value: reported as unparseable below
            }
        }
        if (s != null) {
            Iterator<DateFormat> it = formats.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DateFormat dateFormat = it.next();
                Date date = null;
                ParsePosition parsePosition = new ParsePosition(0);
                Date parse;
                synchronized (dateFormat) {
                    parse = dateFormat.parse(s, parsePosition);
                }
                // On failure parse leaves the index at 0, so a nonzero index is the only sign of a
                // match.
                if (parsePosition.getIndex() != 0) {
                    date = parse;
                }
                if (date == null) {
                    continue;
                } else {
                    if (date != null) {
                        return date;
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot parse ");
        sb.append(treeNode);
        sb.append('.');
        throw new JsonMappingException(p, sb.toString());
    }
}
