package com.google.android.gms.internal.aatl;

/** Marker for enums whose constants carry a wire number. */
public interface zzacy {}
