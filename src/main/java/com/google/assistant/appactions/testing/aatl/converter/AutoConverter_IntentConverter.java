/*
 * Converts in both directions between zzao and zzgd as a Guava Converter. Each direction copies
 * the name, appends every converted parameter, and copies the trigger only when present. It then
 * appends every converted shortcut entity set reference. Parameters, triggers and references go
 * through three converters passed to the constructor, and the backward direction uses their
 * reverse() views.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzal;
import com.google.android.gms.internal.aatl.zzan;
import com.google.android.gms.internal.aatl.zzao;
import com.google.android.gms.internal.aatl.zzbh;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzga;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzgg;

abstract class AutoConverter_IntentConverter extends Converter<zzao, zzgd> {

  /**
   * The trigger here is gated on targetSpec.zzo(). The forward direction gates on zzm() of zzao
   * instead, so each side checks presence with its own type's method.
   */
  @Override
  protected zzao doBackward(zzgd targetSpec) {
    zzal traceRecordBuilder = newDoBackwardBuilder(targetSpec);
    doBackward_name(targetSpec, traceRecordBuilder);
    doBackward_parameters(targetSpec, traceRecordBuilder);
    if (targetSpec.zzo()) {
      doBackward_trigger(targetSpec, traceRecordBuilder);
    }
    doBackward_shortcutEntitySetReferences(targetSpec, traceRecordBuilder);
    return traceRecordBuilder.zzo();
  }

  zzal newDoBackwardBuilder(zzgd targetSpec) {
    return zzao.zza();
  }

  void doBackward_name(zzgd targetSpec, zzal traceRecordBuilder) {
    traceRecordBuilder.zzc(targetSpec.zzf());
  }

  /**
   * Each parameter is converted one at a time and appended in order, so an empty parameter list
   * leaves the builder's list empty.
   */
  void doBackward_parameters(zzgd targetSpec, zzal traceRecordBuilder) {
    for (zzgc parameter : targetSpec.zzg()) {
      traceRecordBuilder.zza(parameterConverter.reverse()
          .convert(parameter));
    }
  }

  void doBackward_trigger(zzgd targetSpec, zzal traceRecordBuilder) {
    traceRecordBuilder.zzd(triggerConverter.reverse().convert(targetSpec.zze()));
  }

  /**
   * Each zzfo goes back through the reverse of the entity set reference converter.
   */
  void doBackward_shortcutEntitySetReferences(zzgd targetSpec, zzal traceRecordBuilder) {
    for (zzfo entitySetReference : targetSpec.zzh()) {
      traceRecordBuilder.zzb(
          entitySetReferenceConverter.reverse().convert(entitySetReference));
    }
  }

  /**
   * Runs in the same order as doBackward: name, parameters, the optional trigger, then the
   * references.
   */
  @Override
  protected zzgd doForward(zzao traceRecord) {
    zzga intentBuilder = newDoForwardBuilder(traceRecord);
    doForward_name(traceRecord, intentBuilder);
    doForward_parameters(traceRecord, intentBuilder);
    if (traceRecord.zzm()) {
      doForward_trigger(traceRecord, intentBuilder);
    }
    doForward_shortcutEntitySetReferences(traceRecord, intentBuilder);
    return intentBuilder.zzo();
  }

  zzga newDoForwardBuilder(zzao traceRecord) {
    return zzgd.zza();
  }

  void doForward_name(zzao traceRecord, zzga intentBuilder) {
    intentBuilder.zze(traceRecord.zzf());
  }

  /**
   * The forward appenders are zzc and zzd, while the backward appenders are zza and zzb.
   */
  void doForward_parameters(zzao traceRecord, zzga intentBuilder) {
    for (zzan traceEntry : traceRecord.zzg()) {
      intentBuilder.zzc(parameterConverter.convert(traceEntry));
    }
  }

  void doForward_trigger(zzao traceRecord, zzga intentBuilder) {
    intentBuilder.zzg(triggerConverter.convert(traceRecord.zze()));
  }

  void doForward_shortcutEntitySetReferences(zzao traceRecord, zzga intentBuilder) {
    for (zzaj entitySetReference : traceRecord.zzh()) {
      intentBuilder.zzd(entitySetReferenceConverter.convert(entitySetReference));
    }
  }

  /**
   * These three converters are shared by both directions and used for every list element.
   */
  private final Converter<zzan, zzgc> parameterConverter;

  private final Converter<zzbh, zzgg> triggerConverter;

  private final Converter<zzaj, zzfo> entitySetReferenceConverter;

  AutoConverter_IntentConverter(Converter<zzan, zzgc> parameterConverter,
      Converter<zzbh, zzgg> triggerConverter,
      Converter<zzaj, zzfo> entitySetReferenceConverter) {
    this.parameterConverter = parameterConverter;
    this.triggerConverter = triggerConverter;
    this.entitySetReferenceConverter = entitySetReferenceConverter;
  }
}
