package com.google.android.gms.internal.aatl;

/**
 * Marker type taken by the package-private ValueLongMap constructor.
 */
public final class ConstructionToken {
}
