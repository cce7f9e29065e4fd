package gsonconverter

import bj.l_2
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import e1.m_2
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import yi.h_2
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

class GsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val typeAdapter: TypeAdapter<T>
) : l_2<T, RequestBody> {

    companion object {
        private val JSON_MEDIA_TYPE = MediaType.Companion.a("application/json; charset=UTF-8")
    }

    override fun convert(value: T): RequestBody {
        val buffer = h_2()
        // Encodes as UTF-8 to agree with the charset declared in JSON_MEDIA_TYPE.
        val writer = OutputStreamWriter(m_2(buffer, 1), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing flushes the writers, so every character reaches the buffer before its bytes are
        // read below.
        jsonWriter.close()
        return buffer.g(buffer.b).toRequestBody(JSON_MEDIA_TYPE)
    }

}
