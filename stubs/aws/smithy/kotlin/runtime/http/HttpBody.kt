// Stand-in for the runtime's HTTP body, method and readAll().
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent

abstract class HttpBody {
    object Empty : HttpBody()
}

/**
 * Only POST, unlike the runtime's full method set.
 */
enum class HttpMethod { POST }

fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes
