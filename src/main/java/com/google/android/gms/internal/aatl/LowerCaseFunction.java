/*
 * Stateless singleton Function that lowercases a String.
 */
package com.google.android.gms.internal.aatl;

import java.util.Locale;
import java.util.function.Function;

/**
 * Convert a String to lowercase.
 */
public final class LowerCaseFunction implements Function {
  public static final LowerCaseFunction INSTANCE = new LowerCaseFunction();

  @Override
  public final Object apply(Object obj) {
    // Locale.US keeps results independent of the default locale, so "TITLE" gives "title"
    // everywhere; a non-String argument throws ClassCastException.
    return ((String) obj).toLowerCase(Locale.US);
  }

  private LowerCaseFunction() {}
}
