package com.google.assistant.appactions.testing.aatl.parser.utils;

/**
 * Utility class to handle boolean values. As there are multiple representations of booleans,
 * all the logic to handle them is kept in a single place.
 */
public final class BooleanParser {
  private static final String BOOLEAN_FALSE_HEX_VALUE = "0x0";
  private static final String BOOLEAN_FALSE_STRING_VALUE = "false";
  private static final String BOOLEAN_FALSE_DEC_VALUE = "0";
  private static final String BOOLEAN_TRUE_HEX_VALUE = "0xffffffff";
  private static final String BOOLEAN_TRUE_ALT_HEX_VALUE = "0x1";
  private static final String BOOLEAN_TRUE_DEC_VALUE = "1";
  private static final String BOOLEAN_TRUE_STRING_VALUE = "true";

  /**
   * Exact, case-sensitive matches only. "False" or "0x00" counts as neither false nor true, and
   * null returns false.
   */
  public static boolean isFalse(String value) {
    return BOOLEAN_FALSE_HEX_VALUE.equals(value)
        || BOOLEAN_FALSE_DEC_VALUE.equals(value)
        || BOOLEAN_FALSE_STRING_VALUE.equals(value);
  }

  /**
   * "0xffffffff" (all bits set) and "0x1" are both accepted as true. isTrue and isFalse are not
   * complements: unknown text fails both.
   */
  public static boolean isTrue(String value) {
    return BOOLEAN_TRUE_HEX_VALUE.equals(value)
        || BOOLEAN_TRUE_ALT_HEX_VALUE.equals(value)
        || BOOLEAN_TRUE_DEC_VALUE.equals(value)
        || BOOLEAN_TRUE_STRING_VALUE.equals(value);
  }

  private BooleanParser() {}
}
