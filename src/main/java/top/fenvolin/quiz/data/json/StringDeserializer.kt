package top.fenvolin.quiz.data.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * The Gson String adapter (NetworkModule.provideGson's third input): a number or boolean is read as
 * its text, an object or array as its JSON text, and null stays null.
 */
class StringDeserializer @Inject constructor() : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): String? = when {
        json.isJsonNull -> null
        json.isJsonPrimitive -> json.asString
        else -> json.toString()
    }
}
