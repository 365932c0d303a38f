/*
 * Checks how the feed list response decodes with kotlinx.serialization. The test fetches the list
 * endpoint from the test server with OkHttp and decodes it through the serializer found for
 * VideoDataResponse. It then edits the parsed JSON, dropping nextOffset, videos or one video's
 * uploadedAt, to check the default value and the refusals.
 */
package com.ixnenia.feed.data

import com.ixnenia.test.AppTest
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VideoDataResponseTest : AppTest() {
    /**
     * ignoreUnknownKeys lets backend fields the model does not declare pass without failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** As the Retrofit converter finds it: the serializer the model's Companion hands out. */
    private fun decode(page: JsonObject) = json.decodeFromString(serializer(VideoDataResponse::class.java), page.toString()) as VideoDataResponse

    /**
     * A feed page as the backend sends it decodes through the model's own serializer; an absent nextOffset reads as
     * -1 (no next page); a page or a video missing a required field is refused.
     */
    @Test
    fun pageDecodesAndMissingRequiredFieldIsRefused() {
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "galaxyapi/client/v1/video/list").build())
            .execute().use { it.body!!.string() }
        val page = json.parseToJsonElement(body).jsonObject
        // The untouched page decodes to four videos, with v1001 first.
        val decoded = decode(page)
        assertEquals(4, decoded.videos.size)
        assertEquals("v1001", decoded.videos[0].id)
        // Removing the key from the map gives a page without nextOffset, which must decode to -1.
        assertEquals(-1L, decode(JsonObject(page - "nextOffset")).nextOffset)

        // Without videos the page is refused, since that field is required.
        assertThrows(SerializationException::class.java) { decode(JsonObject(page - "videos")) }
        val videos = page.getValue("videos").jsonArray
        val noUploadedAt = JsonObject(videos[0].jsonObject - "uploadedAt")
        // Only the first video loses uploadedAt and the rest are kept, so the exception can come
        // only from that one missing field.
        assertThrows(SerializationException::class.java) {
            decode(JsonObject(page + ("videos" to JsonArray(listOf(noUploadedAt) + videos.drop(1)))))
        }
    }
}
