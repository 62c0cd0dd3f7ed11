package com.google.assistant.appactions.testing.aatl.parser.utils;

/**
 * A small collection of helper functions used for programming with strings.
 */
public final class StringUtil {

  /**
   * If {@code fullString} ends with {@code suffixToRemove} return the substring of {@code
   * fullString} without {@code suffixToRemove}. Returns Null otherwise.
   */
  public static String stripSuffix(String fullString, String suffixToRemove) {
    // Returns null, not the input, when the suffix is absent, so callers can tell whether anything
    // was removed.
    if (fullString.endsWith(suffixToRemove)) {
      return fullString.substring(0, fullString.length() - suffixToRemove.length());
    }
    return null;
  }
  private StringUtil() {}
}
