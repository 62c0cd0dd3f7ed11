package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzao;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzn;

/**
 * Converts between zzo and zzex in both directions, handing the intent and fulfillment fields to
 * the two injected converters.
 */
public class AndroidActionConverter extends AutoConverter_AndroidActionConverter {

  /**
   * Package-private. AndroidActionConverter_Factory.newInstance builds instances through this
   * constructor.
   */
  AndroidActionConverter(
      IntentConverter intentConverter, AndroidActionFulfillmentConverter fulfillmentConverter) {
    super(intentConverter, fulfillmentConverter);
  }

  private AndroidActionConverter(
      zzjc<zzao, zzgd> intentConverter, zzjc<zzn, zzew> fulfillmentConverter) {
    super(intentConverter, fulfillmentConverter);
  }
}
