/*
 * Two-way Guava Converter between zzn and zzew whose only content is a list of options. Each
 * direction walks the source list from zze() and appends every converted element to a new builder.
 * It uses fulfillmentOptionConverter going forward and its reverse() going backward.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzc;
import com.google.android.gms.internal.aatl.zzen;
import com.google.android.gms.internal.aatl.zzev;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzm;
import com.google.android.gms.internal.aatl.zzn;

abstract class AutoConverter_AndroidActionFulfillmentConverter extends Converter<zzn, zzew> {
  private final Converter<zzm, zzev> fulfillmentOptionConverter;

  AutoConverter_AndroidActionFulfillmentConverter(
      Converter<zzm, zzev> fulfillmentOptionConverter) {
    this.fulfillmentOptionConverter = fulfillmentOptionConverter;
  }

  @Override
  protected zzn doBackward(zzew input) {
    zzc builder = newDoBackwardBuilder(input);
    doBackward_fulfillmentOption(input, builder);
    return builder.zzo();
  }

  void doBackward_fulfillmentOption(zzew input, zzc builder) {
    // Order is kept and nothing is filtered: two options in give two converted options out in the
    // same order, and an empty list gives an output with no options.
    for (zzev element : input.zze()) {
      builder.zza(fulfillmentOptionConverter.reverse().convert(element));
    }
  }

  @Override
  protected zzew doForward(zzn input) {
    zzen builder = newDoForwardBuilder(input);
    doForward_fulfillmentOption(input, builder);
    return builder.zzo();
  }

  void doForward_fulfillmentOption(zzn input, zzen builder) {
    for (zzm element : input.zze()) {
      builder.zzb(fulfillmentOptionConverter.convert(element));
    }
  }

  zzc newDoBackwardBuilder(zzew input) {
    return zzn.zza();
  }

  zzen newDoForwardBuilder(zzn input) {
    return zzew.zza();
  }
}
