/*
 * Holds one string and has no builder. zza fills a new instance directly, and zzb answers only the
 * new-instance and default requests.
 */
package com.google.android.gms.internal.aatl;

/** A fulfillment descriptor: intent URI or service URL. */
public final class zzbv extends zzacw implements zzaei {
    static final zzbv zzb = new zzbv();
    String zzd = "";

    static {
        zzacw.zzM(zzbv.class, zzb);
    }

    private zzbv() {
    }

    static zzbv zza(String descriptor) {
        // The instance comes back mutable and not frozen, and descriptor is stored as given, even
        // when null.
        zzbv message = new zzbv();
        message.zzd = descriptor;
        return message;
    }

    public final String zzb() {
        return this.zzd;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzbv();
            // There is no builder case, so request 5 falls through to null and zzy on this type
            // returns null.
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
