package com.google.android.gms.internal.aatl;

/** Kind of XML a v2 package was made from. */
public enum zzgq implements zzacy {
    XML_CONTENT_TYPE_UNSPECIFIED(0),
    ACTIONS(1),
    SHORTCUTS(2);

    private final int zzk;

    zzgq(int value) {
        this.zzk = value;
    }

    @Override
    public final String toString() {
        return Integer.toString(zzk);
    }

    public final int zza() {
        return zzk;
    }
}
