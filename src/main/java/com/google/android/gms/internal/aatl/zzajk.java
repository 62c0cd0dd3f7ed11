/*
 * Message of three strings, a flag, a bit field and a list zzi. It has no readers of its own
 * beyond the zzb dispatch.
 */
package com.google.android.gms.internal.aatl;

public final class zzajk extends zzacw<zzajk, zzajj> implements zzaei {
    static final zzajk zzb = new zzajk();
    private int zzd;
    private String zze = "";
    private String zzf = "";
    private boolean zzg;
    private String zzh = "";
    private zzadd zzi;

    static {
        zzacw.zzM(zzajk.class, zzb);
    }

    /**
     * zzi starts as the list from zzacw.zzE(), so it is set on every newly built instance.
     */
    private zzajk() {
        zzadd emptyList = zzacw.zzE();
        this.zzi = emptyList;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new zzajk();
            case 4:
                return new zzajj(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
