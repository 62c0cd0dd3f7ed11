/*
 * Converts a fulfillment-option message of type zzm to a zzev and back by copying fields into a
 * fresh builder, one helper method per field, and building the result with zzo(). The fulfillment
 * mode and the URL template go through the two injected converters: forward with convert, backward
 * with reverse().convert. The required foreground activity and supports-session values are copied
 * across unchanged. The URL template step runs only when the input's zzl() is true, while the
 * other three helpers run on every call in a fixed order.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzbn;
import com.google.android.gms.internal.aatl.zzek;
import com.google.android.gms.internal.aatl.zzes;
import com.google.android.gms.internal.aatl.zzev;
import com.google.android.gms.internal.aatl.zzh;
import com.google.android.gms.internal.aatl.zzhx;
import com.google.android.gms.internal.aatl.zzj;
import com.google.android.gms.internal.aatl.zzm;

abstract class AutoConverter_AndroidActionFulfillmentConverter_FulfillmentOptionConverter
    extends Converter<zzm, zzev> {

  /**
   * Both directions share this converter: doForward_fulfillmentMode uses it as given and
   * doBackward_fulfillmentMode uses its reverse, so it must work both ways.
   */
  private final Converter<zzj, zzek> fulfillmentModeConverter;
  private final Converter<zzbn, zzhx> urlTemplateConverter;

  AutoConverter_AndroidActionFulfillmentConverter_FulfillmentOptionConverter(
      Converter<zzj, zzek> fulfillmentModeConverter,
      Converter<zzbn, zzhx> urlTemplateConverter) {
    this.fulfillmentModeConverter = fulfillmentModeConverter;
    this.urlTemplateConverter = urlTemplateConverter;
  }

  /**
   * @return a new {@link zzes} instance that is used by {@link #doForward}.
   */
  zzes newDoForwardBuilder(zzm in) {
    // The argument is ignored and a fresh builder is returned; the method is neither private nor
    // final, so a subclass can override it to start from another builder.
    return zzev.zzc();
  }

  @Override
  protected zzev doForward(zzm in) {
    zzes out = newDoForwardBuilder(in);

    doForward_fulfillmentMode(in, out);
    // When zzl() is false the template setter is never called, so the built result keeps whatever
    // its builder holds for that field by default.
    if (in.zzl()) {
      doForward_urlTemplate(in, out);
    }
    doForward_requiredForegroundActivity(in, out);
    doForward_supportsSession(in, out);
    return out.zzo();
  }

  void doForward_urlTemplate(zzm in, zzes out) {
    out.zzd(urlTemplateConverter.convert(in.zze()));
  }

  void doForward_fulfillmentMode(zzm in, zzes out) {
    out.zza(fulfillmentModeConverter.convert(in.zzc()));
  }

  void doForward_requiredForegroundActivity(zzm in, zzes out) {
    out.zzb(in.zzf());
  }

  void doForward_supportsSession(zzm in, zzes out) {
    out.zzc(in.zzk());
  }


  /**
   * @return a new {@link zzh} instance that is used by
   * {@link #doBackward}.
   */
  zzh newDoBackwardBuilder(zzev in) {
    return zzm.zza();
  }

  @Override
  protected zzm doBackward(zzev in) {
    zzh out = newDoBackwardBuilder(in);

    doBackward_fulfillmentMode(in, out);
    if (in.zzl()) {
      doBackward_urlTemplate(in, out);
    }
    doBackward_requiredForegroundActivity(in, out);
    doBackward_supportsSession(in, out);
    return out.zzo();
  }

  void doBackward_urlTemplate(zzev in, zzh out) {
    out.zzd(urlTemplateConverter.reverse().convert(in.zze()));
  }

  void doBackward_fulfillmentMode(zzev in, zzh out) {
    out.zza(fulfillmentModeConverter.reverse().convert(in.zza()));
  }

  void doBackward_requiredForegroundActivity(zzev in, zzh out) {
    out.zzb(in.zzf());
  }

  void doBackward_supportsSession(zzev in, zzh out) {
    out.zzc(in.zzk());
  }
}
