/*
 * Fills a FulfillmentParam starting from its DEFAULT_INSTANCE; addParam calls zzr() and then hands
 * zza and the Option to FulfillmentParam.access$4300.
 */
package com.google.android.gms.internal.aatl;

/**
 * Builder for {@link FulfillmentParam}
 */
public final class FulfillmentParamBuilder extends zzacq<FulfillmentParam, FulfillmentParamBuilder> implements zzaei {
  private FulfillmentParamBuilder() {
    super(FulfillmentParam.DEFAULT_INSTANCE);
  }

  public FulfillmentParamBuilder addParam(Option value) {
    zzr();
    FulfillmentParam.access$4300(zza, value);
    return this;
  }

  /**
   * The FulfillmentSwitchMap argument is ignored.
   */
  FulfillmentParamBuilder(FulfillmentSwitchMap unused) {
    super(FulfillmentParam.DEFAULT_INSTANCE);
  }
}
