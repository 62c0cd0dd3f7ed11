package com.google.android.gms.internal.aatl;

public final class zzaju extends zzacw implements zzaei {
  static final zzaju zzb = new zzaju();

  static {
    zzacw.zzM(zzaju.class, zzb);
  }

  private int zzd;
  private String zze = "";
  private String zzf = "";

  private zzaju() {
  }

  private zzadd zzg = zzE();

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", zzakb.class};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzaju();
      case 4:
        return new zzajt(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
