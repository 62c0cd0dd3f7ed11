package com.google.android.gms.internal.aatl;

/** Marker for messages and their builders. */
public interface zzaei {}
