/*
 * Builds zzagf values through setCase, which stores the case number in zzd and the value in zze,
 * so each setter replaces whatever kind of value was held.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzagf}; each setter replaces the value held. */
public final class zzagd extends zzacq<zzagf, zzagd> implements zzaei {
    zzagd() {
        super(zzagf.zzb);
    }

    private zzagd setCase(int number, Object value) {
        zzr();
        value.getClass();
        zzagf message = (zzagf) this.zza;
        message.zzd = number;
        message.zze = value;
        return this;
    }

    public final zzagd zza(zzadv value) {
        return setCase(6, value);
    }

    public final zzagd zzb(String value) {
        return setCase(3, value);
    }

    public final zzagd zzc(zzafi builderForValue) {
        // zzo freezes the structure before it is stored, so later changes through builderForValue
        // copy instead of altering it.
        return setCase(5, builderForValue.zzo());
    }
}
