/*
 * Holds a message with an integer mode, an optional zzhx value, a string and a flag, with zzb as
 * the shared default instance registered in the static block. Fields are written by the static
 * access methods, which store into a given instance, and read through getters that never return
 * null for the zzhx field. zzc() obtains a zzes from the default instance. zzb(int, ...) answers
 * the runtime's requests for that default, a fresh instance, a new zzes or the zzJ result.
 */
package com.google.android.gms.internal.aatl;

public final class zzev extends zzacw<zzev, zzes> implements zzaei
{
    static final zzev zzb = new zzev();
    private zzep zzh;
    zzhx zze;
    private boolean zzg;
    int zzd;
    String zzf = "";
    private zzer zzi;
    boolean zzj;

    static
    {
        // Runs once when the class initializes; zzb is already assigned above, so the registered
        // instance is never null.
        zzacw.zzM(zzev.class, zzb);
    }

    private zzev()
    {
    }

    public static zzes zzc()
    {
        return (zzes) zzb.zzy();
    }

    static void access$4300(zzev message, zzek mode)
    {
        // Stores whatever int mode.zza() returns, not the constant itself, so zza() has to map it
        // back, and any number outside 0 to 6 reads back as UNRECOGNIZED.
        message.zzd = mode.zza();
    }

    static void access$4400(zzev message, zzhx value)
    {
        // getClass() throws NullPointerException on null before the store, so this method never
        // writes null into zze.
        value.getClass();
        message.zze = value;
    }

    static void access$4600(zzev message, String value)
    {
        // Same null check: zzf is never set to null through this method and keeps its constructor
        // value until a string is given.
        value.getClass();
        message.zzf = value;
    }

    // Maps the stored mode number to its enum constant; unknown numbers give UNRECOGNIZED.
    public final zzek zza()
    {
        int intValue = zzd;
        zzek fulfillmentMode = null;
        switch (intValue)
        {
            case 0:
                fulfillmentMode = zzek.FULFILLMENT_MODE_UNSPECIFIED;
                break;
            case 1:
                fulfillmentMode = zzek.DEEPLINK;
                break;
            case 2:
                fulfillmentMode = zzek.SLICE;
                break;
            case 3:
                fulfillmentMode = zzek.APP_WIDGET;
                break;
            case 4:
                fulfillmentMode = zzek.APP_ACTIONS_SERVICE;
                break;
            case 5:
                fulfillmentMode = zzek.AUTOMATION_SCRIPT;
                break;
            case 6:
                fulfillmentMode = zzek.MEDIA_SESSION;
                break;
        }
        final zzek fulfillmentMode2 = fulfillmentMode;
        // Example: zzd = 9 matches no case and leaves fulfillmentMode null, so the caller gets
        // UNRECOGNIZED rather than null.
        return (fulfillmentMode2 == null) ? zzek.UNRECOGNIZED : fulfillmentMode2;
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(int i, Object obj, Object obj2)
    {
        // The index is shifted down by one: index 1 gives the byte 1, 3 the zzJ result, 4 a new
        // zzev, 5 a new zzes, 6 the default zzb, and 2 or any other value null.
        final int ordinal = i - 1;
        if (ordinal != 0)
        {
            if (ordinal != 2)
            {
                if (ordinal != 3)
                {
                    if (ordinal != 4)
                    {
                        if (ordinal != 5)
                        {
                            return null;
                        }
                        return zzb;
                    }
                    return new zzes(null);
                }
                return new zzev();
            }
            return zzJ(zzb, "", new Object[]
            {
                "", "", "", "", "", "", ""
            });
        }
        return (byte)1;
    }

    public final zzhx zze()
    {
        zzhx actionParams = zze;
        // An unset zze yields zzhx.zzd() instead of null; use zzl() to tell that apart from a
        // value that was really stored.
        return (actionParams == null) ? zzhx.zzd() : actionParams;
    }

    public final String zzf()
    {
        return zzf;
    }

    public final boolean zzk()
    {
        return zzj;
    }

    public final boolean zzl()
    {
        // True only once a zzhx has been stored; zze() alone cannot show this, since it
        // substitutes zzhx.zzd().
        return zze != null;
    }
}
