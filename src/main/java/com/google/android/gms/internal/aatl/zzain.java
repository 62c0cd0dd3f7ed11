/*
 * Holds a seven-entry int table filled once, after zzacv.zza() runs, with index 3→1, 4→2, 2→3,
 * 5→4, 6→5, 0→6 and 1→7; the type is also the parameter of the package-private builder
 * constructors in zzaio, zzaiq, zzais, zzaiu and zzaiz, which zzaip, zzair, zzait and zzaiy call
 * with null.
 */
package com.google.android.gms.internal.aatl;

final class zzain
{
    static final int[] zza;
    
    static {
        zzacv.zza();
        zza = new int[7];
        try {
            zzain.zza[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            zzain.zza[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            zzain.zza[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            zzain.zza[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            zzain.zza[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            zzain.zza[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            zzain.zza[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
