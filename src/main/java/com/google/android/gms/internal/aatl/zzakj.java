package com.google.android.gms.internal.aatl;

public final class zzakj extends zzacw implements zzaei {
  static final zzakj zzb = new zzakj();

  static {
    zzacw.zzM(zzakj.class, zzb);
  }

  private int zzd;
  private String zze = "";

  private zzakj() {
  }

  private zzadd zzf = zzE();

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", zzakf.class};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzakj();
      case 4:
        return new zzaki(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
