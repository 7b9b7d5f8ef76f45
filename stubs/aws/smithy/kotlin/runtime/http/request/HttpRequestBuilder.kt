// Stand-in for the runtime's HTTP request builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class HttpRequestBuilder {
    /**
     * Reading method before it is set throws here; the runtime's builder starts at GET.
     */
    lateinit var method: HttpMethod
    val url = UrlBuilder()
    var body: HttpBody = HttpBody.Empty
    val headers = HeadersBuilder()
}

class UrlBuilder {
    var path = ""
}

class HeadersBuilder : LinkedHashMap<String, String>() {
    fun setMissing(name: String, value: String) = putIfAbsent(name, value)
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) = url.block()
