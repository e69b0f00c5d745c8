/*
 * Converts LadderQuery.Ladder to and from a nine-element structure with kotlinx.serialization.
 * Deserialize reads the elements in whatever order they arrive into nullable locals, then builds
 * the Ladder. It fails if status, title, url, start or finish never appeared. Serialize always
 * writes those five elements and skips the optional ones that are null, so its output always
 * satisfies deserialize. The prize fund is a JsonMap on the entity but travels as a String-to-Int
 * map. Start and finish travel as ISO-8601 strings through InstantIso8601Serializer.
 */
package ru.melvivan.esport.core.entity.gqlserializers

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

import ru.melvivan.esport.LadderQuery
import ru.melvivan.esport.core.entity.JsonMap
import ru.melvivan.esport.core.entity.intValues

object LadderQueryLadderSerializer : KSerializer<LadderQuery.Ladder> {

    /**
     * Indices 0 to 8 follow this declaration order, and the numeric branches in deserialize and
     * serialize depend on it. Game's descriptor is wrapped as nullable because that element may be
     * null or absent.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.melvivan.esport.LadderQuery.Ladder") {
            element<Int>("status")
            element<Boolean?>("premium")
            element<Map<String, Int>?>("prizeFundStringMap")
            element<String>("title")
            element<String>("url")
            element("game", LadderQueryGameSerializer.descriptor.nullable)
            element<String?>("logo")
            element("start", InstantIso8601Serializer.descriptor)
            element("finish", InstantIso8601Serializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): LadderQuery.Ladder = decoder.decodeStructure(descriptor) {
        // Even the required Int starts as null, so the code can tell an element that never arrived
        // from one that was decoded.
        var status: Int? = null
        var premium: Boolean? = null
        var prizeFundStringMap: JsonMap? = null
        var title: String? = null
        var url: String? = null
        var game: LadderQuery.Game? = null
        var logo: String? = null
        var start: Instant? = null
        var finish: Instant? = null

        while (true) when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break
            // Status is read as a plain Int, so this element is decoded as non-nullable.
            0 -> status = decodeIntElement(descriptor, index)
            1 -> premium = decodeSerializableElement(descriptor, index, Boolean.serializer().nullable)
            // The map is decoded as a plain String-to-Int map, then copied into a fresh JsonMap;
            // an explicit null stays null.
            2 -> prizeFundStringMap = decodeSerializableElement(
                descriptor,
                index,
                MapSerializer(String.serializer(), Int.serializer()).nullable
            )?.let { JsonMap().apply { putAll(it) } }
            3 -> title = decodeStringElement(descriptor, index)
            4 -> url = decodeStringElement(descriptor, index)
            // The nullable wrapper lets an explicit null game decode to null instead of going
            // through LadderQueryGameSerializer.
            5 -> game = decodeSerializableElement(descriptor, index, LadderQueryGameSerializer.nullable)
            6 -> logo = decodeSerializableElement(descriptor, index, String.serializer().nullable)
            // Start and finish must be ISO-8601 instants, for example "2024-01-01T10:00:00Z".
            // Anything else fails inside InstantIso8601Serializer.
            7 -> start = decodeSerializableElement(descriptor, index, InstantIso8601Serializer)
            8 -> finish = decodeSerializableElement(descriptor, index, InstantIso8601Serializer)
            else -> error("Unexpected index: $index")
        }

        // A missing required element throws IllegalStateException naming the field and its index.
        // For example, input without "url" fails with "no 'url' (index 4) field present". Optional
        // elements simply stay null.
        LadderQuery.Ladder(
            status = status ?: error("no 'status' (index 0) field present"),
            premium = premium,
            prizeFundStringMap = prizeFundStringMap,
            title = title ?: error("no 'title' (index 3) field present"),
            url = url ?: error("no 'url' (index 4) field present"),
            game = game,
            logo = logo,
            start = start ?: error("no 'start' (index 7) field present"),
            finish = finish ?: error("no 'finish' (index 8) field present")
        )
    }

    override fun serialize(encoder: Encoder, value: LadderQuery.Ladder) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.status)
            value.premium?.let { encodeBooleanElement(descriptor, 1, it) }
            // The element is written only when the map exists and intValues() returns non-null.
            // Otherwise it is omitted, and deserialize leaves prizeFundStringMap null.
            value.prizeFundStringMap?.intValues()?.let {
                encodeSerializableElement(descriptor, 2, MapSerializer(String.serializer(), Int.serializer()), it)
            }
            encodeStringElement(descriptor, 3, value.title)
            encodeStringElement(descriptor, 4, value.url)
            value.game?.let { encodeSerializableElement(descriptor, 5, LadderQueryGameSerializer, it) }
            value.logo?.let { encodeStringElement(descriptor, 6, it) }
            // Start and finish are encoded unconditionally because deserialize rejects input that
            // lacks either of them.
            encodeSerializableElement(descriptor, 7, InstantIso8601Serializer, value.start)
            encodeSerializableElement(descriptor, 8, InstantIso8601Serializer, value.finish)
        }
    }
}
