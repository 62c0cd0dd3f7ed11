package com.google.android.gms.internal.aatl;

public final class zzakp extends zzacw implements zzaei {
  static final zzakp zzb = new zzakp();

  static {
    zzacw.zzM(zzakp.class, zzb);
  }

  private zzakp() {
  }

  private zzadd zzd = zzE();

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", zzako.class};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzakp();
      case 4:
        return new zzakk(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
