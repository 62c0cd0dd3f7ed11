/*
 * Rewrites backslash escapes in a string into the characters they stand for and copies every other
 * character unchanged. Only \n, \", \' and \\ are accepted; any other escaped character raises
 * IllegalArgumentException.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

/** Decodes escapes in strings like we would see in an aapt dump. */
class AaptUnescaper {

  /**
   * @deprecated use unescape instead.
   */
  @Deprecated
  static String flaggedUnescape(String str) {
    return unescape(str);
  }

  static String unescape(String str) {
    StringBuilder result = new StringBuilder(str.length());
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      if (c == '\\') {
        // The pre-increment consumes the escaped character, so the loop skips it. A lone trailing
        // backslash makes charAt throw StringIndexOutOfBoundsException.
        char c2 = str.charAt(++i);
        switch (c2) {
          case 'n':
            result.append('\n');
            break;
          case '"':
          case '\'':
          case '\\':
            result.append(c2);
            break;
          default:
            throw new IllegalArgumentException(
                "Tried to unescape '" + c2 + "' in string '" + str + "'");
        }
      } else {
        result.append(c);
      }
    }

    return result.toString();
  }
}
