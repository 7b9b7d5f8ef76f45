// Stand-in for the runtime's JSON serde, done by kotlinx-serialization-json.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructDeserializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName get() = traits.filterIsInstance<JsonSerialName>().single().name

class JsonSerializer : Serializer {
    private val content = LinkedHashMap<String, JsonElement>()

    override fun field(descriptor: SdkFieldDescriptor, value: String) { content[descriptor.serialName] = JsonPrimitive(value) }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) { content[descriptor.serialName] = JsonPrimitive(value) }

    fun toByteArray() = JsonObject(content).toString().encodeToByteArray()
}

class JsonDeserializer(payload: ByteArray) : Deserializer {
    /**
     * Parsing here makes empty or malformed bytes throw at construction; the runtime's streaming
     * reader fails later, when reading.
     */
    private val json = Json.parseToJsonElement(payload.decodeToString())

    override fun beginStruct(descriptor: SdkObjectDescriptor) = object : StructDeserializer {
        val entries = json.jsonObject.entries.iterator()
        var value: JsonElement? = null

        override fun findNextFieldIndex(): Int? {
            if (!entries.hasNext()) return null
            val (key, next) = entries.next()
            value = next
            return descriptor.fields.find { it.serialName == key }?.index ?: -1
        }

        override fun deserializeString() = value!!.jsonPrimitive.content

        // findNextFieldIndex has already read the value.
        override fun skipValue() {}
    }
}
