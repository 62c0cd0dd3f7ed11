/*
 * Copies the one optional flag from zzaja into a new zzgt, and only when it is present.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaja;
import com.google.android.gms.internal.aatl.zzgs;
import com.google.android.gms.internal.aatl.zzgt;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter_AppInteractionInfoConverter
    implements Function<zzaja, zzgt> {

  @Override
  public zzgt apply(zzaja appInteractionInfo) {
    zzgs builder = newApplyBuilder(appInteractionInfo);
    // If zze() is false, the builder is left untouched, and the result keeps zzgt's default for
    // this field.
    if (appInteractionInfo.zze()) {
      apply_foregroundAppInteractionEnabled(appInteractionInfo, builder);
    }
    return builder.zzo();
  }

  zzgs newApplyBuilder(zzaja appInteractionInfo) {
    return zzgt.zza();
  }

  void apply_foregroundAppInteractionEnabled(zzaja appInteractionInfo, zzgs builder) {
    builder.zza(appInteractionInfo.zzd());
  }
}
