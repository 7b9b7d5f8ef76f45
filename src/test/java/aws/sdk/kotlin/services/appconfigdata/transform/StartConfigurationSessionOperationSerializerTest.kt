/*
 * Checks the request serializer by reading back the built request's method, path, headers and body
 * text, with each test running the suspend call under runBlocking.
 */
package aws.sdk.kotlin.services.appconfigdata.transform

import aws.sdk.kotlin.services.appconfigdata.model.StartConfigurationSessionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StartConfigurationSessionOperationSerializerTest {
    private fun serialize(request: StartConfigurationSessionRequest) = runBlocking {
        StartConfigurationSessionOperationSerializer().serialize(ExecutionContext(), request)
    }

    @Test
    fun serializesRequestAsJsonPost() {
        val http = serialize(StartConfigurationSessionRequest("app", "profile", "env", 30))
        assertEquals(HttpMethod.POST, http.method)
        assertEquals("/configurationsessions", http.url.path)
        // Comparing the whole map means any extra header fails the test, not just a wrong
        // Content-Type.
        assertEquals(mapOf("Content-Type" to "application/json"), http.headers)
        // The expected text fixes the key order and has no spaces, so it passes only if the
        // members are written in this order.
        assertEquals(
            """{"ApplicationIdentifier":"app","ConfigurationProfileIdentifier":"profile","EnvironmentIdentifier":"env","RequiredMinimumPollIntervalInSeconds":30}""",
            http.body.readAll()!!.decodeToString(),
        )
    }

    @Test
    fun writesEmptyObjectWhenAllMembersAreNull() {
        // Null members must be left out entirely, not written as JSON null.
        assertEquals("{}", serialize(StartConfigurationSessionRequest()).body.readAll()!!.decodeToString())
    }
}
