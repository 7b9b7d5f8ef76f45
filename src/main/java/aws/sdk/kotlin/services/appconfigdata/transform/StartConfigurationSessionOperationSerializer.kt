/*
 * Builds the HTTP request that starts a configuration session: a POST to a fixed path whose body
 * is a JSON object built from the request's four fields. serialize sets the method and path on a
 * fresh builder, then hands the input to the body function, which returns the encoded bytes. The
 * body function builds its field descriptors on every call and writes only the fields that are
 * non-null. The Content-Type header is added last, and only if none has been set already.
 */
package aws.sdk.kotlin.services.appconfigdata.transform

import aws.sdk.kotlin.services.appconfigdata.model.StartConfigurationSessionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class StartConfigurationSessionOperationSerializer : HttpSerialize<StartConfigurationSessionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartConfigurationSessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/configurationsessions"
        }
        // The whole JSON body is encoded to bytes up front and wrapped as fixed-length content,
        // rather than streamed.
        builder.body = ByteArrayContent(serializeStartConfigurationSessionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present untouched and adds
            // application/json only when the header is absent.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeStartConfigurationSessionOperationBody(context: ExecutionContext, input: StartConfigurationSessionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON serial names in these descriptors are the exact keys written into the body, so
    // renaming one changes the wire format.
    val APPLICATIONIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationIdentifier"))
    val CONFIGURATIONPROFILEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigurationProfileIdentifier"))
    val ENVIRONMENTIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EnvironmentIdentifier"))
    val REQUIREDMINIMUMPOLLINTERVALINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RequiredMinimumPollIntervalInSeconds"))
    // Every field the block below may write has to be registered in this object descriptor first.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONIDENTIFIER_DESCRIPTOR)
        field(CONFIGURATIONPROFILEIDENTIFIER_DESCRIPTOR)
        field(ENVIRONMENTIDENTIFIER_DESCRIPTOR)
        field(REQUIREDMINIMUMPOLLINTERVALINSECONDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null property is left out of the object entirely rather than written as a JSON
        // null.
        input.applicationIdentifier?.let { field(APPLICATIONIDENTIFIER_DESCRIPTOR, it) }
        input.configurationProfileIdentifier?.let { field(CONFIGURATIONPROFILEIDENTIFIER_DESCRIPTOR, it) }
        input.environmentIdentifier?.let { field(ENVIRONMENTIDENTIFIER_DESCRIPTOR, it) }
        // Integer kind makes the poll interval a JSON number, for example 15 rather than "15".
        input.requiredMinimumPollIntervalInSeconds?.let { field(REQUIREDMINIMUMPOLLINTERVALINSECONDS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
