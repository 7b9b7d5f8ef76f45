/*
 * Runs the request serializer and the throttling-error deserializer once from the command line. Up
 * to four arguments fill the request in order, with missing ones left null, and the serialized
 * request is printed. Standard input, read to its end, then serves as the error body whose message
 * is printed.
 */
import aws.sdk.kotlin.services.appconfigdata.model.StartConfigurationSessionRequest
import aws.sdk.kotlin.services.appconfigdata.transform.StartConfigurationSessionOperationSerializer
import aws.sdk.kotlin.services.appconfigdata.transform.ThrottlingExceptionDeserializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
    val context = ExecutionContext()
    // A fourth argument that is not an integer makes toInt throw.
    val request = StartConfigurationSessionRequest(args.getOrNull(0), args.getOrNull(1), args.getOrNull(2), args.getOrNull(3)?.toInt())
    val http = StartConfigurationSessionOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path}")
    println(http.headers)
    println(http.body.readAll()!!.decodeToString())
    val error = System.`in`.readBytes()
    // Blank input goes in as HttpBody.Empty, not as bytes.
    val body = if (error.decodeToString().isBlank()) HttpBody.Empty else ByteArrayContent(error)
    println(ThrottlingExceptionDeserializer().deserialize(context, HttpResponse(body)).message ?: "no message")
}
