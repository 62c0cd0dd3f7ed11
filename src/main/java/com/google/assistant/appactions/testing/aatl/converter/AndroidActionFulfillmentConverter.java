/*
 * Converts between zzn and zzew by handing each option to FulfillmentOptionConverter. That
 * converter relies on FulfillmentModeConverter for the zzj/zzek part and on UrlTemplateConverter
 * for the zzbn/zzhx part. The constructors force a bottom-up build: mode and URL template
 * converters first, then the option converter, then this class.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzbn;
import com.google.android.gms.internal.aatl.zzek;
import com.google.android.gms.internal.aatl.zzev;
import com.google.android.gms.internal.aatl.zzhx;
import com.google.android.gms.internal.aatl.zzj;
import com.google.android.gms.internal.aatl.zzm;

public class AndroidActionFulfillmentConverter
    extends AutoConverter_AndroidActionFulfillmentConverter {

  AndroidActionFulfillmentConverter(FulfillmentOptionConverter fulfillmentOptionConverter) {
    super(fulfillmentOptionConverter);
  }

  private AndroidActionFulfillmentConverter(Converter<zzm, zzev> fulfillmentOptionConverter) {
    super(fulfillmentOptionConverter);
  }

  // Converter between zzm and zzev.
  static class FulfillmentOptionConverter
      extends AutoConverter_AndroidActionFulfillmentConverter_FulfillmentOptionConverter {

    FulfillmentOptionConverter(
        FulfillmentModeConverter fulfillmentModeConverter,
        UrlTemplateConverter urlTemplateConverter) {
      super(fulfillmentModeConverter, urlTemplateConverter);
    }

    private FulfillmentOptionConverter(
        Converter<zzj, zzek> fulfillmentModeConverter, Converter<zzbn, zzhx> urlTemplateConverter) {
      super(fulfillmentModeConverter, urlTemplateConverter);
    }
  }

  // Converts between zzj and zzek.
  static class FulfillmentModeConverter
      extends AutoEnumConverter_AndroidActionFulfillmentConverter_FulfillmentModeConverter {}
}
