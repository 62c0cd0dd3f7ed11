/*
 * Copies three app-widget settings between zzgw and zzt in both directions, each through its own
 * helper into a fresh builder. Each setting is copied only when its own presence check is true, so
 * settings absent on the source stay absent on the result.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzgv;
import com.google.android.gms.internal.aatl.zzgw;
import com.google.android.gms.internal.aatl.zzs;
import com.google.android.gms.internal.aatl.zzt;

abstract class AutoConverter_AndroidActionPackageConverter_AppWidgetsInfoConverter
    extends Converter<zzgw, zzt> {


  /**
   * @return a new {@link zzs} instance that is used by {@link #doForward}.
   */
  zzs newDoForwardBuilder(zzgw in) {
    return zzt.zza();
  }

  @Override
  protected zzt doForward(zzgw in) {
    zzs out = newDoForwardBuilder(in);

    // The three checks are independent: if only zzl() and zzk() are true, out gets zzb and zza set
    // while zzc is never called.
    if (in.zzl()) {
      doForward_supportsAppWidgets(in, out);
    }
    if (in.zzm()) {
      doForward_supportsPinAppWidgets(in, out);
    }
    if (in.zzk()) {
      doForward_hasAppWidgetsTts(in, out);
    }
    return out.zzo();
  }

  void doForward_supportsAppWidgets(zzgw in, zzs out) {
    out.zzb(in.zzi());
  }

  void doForward_supportsPinAppWidgets(zzgw in, zzs out) {
    out.zzc(in.zzj());
  }

  void doForward_hasAppWidgetsTts(zzgw in, zzs out) {
    out.zza(in.zzh());
  }


  /**
   * @return a new {@link zzgv} instance that is used by
   * {@link #doBackward}.
   */
  zzgv newDoBackwardBuilder(zzt in) {
    return zzgw.zza();
  }

  @Override
  protected zzgw doBackward(zzt in) {
    zzgv out = newDoBackwardBuilder(in);

    // The check-to-setter pairing matches doForward: zzl() leads to zzb, zzm() to zzc, and zzk()
    // to zza.
    if (in.zzl()) {
      doBackward_supportsAppWidgets(in, out);
    }
    if (in.zzm()) {
      doBackward_supportsPinAppWidgets(in, out);
    }
    if (in.zzk()) {
      doBackward_hasAppWidgetsTts(in, out);
    }
    return out.zzo();
  }

  void doBackward_supportsAppWidgets(zzt in, zzgv out) {
    out.zzb(in.zzi());
  }

  void doBackward_supportsPinAppWidgets(zzt in, zzgv out) {
    out.zzc(in.zzj());
  }

  void doBackward_hasAppWidgetsTts(zzt in, zzgv out) {
    out.zza(in.zzh());
  }
}
