package com.google.android.gms.internal.aatl;

/**
 * Marker type taken by package-private constructors reached through synthetic accessors. It has no
 * members and no instances; callers pass null.
 */
final class AccessMarker {
  private AccessMarker() {}
}
