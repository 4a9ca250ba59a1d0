/*
 * Serializes a value into a JSON request body encoded as UTF-8. The value is written through the
 * Gson TypeAdapter into an in-memory Okio buffer. The buffered bytes are then wrapped as an OkHttp
 * RequestBody.
 */
package com.dorvovex.shishiqiushi.retrofitandrxjava.converter.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType JSON_MEDIA_TYPE
      = MediaType.parse("application/json; charset=UTF-8");
  private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter's pending characters into the buffer; without it the
    // body could be empty or cut short.
    jsonWriter.close();
    // The bytes are read out of the buffer into an immutable ByteString, which the body keeps.
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
  }
}
