/*
 * Builds zzakc messages, which zzakc.zza() hands out. Each setter calls zzr() first, then writes
 * one field of the zzakc held in zza and sets its bit in zzd (1 for the mode, 2 for the zzakw, 4
 * for the string), returning this so calls can be chained.
 */
package com.google.android.gms.internal.aatl;

public final class zzajv extends zzacq<zzakc, zzajv> implements zzaei {
    private zzajv() {
        super(zzakc.zzb);
    }

    /**
     * Stores only the enum's number, as given by zza(), so zzakc.zzc later maps it back to a
     * constant.
     */
    public final zzajv zza(final zzajy value) {
        zzr();
        zzakc action = (zzakc) zza;
        action.zze = value.zza();
        action.zzd |= 1;
        return this;
    }

    public final zzajv zzb(final String value) {
        zzr();
        // A null value throws NullPointerException here, before the string or its bit is written.
        value.getClass();
        zzakc action = (zzakc) zza;
        action.zzd |= 4;
        action.zzg = value;
        return this;
    }

    public final zzajv zzc(final zzaku value) {
        zzr();
        zzakw message = (zzakw) value.zzo();
        message.getClass();
        zzakc action = (zzakc) zza;
        action.zzf = message;
        action.zzd |= 2;
        return this;
    }

    zzajv(zzain ignored) {
        super(zzakc.zzb);
    }
}
