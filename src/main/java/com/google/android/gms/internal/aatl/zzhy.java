package com.google.android.gms.internal.aatl;

/** The number-to-constant map of zzhz. */
final class zzhy implements zzacz {
}
