/*
 * Retrofit converter factory that hands out Gson-backed converters for both request bodies and
 * response bodies. Both converters share one Gson instance. For each declared type, the factory
 * asks Gson for a TypeAdapter and wraps it in the matching converter. Retrofit calls these methods
 * itself when it builds a service method. The converter is then reused for every call of that
 * method.
 */
package com.dorvovex.shishiqiushi.retrofitandrxjava.converter.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
  /**
   * Uses a Gson with default settings, with no custom adapters or naming policy.
   */
  public static GsonConverterFactory create() {
    return create(new Gson());
  }

  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;

  private GsonConverterFactory(Gson gson) {
    // Rejects null at construction, so the converters never get a null Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations,
                                                          Retrofit retrofit) {
    // Annotations are ignored; the converter depends only on the declared return type, such as
    // HomeShowBean.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations,
                                                        Annotation[] methodAnnotations,
                                                        Retrofit retrofit) {
    // The adapter is chosen from the declared parameter type, so a raw ArrayMap or Object
    // parameter gets Gson's adapter for that declared type.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
