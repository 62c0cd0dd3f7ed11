/*
 * Holds a message with an optional zzgd, an optional zzew and a string, registered as default zzb
 * at class load and built through zzem. Static access methods store values after rejecting null
 * via getClass. Getters return zzgd.zzd() or zzew.zzd() in place of an unset field, while zzj()
 * and zzk() report whether each one was set. Unlike its siblings, zzb(int, ...) keeps an
 * initialization byte zzh. That byte starts at 2, index 1 returns it, and indexes outside 1 and 3
 * to 6 overwrite it.
 */
package com.google.android.gms.internal.aatl;

public final class zzex extends zzacw<zzex, zzem> implements zzaei
{
    private zzei zzg;
    static final zzex zzb;
    private byte zzh;
    String zzf;
    zzew zze;
    zzgd zzd;

    static
    {
        zzex.zzM(zzex.class, zzb = new zzex());
    }

    private zzex()
    {
        // Neither write in zzb can produce 2, since they store 0 or 1, so 2 marks that nothing has
        // been stored yet.
        zzh = 2;
        zzf = "";
    }

    public static zzem zza()
    {
        return (zzem) zzb.zzy();
    }

    static void access$4300(zzex message, zzgd value)
    {
        value.getClass();
        message.zzd = value;
    }

    static void access$4400(zzex message, zzew value)
    {
        value.getClass();
        message.zze = value;
    }

    static void access$4600(zzex message, String value)
    {
        value.getClass();
        message.zzf = value;
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(final int n, final Object o, final Object o2)
    {
        final int n2 = n - 1;
        if (n2 == 0)
        {
            // Returns the current zzh: 2 until the other branch has run, then 0 or 1.
            return this.zzh;
        }
        if (n2 == 2)
        {
            return zzJ(zzex.zzb, "", new Object[] { "", "", "", "" });
        }
        if (n2 == 3)
        {
            return new zzex();
        }
        if (n2 == 4)
        {
            return new zzem(null);
        }
        if (n2 != 5)
        {
            byte memoizedIsInitialized;
            // Index 2, or any index outside 1 to 6, lands here. A null o stores 0, any other o
            // stores 1, and the call returns null. Example: zzb(2, null, null) sets zzh to 0, so a
            // later zzb(1, ...) returns 0.
            if (o == null)
            {
                memoizedIsInitialized = 0;
            }
            else
            {
                memoizedIsInitialized = 1;
            }
            this.zzh = memoizedIsInitialized;
            return null;
        }
        return zzex.zzb;
    }

    public final zzew zzc()
    {
        final zzew actionList = zze;
        zzew defaultInstance;
        if (actionList == null)
        {
            // An unset zze yields the shared default from zzew.zzd(), never null; zzj() tells the
            // two cases apart.
            defaultInstance = zzew.zzd();
        }
        else
        {
            defaultInstance = actionList;
        }
        return defaultInstance;
    }

    public final zzgd zze()
    {
        final zzgd target = this.zzd;
        zzgd defaultInstance;
        if (target == null)
        {
            // Same fallback for zzd with zzgd.zzd(); check zzk() to know whether a zzgd was really
            // set.
            defaultInstance = zzgd.zzd();
        }
        else
        {
            defaultInstance = target;
        }
        return defaultInstance;
    }

    public final String zzf()
    {
        return zzf;
    }

    public final boolean zzj()
    {
        return zze != null;
    }

    public final boolean zzk()
    {
        return zzd != null;
    }
}
