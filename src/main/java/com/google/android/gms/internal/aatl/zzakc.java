/*
 * Message holding a fulfillment-mode number (zze), a zzakw message (zzf) and a string (zzg), with
 * bits in zzd marking which of them were set. Its builder zzajv, obtained from zza(), writes these
 * fields, and the shared default instance zzb is registered with zzacw in the static block. The
 * readers smooth over unset or unknown values: zzc always yields a zzajy constant, and zze
 * substitutes a default zzakw while zzf is null.
 */
package com.google.android.gms.internal.aatl;

public final class zzakc extends zzacw<zzakc, zzajv> implements zzaei {
  static final zzakc zzb = new zzakc();

  static {
    zzacw.zzM(zzakc.class, zzb);
  }

  /**
   * Bit mask filled in by zzajv: 1 after zze is set, 2 after zzf, 4 after zzg.
   */
  int zzd;
  int zze;
  zzakw zzf;
  private zzajs zzh;
  private zzaju zzi;
  private boolean zzj;
  String zzg = "";

  private zzakc() {
  }

  /**
   * Entry point for building one of these; the returned zzajv starts from the contents of zzb.
   */
  public static zzajv zza() {
    return (zzajv) zzb.zzy();
  }

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", zzajx.zza, "", "", "", "", ""};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzakc();
      case 4:
        return new zzajv(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

  /**
   * Maps the stored number back to a constant: 0 to 4 pick the matching zzajy, and any other
   * number, for example 7, takes the default branch, leaves mode null and comes back as
   * FULFILLMENT_MODE_UNSPECIFIED.
   */
  public final zzajy zzc() {
    int number = zze;
    zzajy unspecified = zzajy.FULFILLMENT_MODE_UNSPECIFIED;
    zzajy mode;
    switch (number) {
      case 0:
        mode = zzajy.FULFILLMENT_MODE_UNSPECIFIED;
        break;
      case 1:
        mode = zzajy.DEEPLINK;
        break;
      case 2:
        mode = zzajy.SLICE;
        break;
      case 3:
        mode = zzajy.APP_WIDGET;
        break;
      case 4:
        mode = zzajy.APP_ACTIONS_SERVICE;
        break;
      default:
        mode = null;
        break;
    }
    return mode == null ? zzajy.FULFILLMENT_MODE_UNSPECIFIED : mode;
  }

  /**
   * Returns zzakw.zzd() while zzf is still null, that is, until zzajv.zzc has stored a message.
   */
  public final zzakw zze() {
    zzakw message = zzf;
    return message == null ? zzakw.zzd() : message;
  }

  public final String zzf() {
    return zzg;
  }
}
