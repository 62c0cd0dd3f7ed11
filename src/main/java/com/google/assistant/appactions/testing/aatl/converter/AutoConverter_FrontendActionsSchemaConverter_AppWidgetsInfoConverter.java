/*
 * Copies three optional flags from zzaje into zzgw. Each flag has its own presence check, so any
 * subset can be copied.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaje;
import com.google.android.gms.internal.aatl.zzgv;
import com.google.android.gms.internal.aatl.zzgw;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter_AppWidgetsInfoConverter
    implements Function<zzaje, zzgw> {

  @Override
  public zzgw apply(zzaje appWidgetsInfo) {
    zzgv builder = newApplyBuilder(appWidgetsInfo);
    // The checks are independent. For example, if only zzi() is true, only supportsPinAppWidgets
    // is copied and the other two keep the builder's defaults.
    if (appWidgetsInfo.zzh()) {
      apply_supportsAppWidgets(appWidgetsInfo, builder);
    }
    if (appWidgetsInfo.zzi()) {
      apply_supportsPinAppWidgets(appWidgetsInfo, builder);
    }
    if (appWidgetsInfo.zzg()) {
      apply_hasAppWidgetsTts(appWidgetsInfo, builder);
    }
    return builder.zzo();
  }

  zzgv newApplyBuilder(zzaje appWidgetsInfo) {
    return zzgw.zza();
  }

  void apply_supportsAppWidgets(zzaje appWidgetsInfo, zzgv builder) {
    builder.zzb(appWidgetsInfo.zze());
  }

  void apply_supportsPinAppWidgets(zzaje appWidgetsInfo, zzgv builder) {
    builder.zzc(appWidgetsInfo.zzf());
  }

  void apply_hasAppWidgetsTts(zzaje appWidgetsInfo, zzgv builder) {
    builder.zza(appWidgetsInfo.zzd());
  }
}
