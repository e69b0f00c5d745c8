/*
 * Checks how backend data is parsed and built. Apollo query and mutation documents are run against
 * hand-written JSON replies, and the app's kotlinx Json against stored or REST JSON;
 * ResponseWrapper.process and ProjectData.serviceUrl are checked directly. The GraphQL tests all
 * share one CustomScalarAdapters set, so the Date, DateTime and JSON scalars decode here as they
 * do in the app.
 */
package ru.melvivan.esport

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.parseJsonResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melvivan.esport.android.core.EsportModule
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.StreamTitleResponse
import ru.melvivan.esport.core.entity.gqlserializers.LadderQueryLadderSerializer
import ru.melvivan.esport.core.entity.intValues
import ru.melvivan.esport.core.serializers.InstantAdapter
import ru.melvivan.esport.core.serializers.JsonMapAdapter
import ru.melvivan.esport.type.BellAttachmentsType
import ru.melvivan.esport.type.BellStatus
import ru.melvivan.esport.type.Date
import ru.melvivan.esport.type.DateTime
import ru.melvivan.esport.type.JSON

class DataLayerTest {
    // the scalars as BackendApiKtorService registers them
    private val scalars = CustomScalarAdapters.Builder()
        .add(Date.type, InstantAdapter())
        .add(DateTime.type, InstantAdapter())
        .add(JSON.type, JsonMapAdapter())
        .build()

    @Test
    fun ladderQueryParsesServerReply() {
        // Timestamps here carry milliseconds while the expected finish below has none, so
        // InstantAdapter must give equal Instants for both forms.
        val reply = """{"data":{"ladders":[{"status":1,"premium":true,"prizeFundStringMap":{"FIRST":"500"},
            "title":"Ladder","url":"ladder-1","game":{"listBanner":"/img/b.png","tourneyBg":null},"logo":null,
            "start":"2026-01-01T10:00:00.000Z","finish":"2026-02-01T10:00:00.000Z"}]}}"""
        // dataAssertNoErrors throws when the reply has errors or no data, and single() fails
        // unless exactly one ladder is parsed.
        val ladder = LadderQuery().parseJsonResponse(reply, scalars).dataAssertNoErrors.ladders.single()
        assertEquals("Ladder", ladder.title)
        // The map arrives with the string "500", and intValues turns it into the Int 500.
        assertEquals(mapOf("FIRST" to 500), ladder.prizeFundStringMap!!.intValues())
        assertEquals("/img/b.png", ladder.game!!.listBanner)
        assertEquals(Instant.parse("2026-02-01T10:00:00Z"), ladder.finish)
    }

    @Test
    fun storedLaddersReadExplicitNulls() {
        // The first entry spells out nulls. The second omits premium, prizeFundStringMap and logo
        // and sets game to null. So the serializer must accept both explicit nulls and missing
        // keys.
        val stored = """[{"status":1,"premium":null,"prizeFundStringMap":null,"title":"Ladder","url":"ladder-1",
            "game":{"listBanner":null,"tourneyBg":"/img/bg.png"},"logo":null,"start":"2026-01-01T10:00:00Z","finish":"2026-02-01T10:00:00Z"},
            {"status":1,"title":"L2","url":"ladder-2","game":null,"start":"2026-01-01T10:00:00Z","finish":"2026-02-01T10:00:00Z"}]"""
        // Destructuring takes the first two elements, so the decode must yield at least two
        // ladders.
        val (first, second) = EsportModule.json.decodeFromString(ListSerializer(LadderQueryLadderSerializer), stored)
        assertNull(first.premium)
        assertNull(first.prizeFundStringMap)
        assertNull(first.logo)
        assertEquals(LadderQuery.Game(listBanner = null, tourneyBg = "/img/bg.png"), first.game)
        assertNull(second.game)
    }

