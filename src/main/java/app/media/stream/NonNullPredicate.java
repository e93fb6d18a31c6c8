/*
 * Stateless filter that keeps only non-null format holders; one shared instance serves every
 * caller.
 */
package app.media.stream;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate<FormatHolder> {
  public static final NonNullPredicate INSTANCE = new NonNullPredicate();

  @Override
  public boolean test(final FormatHolder holder) {
    return holder != null;
  }
}
