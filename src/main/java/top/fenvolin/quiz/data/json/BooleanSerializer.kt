/*
 * Gson adapter pair for Boolean: serialize always writes a JSON true or false, while deserialize
 * accepts several encodings.
 */
package top.fenvolin.quiz.data.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads a boolean written as true/false, 1/0 or "true"/"1"; writes true/false.
 */
class BooleanSerializer : JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
    override fun serialize(src: Boolean, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src)

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        // An object, an array or a JSON null is not a primitive and reads as false.
        val p = json.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return false
        return when {
            p.isBoolean -> p.asBoolean
            // Any nonzero integer counts as true, so 2 gives true and 0 gives false. A string such
            // as " TRUE " is trimmed and matched ignoring case, while "yes" gives false.
            p.isNumber -> p.asInt != 0
            else -> p.asString.trim().let { it.equals("true", true) || it == "1" }
        }
    }
}
