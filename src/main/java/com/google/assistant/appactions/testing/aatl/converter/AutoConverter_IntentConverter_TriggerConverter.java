/*
 * Converts in both directions between zzbh and zzgg. Backward copies queryPatterns and then leaves
 * triggerPhrase to an abstract subclass hook. Forward copies only queryPatterns.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzbg;
import com.google.android.gms.internal.aatl.zzbh;
import com.google.android.gms.internal.aatl.zzgf;
import com.google.android.gms.internal.aatl.zzgg;

abstract class AutoConverter_IntentConverter_TriggerConverter extends Converter<zzbh, zzgg> {

  /**
   * queryPatterns is copied first, then the subclass hook fills triggerPhrase on the same builder
   * before it is built.
   */
  @Override
  protected zzbh doBackward(zzgg trigger) {
    zzbg builder = newDoBackwardBuilder(trigger);
    doBackward_queryPatterns(trigger, builder);
    doBackward_triggerPhrase(trigger, builder);
    return builder.zzo();
  }

  zzbg newDoBackwardBuilder(zzgg trigger) {
    return zzbh.zza();
  }

  void doBackward_queryPatterns(zzgg trigger, zzbg builder) {
    builder.zza(trigger.zzf());
  }

  /**
   * The subclass decides how the trigger phrase is derived from the zzgg input.
   */
  abstract void doBackward_triggerPhrase(zzgg trigger, zzbg builder);

  /**
   * Only queryPatterns is written, so a zzbh going forward produces a zzgg from that one value.
   */
  @Override
  protected zzgg doForward(zzbh valueList) {
    zzgf builder = newDoForwardBuilder(valueList);
    doForward_queryPatterns(valueList, builder);
    return builder.zzo();
  }

  zzgf newDoForwardBuilder(zzbh valueList) {
    return zzgg.zzc();
  }

  void doForward_queryPatterns(zzbh valueList, zzgf builder) {
    builder.zza(valueList.zze());
  }
}
