/*
 * Pairs a label with parsed itag info; only the public flag can change after construction.
 */
package app.media.stream;

import itag.ItagInfo;

import java.io.Serializable;

public final class FormatHolder implements Serializable {
  public boolean flagged;
  public final String label;
  public final ItagInfo info;

  public FormatHolder(final String label, final ItagInfo info) {
    this.label = label;
    this.info = info;
  }
}
