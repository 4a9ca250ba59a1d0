/*
 * Turns an HTTP response body into a model object. It reads the whole body as a string and parses
 * it with the shared Gson's TypeAdapter.
 */
package com.dorvovex.shishiqiushi.retrofitandrxjava.converter.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // value.string() loads the whole body into memory, decoding it with the charset the response
    // declares.
    Reader reader = new StringReader(value.string());
    JsonReader jsonReader = gson.newJsonReader(reader);
    try {
      return adapter.read(jsonReader);
    } finally {
      // Runs even when parsing throws, so the body is always released.
      value.close();
    }
  }
}
