package com.google.android.gms.internal.aatl;

public final class zzakb extends zzacw implements zzaei {
  static final zzakb zzb = new zzakb();

  static {
    zzacw.zzM(zzakb.class, zzb);
  }

  private int zzd;
  private String zze = "";
  private boolean zzg;
  private int zzf;

  private zzakb() {
  }

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", zzaka.zza, ""};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzakb();
      case 4:
        return new zzajz(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
