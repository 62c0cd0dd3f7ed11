/*
 * Holds a message with three strings, a flag and a string list, registered as default zzb at class
 * load and built through zzff. The strings go through access methods that reject null. The list
 * starts as zzacw.zzE(), and access$4400 replaces it with zzacw.zzF(list) whenever zzc() is false
 * before handing it to zzaar.zzw. The getters return fields directly, and zzh() returns the list
 * object itself.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzfg extends zzacw<zzfg, zzff> implements zzaei
{
    boolean zzf;
    static final zzfg zzb;
    String zzd;
    String zze;
    String zzg;
    zzadd zzh;

    static
    {
        zzfg.zzM(zzfg.class, zzb = new zzfg());
    }

    private zzfg()
    {
        zzd = "";
        zze = "";
        zzg = "";
        zzh = zzacw.zzE();
    }

    public static zzff zza()
    {
        return (zzff) zzb.zzy();
    }

    static void access$4300(zzfg message, String value)
    {
        // NullPointerException on null, so this method never sets zzd to null; the other string
        // setters share the check.
        value.getClass();
        message.zzd = value;
    }

    static void access$4400(zzfg message, Iterable iterable)
    {
        zzadd list = message.zzh;
        // Same swap as zzew.zzh(): the list is replaced only when zzc() reports false.
        if (!list.zzc())
        {
            message.zzh = zzacw.zzF(list);
        }
        // Reads message.zzh again instead of the local list, so after a swap zzw gets the
        // replacement list and not the old one.
        zzaar.zzw(iterable, message.zzh);
    }

    static void access$4600(zzfg message, String value)
    {
        value.getClass();
        message.zze = value;
    }

    static void access$4800(zzfg message, String value)
    {
        value.getClass();
        message.zzg = value;
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(final int n, final Object o, final Object o2)
    {
        // Same index scheme as the nested form elsewhere: index 1 gives the byte 1, 3 the zzJ
        // result, 4 a new zzfg, 5 a new zzff, 6 the default, and anything else null.
        final int n2 = n - 1;
        if (n2 == 0)
        {
            return (byte)1;
        }
        if (n2 == 2)
        {
            return zzJ(zzfg.zzb, "", new Object[] { "", "", "", "", "" });
        }
        if (n2 == 3)
        {
            return new zzfg();
        }
        if (n2 == 4)
        {
            return new zzff(null);
        }
        if (n2 != 5)
        {
            return null;
        }
        return zzfg.zzb;
    }

    public static zzfg zzd()
    {
        return zzfg.zzb;
    }

    public final String zze()
    {
        return zzd;
    }

    public final String zzf()
    {
        return zze;
    }

    public final String zzg()
    {
        return zzg;
    }

    public final List<String> zzh()
    {
        // Returns the field itself, with no copy made here.
        return zzh;
    }

    public final boolean zzn()
    {
        return zzf;
    }
}
