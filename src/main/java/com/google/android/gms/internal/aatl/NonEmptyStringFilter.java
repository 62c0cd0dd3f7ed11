/*
 * Singleton Predicate that passes only non-empty strings.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Predicate;

/**
 * Only accept non empty strings.
 */
public final class NonEmptyStringFilter implements Predicate {
  public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

  @Override
  public final boolean test(Object o) {
    // A null argument throws NullPointerException rather than being filtered out.
    boolean isEmpty = ((String) o).isEmpty();
    return !isEmpty;
  }

  private NonEmptyStringFilter() {}
}
