package com.google.android.gms.internal.aatl;

public final class zzakf extends zzacw implements zzaei {
  static final zzakf zzb = new zzakf();

  static {
    zzacw.zzM(zzakf.class, zzb);
  }

  private zzakf() {
  }

  private int zzd;
  private zzaeb zzg = zzaeb.zza();
  private String zze = "";
  private String zzf = "";

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", zzakd.zza};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzakf();
      case 4:
        return new zzake(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
