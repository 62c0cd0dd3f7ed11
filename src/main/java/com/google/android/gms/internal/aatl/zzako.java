package com.google.android.gms.internal.aatl;

public final class zzako extends zzacw implements zzaei {
  static final zzako zzb = new zzako();

  static {
    zzacw.zzM(zzako.class, zzb);
  }

  private int zzd;
  private zzakn zzf;
  private String zze = "";

  private zzako() {
  }

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzako();
      case 4:
        return new zzakl(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
