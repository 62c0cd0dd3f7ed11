package com.google.android.gms.internal.aatl;

public final class zzajs extends zzacw implements zzaei {
  static final zzajs zzb = new zzajs();

  static {
    zzacw.zzM(zzajs.class, zzb);
  }

  private int zzd;
  private String zze = "";
  private String zzf = "";

  private zzajs() {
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
        return new zzajs();
      case 4:
        return new zzajr(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
