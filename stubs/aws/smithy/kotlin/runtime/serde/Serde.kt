// Stand-in for the runtime's serde: descriptors and struct (de)serialization.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { String, Integer }

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    var index = 0
}

class SdkObjectDescriptor private constructor() {
    val fields = mutableListOf<SdkFieldDescriptor>()

    fun field(field: SdkFieldDescriptor) {
        field.index = fields.size
        fields += field
    }

    companion object {
        fun build(block: SdkObjectDescriptor.() -> Unit) = SdkObjectDescriptor().apply(block)
    }
}

interface Serializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
}

// A JSON struct is written from its fields alone.
fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) = block()

// findNextFieldIndex gives -1 for an unknown key, null at the end.
interface StructDeserializer {
    fun findNextFieldIndex(): Int?
    fun deserializeString(): String
    fun skipValue()
}

interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructDeserializer
}

fun Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: StructDeserializer.() -> Unit) =
    beginStruct(descriptor).block()
