package com.google.android.gms.internal.aatl;

/** Marker type of the package-private builder constructors of the v1 messages. */
final class zza {
    private zza() {
    }
}
