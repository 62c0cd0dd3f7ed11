/*
 * Builds zzaj messages. zzd and zze of the message work as a pair: the number of the chosen case
 * and its value. Setting any case replaces the one set before, while the zzd and zzf setters write
 * separate fields.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzaj}; zza, zzb, zzc and zze set one of its oneof cases 5, 6, 2 and 3. */
public final class zzag extends zzacq<zzaj, zzag> implements zzaei {
    zzag(zza ignored) {
        super(zzaj.zzb);
    }

    /**
     * The null check runs before either field is written, so a null value leaves the case and
     * value unchanged.
     */
    private zzag setCase(int number, Object value) {
        zzr();
        value.getClass();
        zzaj message = (zzaj) this.zza;
        message.zzd = number;
        message.zze = value;
        return this;
    }

    public final zzag zza(zzy value) {
        // For example, zza(x) followed by zzc("a") leaves case 2 with value "a"; x is dropped.
        return setCase(5, value);
    }

    public final zzag zzb(zzab value) {
        return setCase(6, value);
    }

    public final zzag zzc(String value) {
        return setCase(2, value);
    }

    public final zzag zzd(String value) {
        zzr();
        value.getClass();
        ((zzaj) this.zza).zzf = value;
        return this;
    }

    public final zzag zze(zzai value) {
        return setCase(3, value);
    }

    public final zzag zzf(boolean value) {
        // A primitive flag, so unlike the other setters this one has no null check.
        zzr();
        ((zzaj) this.zza).zzg = value;
        return this;
    }
}
