package com.google.android.gms.internal.aatl;

public final class zzakn extends zzacw implements zzaei {
  static final zzakn zzb = new zzakn();

  static {
    zzacw.zzM(zzakn.class, zzb);
  }

  private int zzd;
  private String zze = "";

  private zzakn() {
  }

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ""};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzakn();
      case 4:
        return new zzakm(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
