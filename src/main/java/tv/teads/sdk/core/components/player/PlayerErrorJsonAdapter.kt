/*
 * Converts PlayerError to and from JSON objects with the keys "id" and "message", passing each
 * value to adapters taken from the supplied Moshi instance. When reading, it matches names against
 * a precompiled option set, skips unknown keys, and rejects fields that are null or absent. When
 * writing, it refuses a null top-level value.
 */
package tv.teads.sdk.core.components.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

@Suppress("DEPRECATION", "ArrayInDataClass", "REDUNDANT_PROJECTION",
    "RedundantExplicitType")
public class PlayerErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerError>() {
  /**
   * The indices 0 and 1 of these options map to the branches in fromJson, so their order must
   * match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PlayerError").append(')') }

  override fun fromJson(reader: JsonReader): PlayerError {
    var id: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for an unknown name, and that entry is skipped with its value. For
      // example, {"id":1,"code":5,"message":"x"} gives PlayerError(1, "x").
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("message",
            "message", reader)
        else -> { }
      }
    }

    reader.endObject()
    // Missing fields are checked only after endObject, so a property that never appeared raises an
    // error after the whole object has been consumed.
    return PlayerError(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        message = message ?: throw JsonErrors.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerError?) {
      if (value_ == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("message")
      stringAdapter.toJson(writer, value_.message)
      writer.endObject()
  }
}
