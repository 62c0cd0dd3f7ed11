package com.google.android.gms.internal.aatl;

import com.google.common.base.CharMatcher;

/**
 * A separator in printed resource values. As a CharMatcher it matches the separator's characters,
 * so it can be given to Splitter.on.
 */
public final class Delimiter extends CharMatcher {
  private final String text;

  private Delimiter(String text) {
    this.text = text;
  }

  public static Delimiter of(char c) {
    return new Delimiter(String.valueOf(c));
  }

  public static Delimiter of(String text) {
    return new Delimiter(text);
  }

  @Override
  public boolean matches(char c) {
    return text.indexOf(c) >= 0;
  }

  /** Returns the part of value that follows the delimiter, or value itself if it has none. */
  public String join(String value) {
    int index = value.indexOf(text);
    return index < 0 ? value : value.substring(index + text.length());
  }
}
