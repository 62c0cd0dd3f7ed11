/*
 * Singleton Predicate over TraceEntry objects.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Predicate;

/**
 * Accepts trace entries with a positive item count.
 */
public final class PositiveCountFilter implements Predicate {
  public static final PositiveCountFilter INSTANCE = new PositiveCountFilter();

  @Override
  public final boolean test(Object o) {
    TraceEntry traceEntry = (TraceEntry) o;
    // A count of zero or below is rejected, so a stream filtered with this drops entries without
    // items.
    return traceEntry.getItemCount() > 0;
  }

  private PositiveCountFilter() {}
}
