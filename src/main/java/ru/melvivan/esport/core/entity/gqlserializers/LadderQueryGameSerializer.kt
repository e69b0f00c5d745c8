/*
 * Converts LadderQuery.Game to and from a structure of two nullable strings with
 * kotlinx.serialization, using a hand-built descriptor. Both deserialize and serialize address
 * elements by their index in that descriptor: 0 is listBanner and 1 is tourneyBg. Reordering the
 * elements therefore means changing both methods. LadderQueryLadderSerializer reuses this object
 * and its descriptor for its own game element.
 */
package ru.melvivan.esport.core.entity.gqlserializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

import ru.melvivan.esport.LadderQuery

object LadderQueryGameSerializer : KSerializer<LadderQuery.Game> {

    /**
     * The descriptor's element order sets the indices that decodeElementIndex returns and that
     * serialize writes to.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.melvivan.esport.LadderQuery.Game") {
            element<String?>("listBanner")
            element<String?>("tourneyBg")
        }

    override fun deserialize(decoder: Decoder): LadderQuery.Game = decoder.decodeStructure(descriptor) {
        var listBanner: String? = null
        var tourneyBg: String? = null

        // Elements may arrive in any order, and an absent or explicitly null one stays null.
        while (true) when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break
            0 -> listBanner = decodeSerializableElement(descriptor, index, String.serializer().nullable)
            1 -> tourneyBg = decodeSerializableElement(descriptor, index, String.serializer().nullable)
            else -> error("Unexpected index: $index")
        }

        LadderQuery.Game(listBanner = listBanner, tourneyBg = tourneyBg)
    }

    /**
     * A null field is omitted rather than written as null. Deserialize restores an absent field as
     * null, so a Game still round-trips unchanged.
     */
    override fun serialize(encoder: Encoder, value: LadderQuery.Game) {
        encoder.encodeStructure(descriptor) {
            value.listBanner?.let { encodeStringElement(descriptor, 0, it) }
            value.tourneyBg?.let { encodeStringElement(descriptor, 1, it) }
        }
    }
}