    @Test
    fun liveStreamEntryReadsItsImages() {
        // The entry uses "_id" keys and an images array of one item; only that image's sort and
        // url are checked.
        val entry = """{"_id":"c-alice","name":"alice","online":true,
            "images":[{"_id":"i1","sort":2,"mime":"png","name":"alice","url":"/uploads/alice.png"}]}"""
        val stream = EsportModule.json.decodeFromString(StreamTitleResponse.serializer(), entry)
        assertEquals(2, stream.images!!.single().sort)
        assertEquals("/uploads/alice.png", stream.images!!.single().url)
    }

    @Test
    fun bellEventsQueryReadsStatusAndButtons() {
        // The first notification is UnReadied with one Button attachment whose data is a JSON
        // object; the second has status Archived and no attachments.
        val reply = """{"data":{"bellNotifications":{"notifications":[{"_id":"n1","title":"T","status":"UnReadied",
            "createdAt":"2026-01-01T10:00:00.000Z","body":"B","attachments":[{"type":"Button","data":{"text":"Go","link":"/cups"}}]},
            {"_id":"n2","title":"T2","status":"Archived","createdAt":"2026-01-01T10:00:00.000Z","body":"B2","attachments":[]}]}}}"""
        val list = BellEventsQuery().parseJsonResponse(reply, scalars).dataAssertNoErrors.bellNotifications.notifications
        assertEquals(BellStatus.UnReadied, list[0].status)
        assertEquals(BellAttachmentsType.Button, list[0].attachments.single().type)
        // The attachment's data goes through the JSON scalar's JsonMapAdapter, so its link is read
        // by map key.
        assertEquals("/cups", list[0].attachments.single().data!!["link"])
        // Archived is not a known BellStatus, so safeValueOf yields UNKNOWN__ instead of failing
        // the parse.
        assertEquals(BellStatus.UNKNOWN__, list[1].status)
    }

    @Test
    fun bellMutationsSendTheirIdsAndReadTheDeleteAllKey() {
        // serializeVariables writes only name-value pairs, so beginObject and endObject wrap them
        // into a complete JSON object.
        val request = buildJsonString {
            beginObject()
            BellEventReadMutation(listOf("a", "b")).serializeVariables(this, scalars)
            endObject()
        }
        // The list given to the mutation goes out under the name idsToRead, in the same order.
        assertEquals("""{"idsToRead":["a","b"]}""", request)
        val reply = """{"data":{"BellDeleteAll":{"success":true}}}"""
        // The reply field is BellDeleteAll with a capital B, and it is read into
        // bellDeleteAll.success.
        assertTrue(BellEventDeleteAllMutation().parseJsonResponse(reply, scalars).dataAssertNoErrors.bellDeleteAll.success)
    }

    @Test
    fun responseWrapperProcessTakesSuccessOnlyWithAResponse() {
        // got records what the success lambda receives, and failed counts calls to the failure
        // lambda over the three process calls.
        var got: String? = null
        var failed = 0
        // Trace: (true, "x") calls success and returns true. (true, null) and (false, "y") each
        // call the failure lambda and return false. So got stays "x" and failed ends at 2.
        assertTrue(ResponseWrapper(true, "x").process({ got = it }, { failed++ }))
        assertFalse(ResponseWrapper<String>(true, null).process({ got = "wrong" }, { failed++ }))
        assertFalse(ResponseWrapper(false, "y").process({ got = "wrong" }, { failed++ }))
        assertEquals("x", got)
        assertEquals(2, failed)
    }

    @Test
    fun serviceUrlWrapsRelativePathsOnly() {
        // The calls below show that serviceUrl adds the protocol and host only to relative paths.
        val data = ProjectData(protocol = "http", host = "127.0.0.1:8080", appId = "a1", platform = "android")
        // A path without a leading slash gets one inserted, and a path that already has one does
        // not get it doubled.
        assertEquals("http://127.0.0.1:8080/cups", data.serviceUrl("cups"))
        assertEquals("http://127.0.0.1:8080/user/me", data.serviceUrl("/user/me"))
        // An absolute URL and an empty string both come back unchanged.
        assertEquals("https://other.example/x", data.serviceUrl("https://other.example/x"))
        assertEquals("", data.serviceUrl(""))
    }
}
