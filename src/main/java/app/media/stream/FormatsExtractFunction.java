/*
 * Adapts a stream extractor and key into a function over request parameters that delegates to the
 * static format extraction.
 */
package app.media.stream;

import request.RequestParams;

import java.util.function.Function;

public final class FormatsExtractFunction implements Function<RequestParams, Object> {
  public final StreamExtractor extractor;
  public final String key;
  public final String category;
  public final int version;

  public FormatsExtractFunction(final StreamExtractor extractor, final String key) {
    this.extractor = extractor;
    this.key = key;
    // Category and version are fixed here rather than taken as arguments, so every call forwards
    // "formats" and 2.
    this.category = "formats";
    this.version = 2;
  }

  @Override
  public Object apply(final RequestParams params) {
    return StreamExtractor.extractFormats(extractor, key, category, version, params);
  }
}
