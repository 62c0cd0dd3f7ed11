/*
 * Converts in both directions between zzai and zzfn with Guava's Converter, copying the same two
 * fields each way. Each direction gets a builder from an overridable factory method, copies
 * urlFilter and then potentialActionType without any presence check, and builds the result.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzah;
import com.google.android.gms.internal.aatl.zzai;
import com.google.android.gms.internal.aatl.zzfm;
import com.google.android.gms.internal.aatl.zzfn;

abstract class AutoConverter_EntitySetReferenceConverter_EntityFilterConverter extends
    Converter<zzai, zzfn> {

  /**
   * Both fields are copied without a presence check, so unset values are passed on as whatever the
   * getters return.
   */
  @Override
  protected zzai doBackward(zzfn textPair) {
    zzah builder = newDoBackwardBuilder(textPair);
    doBackward_urlFilter(textPair, builder);
    doBackward_potentialActionType(textPair, builder);
    return builder.zzo();
  }

  zzah newDoBackwardBuilder(zzfn textPair) {
    return zzai.zza();
  }

  void doBackward_urlFilter(zzfn textPair, zzah builder) {
    builder.zzb(textPair.zzf());
  }

  void doBackward_potentialActionType(zzfn textPair, zzah builder) {
    builder.zza(textPair.zze());
  }

  /**
   * The forward direction uses the same getter names, zzf and zze, on zzai as the backward
   * direction uses on zzfn.
   */
  @Override
  protected zzfn doForward(zzai entityFilter) {
    zzfm builder = newDoForwardBuilder(entityFilter);
    doForward_urlFilter(entityFilter, builder);
    doForward_potentialActionType(entityFilter, builder);
    return builder.zzo();
  }

  zzfm newDoForwardBuilder(zzai entityFilter) {
    return zzfn.zza();
  }

  void doForward_urlFilter(zzai entityFilter, zzfm builder) {
    builder.zzb(entityFilter.zzf());
  }

  void doForward_potentialActionType(zzai entityFilter, zzfm builder) {
    builder.zza(entityFilter.zze());
  }
}
