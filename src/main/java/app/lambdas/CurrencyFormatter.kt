package app.lambdas

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

object CurrencyFormatter {
    /** A value with its currency sign after it, e.g. 5 and "€" give "5€". */
    @JvmStatic
    fun format(value: Any?, suffix: String): String = "$value$suffix"

    /** The field descriptor with its protobuf tag, as the app/billing encoders declare them. */
    @JvmStatic
    fun withTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
        builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

    @JvmStatic
    fun concat(builder: StringBuilder, value: String, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendToString(builder: StringBuilder, value: String, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
