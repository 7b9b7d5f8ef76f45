package aws.sdk.kotlin.services.appconfigdata.transform

import aws.sdk.kotlin.services.appconfigdata.model.StartConfigurationSessionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartConfigurationSessionOperationSerializer : HttpSerialize<StartConfigurationSessionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartConfigurationSessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/configurationsessions"
        }
        // The body is always set, even when every request member is null; the payload is then an
        // empty JSON object.
        builder.body = ByteArrayContent(serializeStartConfigurationSessionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only adds the JSON type
            // otherwise.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
