/*
 * Holds a parameter's option list, appended to through access$4300. zzb returns new instances, a
 * FulfillmentParamBuilder made with a null marker, or the shared default.
 */
package com.google.android.gms.internal.aatl;

/** A fulfillment parameter: its options. */
public final class FulfillmentParam extends zzacw<FulfillmentParam, FulfillmentParamBuilder>
    implements zzaei {
  static final FulfillmentParam DEFAULT_INSTANCE = new FulfillmentParam();

  zzadd<Option> options = zzacw.zzE();

  static {
    zzacw.zzM(FulfillmentParam.class, DEFAULT_INSTANCE);
  }

  private FulfillmentParam() {}

  /**
   * Rejects null through getClass(), then appends, first replacing options with zzF(options) when
   * zzc() is false.
   */
  static void access$4300(FulfillmentParam message, Option value) {
    value.getClass();
    if (!message.options.zzc()) {
      message.options = zzacw.zzF(message.options);
    }
    message.options.add(value);
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    switch (methodToInvoke - 1) {
      case 3:
        return new FulfillmentParam();
      case 4:
        return new FulfillmentParamBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
