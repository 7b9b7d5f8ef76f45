/*
 * Throttling error carrying an optional message; only its nested Builder can construct it.
 */
package aws.sdk.kotlin.services.appconfigdata.model

class ThrottlingException private constructor(message: String?) : Exception(message) {
    class Builder {
        var message: String? = null

        fun build() = ThrottlingException(message)
    }
}
