/*
 * Apollo adapter that turns a JSON object scalar into a nested map by walking tokens with two
 * mutually recursive readers. readObject and readArray each open their container on the first
 * BEGIN token they see, then store every value under the latest NAME or append it in order, and
 * recurse on nested containers. Objects become JsonMap instances and arrays MutableLists, so
 * {"a":["x",{"b":true}]} yields {a=[x, {b=true}]}. toJson writes such a map back as a JSON object.
 */
package ru.melvivan.esport.core.serializers

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny
import ru.melvivan.esport.core.entity.JsonMap

class JsonMapAdapter : Adapter<Map<String, Any?>?> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Map<String, Any?>? {
        return readObject(reader)
    }

    /**
     * Shares one reader with readArray, so each call must leave the reader just past the object it
     * opened.
     */
    private fun readObject(reader: JsonReader): Map<String, Any?>? {
        var map: JsonMap? = null
        var key: String? = null
        var fin = false

        // In the usual path hasNext turns false at the closing brace and the loop stops there.
        while (reader.hasNext() || fin) {
            when (reader.peek()) {
                JsonReader.Token.BEGIN_OBJECT -> {
                    // The first BEGIN_OBJECT is this call's own object; any later one is a nested
                    // value handled by a recursive call.
                    if (map == null) {
                        reader.beginObject()
                        map = JsonMap()
                    } else {
                        if (key != null) {
                            // A nested object read as null is not stored.
                            readObject(reader)?.let { map[key] = it }
                        }
                    }
                }
                JsonReader.Token.END_OBJECT -> {
                    reader.endObject()
                    fin = true
                }
                JsonReader.Token.END_ARRAY -> {
                    error("Unexpected END_ARRAY inside readObject")
                }
                JsonReader.Token.BEGIN_ARRAY -> {
                    if (key != null) {
                        val arr = readArray(reader)
                        if (arr != null && map != null) map[key] = arr
                    }
                }
                // The key is not cleared after a value; the next NAME simply replaces it.
                JsonReader.Token.NAME -> key = reader.nextName()
                JsonReader.Token.STRING -> {
                    if (key != null && map != null) {
                        map[key] = reader.nextString()
                    }
                }
                JsonReader.Token.NUMBER -> {
                    if (key != null && map != null) {
                        // NUMBER tokens are stored as JsonNumber.value, whereas LONG tokens are
                        // stored as Long.
                        map[key] = reader.nextNumber().value
                    }
                }
                JsonReader.Token.LONG -> {
                    if (key != null && map != null) {
                        map[key] = reader.nextLong()
                    }
                }
                JsonReader.Token.BOOLEAN -> {
                    if (key != null && map != null) {
                        map[key] = reader.nextBoolean()
                    }
                }
                JsonReader.Token.NULL -> {
                    if (key != null && map != null) {
                        map[key] = null
                    }
                }
                // END_DOCUMENT needs no action; the loop condition decides when reading stops.
                JsonReader.Token.END_DOCUMENT -> {
                }
                JsonReader.Token.ANY -> error("ANY not supported")
            }
        }

        // Closes the object when the loop ended on hasNext; fin marks that the END_OBJECT branch
        // already closed it.
        if (map != null && !fin) reader.endObject()
        return map
    }

    /**
     * Mirrors readObject for arrays: values have no key and are appended in reading order.
     */
    private fun readArray(reader: JsonReader): List<Any?>? {
        var list: MutableList<Any?>? = null
        var isFin = false

        while (reader.hasNext() || isFin) {
            when (reader.peek()) {
                JsonReader.Token.BEGIN_OBJECT -> {
                    val v = readObject(reader)
                    if (v != null && list != null) list.add(v)
                }
                JsonReader.Token.END_OBJECT -> {
                    error("Unexpected END_OBJECT inside readArray")
                }
                JsonReader.Token.BEGIN_ARRAY -> {
                    // The first BEGIN_ARRAY opens this call's own list; later ones are nested
                    // arrays read recursively.
                    if (list == null) {
                        reader.beginArray()
                        list = mutableListOf()
                    } else {
                        val v = readArray(reader)
                        if (v != null) {
                            list.add(v)
                        }
                    }
                }
                JsonReader.Token.END_ARRAY -> {
                    reader.endArray()
                    isFin = true
                }
                JsonReader.Token.NAME -> {
                    error("Unexpected NAME inside readArray")
                }
                JsonReader.Token.STRING -> list?.add(reader.nextString())
                JsonReader.Token.NUMBER -> list?.add(reader.nextNumber().value)
                JsonReader.Token.LONG -> list?.add(reader.nextLong())
                JsonReader.Token.BOOLEAN -> list?.add(reader.nextBoolean())
                JsonReader.Token.NULL -> list?.add(null)
                JsonReader.Token.END_DOCUMENT -> {
                }
                JsonReader.Token.ANY -> {
                    error("ANY not supported")
                }
            }
        }

        // As in readObject, the array is closed here unless the END_ARRAY branch already did so.
        if (list != null && !isFin) reader.endArray()
        return list
    }

    /**
     * A null map writes nothing; otherwise writeAny writes each entry's nested maps, lists and
     * primitives under its key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Map<String, Any?>?) {
        if (value != null) {
            writer.beginObject()
            value.forEach { (key, entry) -> writer.name(key).writeAny(entry) }
            writer.endObject()
        }
    }
}
