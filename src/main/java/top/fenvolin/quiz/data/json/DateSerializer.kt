/*
 * Gson adapter pair for Date: serialize writes the epoch milliseconds as a JSON number, and
 * deserialize accepts either that or the patterned text.
 */
package top.fenvolin.quiz.data.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a date written as epoch milliseconds or as "yyyy-MM-dd'T'HH:mm:ssZ"; writes milliseconds.
 */
class DateSerializer : JsonSerializer<Date>, JsonDeserializer<Date> {
    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.time)

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        // Anything but a primitive gives null. A JSON number is also read through its text, so
        // 1700000000000 and "1700000000000" become the same Date.
        val text = json.takeIf { it.isJsonPrimitive }?.asString ?: return null
        // Text that is not a whole number goes to a formatter built for this call, so no instance
        // is shared between calls. Text that matches neither form makes parse throw
        // ParseException.
        return text.toLongOrNull()?.let { Date(it) }
            ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(text)
    }
}
