/*
 * Maps one stream entry to a format holder only when its parsed itag id equals the target id, and
 * to null otherwise; the nulls can then be dropped with the non-null predicate.
 */
package app.media.stream;

import itag.ItagInfo;

import extraction.ExtractionException;

import data.StreamData;

import java.io.IOException;
import java.util.function.Function;

public final class ItagMatchFunction implements Function<StreamData, FormatHolder> {
  public final StreamExtractor extractor;
  public final int itag;
  public final String typeName;
  public final String variant;

  public ItagMatchFunction(
      final StreamExtractor extractor,
      final int itag,
      final String typeName,
      final String variant) {
    this.extractor = extractor;
    this.itag = itag;
    this.typeName = typeName;
    this.variant = variant;
  }

  // Yields null when the itag differs or the entry cannot be read.
  @Override
  public FormatHolder apply(final StreamData src) {
    try {
      // A parse or read failure throws, is swallowed below, and yields null, so one bad entry does
      // not abort the whole mapping.
      final ItagInfo info = ItagInfo.parse(src.getString("itag"));
      final int id = info.id;
      if (id == itag) {
        // The stored type name and variant pass through unchanged with the matched id.
        return extractor.buildFormat(typeName, src, info, id, variant);
      }
    } catch (final IOException | ExtractionException ignored) {
    }
    return null;
  }
}
