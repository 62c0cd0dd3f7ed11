package com.google.android.gms.internal.aatl;

/**
 * Strips a fixed prefix from strings.
 */
public final class zzzg {
  private final String prefix;

  private zzzg(String prefix) {
    this.prefix = prefix;
  }

  public static zzzg zza(String prefix) {
    return new zzzg(prefix);
  }

  /** Returns the text after the prefix, or the text unchanged if it does not start with it. */
  public final String zzb(String text) {
    return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
  }
}
