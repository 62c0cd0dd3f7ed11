package com.google.android.gms.internal.aatl;

import java.util.Locale;

/**
 * A reference to a translatable message: its placeholder count and its text in a given locale.
 */
public abstract class zzaap {
  /** Returns the number of placeholders the message takes. */
  public abstract int zza();

  /** Returns the message in the given locale. */
  public abstract TranslatedMessage zzb(Locale locale);

  /** Returns whether the message is defined for the given locale. */
  public abstract boolean zzc(Locale locale);
}
