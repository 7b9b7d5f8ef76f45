/*
 * Holds the four optional inputs for starting a configuration session; every one defaults to null.
 */
package aws.sdk.kotlin.services.appconfigdata.model

class StartConfigurationSessionRequest(
    val applicationIdentifier: String? = null,
    val configurationProfileIdentifier: String? = null,
    val environmentIdentifier: String? = null,
    val requiredMinimumPollIntervalInSeconds: Int? = null,
)
