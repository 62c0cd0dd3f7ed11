package com.google.android.gms.internal.aatl;

/**
 * Default entry of a map from strings to strings.
 */
final class MapEntryDefaults {
  static final zzaea TYPE_DEFAULT = zzaea.zzb(zzagg.STRING, "", zzagg.STRING, "");
}
