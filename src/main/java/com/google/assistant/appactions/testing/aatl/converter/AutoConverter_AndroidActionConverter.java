/*
 * Two-way Guava Converter between zzo and zzex. Each direction starts a builder of the target type
 * and copies the intent part through intentConverter only when zzk() is true. It copies the
 * fulfillment part through fulfillmentConverter only when zzj() is true, always copies the label
 * via zzf(), then builds with zzo(). The backward direction uses reverse() of the same inner
 * converters, so both directions share one pair of converters.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzao;
import com.google.android.gms.internal.aatl.zzb;
import com.google.android.gms.internal.aatl.zzem;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzn;
import com.google.android.gms.internal.aatl.zzo;

abstract class AutoConverter_AndroidActionConverter extends Converter<zzo, zzex> {
  private final Converter<zzao, zzgd> intentConverter;
  private final Converter<zzn, zzew> fulfillmentConverter;

  AutoConverter_AndroidActionConverter(
      Converter<zzao, zzgd> intentConverter, Converter<zzn, zzew> fulfillmentConverter) {
    this.intentConverter = intentConverter;
    this.fulfillmentConverter = fulfillmentConverter;
  }

  @Override
  protected zzo doBackward(zzex input) {
    zzb builder = newDoBackwardBuilder(input);
    // When zzk() is false, the output builder gets no intent value at all.
    if (input.zzk()) {
      doBackward_intent(input, builder);
    }
    if (input.zzj()) {
      doBackward_fulfillment(input, builder);
    }
    // The label is copied as is, with no check and no conversion.
    doBackward_label(input, builder);
    return builder.zzo();
  }

  void doBackward_fulfillment(zzex input, zzb builder) {
    builder.zza(fulfillmentConverter.reverse().convert(input.zzc()));
  }

  void doBackward_intent(zzex input, zzb builder) {
    builder.zzb(intentConverter.reverse().convert(input.zze()));
  }

  void doBackward_label(zzex input, zzb builder) {
    builder.zzc(input.zzf());
  }

  @Override
  protected zzex doForward(zzo input) {
    zzem builder = newDoForwardBuilder(input);
    if (input.zzk()) {
      doForward_intent(input, builder);
    }
    if (input.zzj()) {
      doForward_fulfillment(input, builder);
    }
    doForward_label(input, builder);
    return builder.zzo();
  }

  void doForward_fulfillment(zzo input, zzem builder) {
    builder.zzb(fulfillmentConverter.convert(input.zzc()));
  }

  void doForward_intent(zzo input, zzem builder) {
    builder.zzc(intentConverter.convert(input.zze()));
  }

  void doForward_label(zzo input, zzem builder) {
    builder.zzd(input.zzf());
  }

  /**
   * Receives the input but ignores it; a subclass overriding this or one of the package-private
   * steps changes that part of the conversion without touching the rest.
   */
  zzb newDoBackwardBuilder(zzex input) {
    return zzo.zza();
  }

  zzem newDoForwardBuilder(zzo input) {
    return zzex.zza();
  }
}
