/*
 * Binds the zzo-to-zzex conversion base to its intent and fulfillment converters. Both
 * constructors pass their arguments straight to the base class, which keeps them for every later
 * conversion.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzao;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzn;

public class AndroidActionConverter extends AutoConverter_AndroidActionConverter {

  AndroidActionConverter(
      IntentConverter intentConverter, AndroidActionFulfillmentConverter fulfillmentConverter) {
    super(intentConverter, fulfillmentConverter);
  }

  private AndroidActionConverter(
      Converter<zzao, zzgd> intentConverter, Converter<zzn, zzew> fulfillmentConverter) {
    super(intentConverter, fulfillmentConverter);
  }
}
