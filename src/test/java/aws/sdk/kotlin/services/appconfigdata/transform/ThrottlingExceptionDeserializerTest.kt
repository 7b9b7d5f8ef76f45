/*
 * Feeds raw response bodies to the throttling-error deserializer and checks only the message it
 * builds.
 */
package aws.sdk.kotlin.services.appconfigdata.transform

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ThrottlingExceptionDeserializerTest {
    private fun deserialize(body: HttpBody) = runBlocking {
        ThrottlingExceptionDeserializer().deserialize(ExecutionContext(), HttpResponse(body))
    }

    @Test
    fun readsMessageAndSkipsUnknownKeys() {
        // The inner "Message" sits under "Other" and must be skipped along with it, so only the
        // top-level "Slow down" counts.
        val json = """{"Code":429,"Other":{"a":[1,{"Message":"inner"}]},"Message":"Slow down","List":["x"]}"""
        assertEquals("Slow down", deserialize(ByteArrayContent(json.encodeToByteArray())).message)
    }

    @Test
    fun noBodyGivesNoMessage() {
        // An absent body must give a null message rather than a parse failure.
        assertNull(deserialize(HttpBody.Empty).message)
    }
}
