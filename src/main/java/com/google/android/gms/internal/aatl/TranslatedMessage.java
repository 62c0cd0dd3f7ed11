package com.google.android.gms.internal.aatl;

import java.util.Arrays;
import java.util.Locale;

/**
 * A message text in one locale, identified by its long id. Placeholders in the text are written
 * {0}, {1}, ... and are filled positionally by format(). A message whose text is not available
 * (null) formats to its id followed by the arguments.
 */
public final class TranslatedMessage {
  private final String text;
  private final Locale locale;
  private final long id;

  private TranslatedMessage(String text, Locale locale, long id) {
    this.text = text;
    this.locale = locale;
    this.id = id;
  }

  public static TranslatedMessage create(String text, Locale locale, long id) {
    return new TranslatedMessage(text, locale, id);
  }

  public final long getId() {
    return id;
  }

  public final Locale getLocale() {
    return locale;
  }

  /** Returns the text with each {i} replaced by args[i]. */
  public final String format(String... args) {
    if (text == null) {
      return args.length == 0 ? "#" + id : "#" + id + " " + Arrays.toString(args);
    }
    StringBuilder result = new StringBuilder();
    int pos = 0;
    scan:
    while (pos < text.length()) {
      if (text.charAt(pos) == '{') {
        for (int i = 0; i < args.length; i++) {
          String placeholder = "{" + i + "}";
          if (text.startsWith(placeholder, pos)) {
            result.append(args[i]);
            pos += placeholder.length();
            continue scan;
          }
        }
      }
      result.append(text.charAt(pos++));
    }
    return result.toString();
  }

  @Override
  public final String toString() {
    return format();
  }
}
