package com.google.android.gms.internal.aatl;

/** A fulfillment option of an action: its mode and the URL template it fills. */
public final class Option {
  final zzajy mode;
  final zzakw urlTemplate;

  Option(zzakc fulfillment) {
    this.mode = fulfillment.zzc();
    this.urlTemplate = fulfillment.zze();
  }

  public zzajy getMode() {
    return mode;
  }
}
