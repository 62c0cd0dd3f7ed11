/*
 * Carries a fulfillment as an option list, params and values maps of zzagf, and a string extras
 * map, all written by FulfillmentBuilder. UrlTemplateExpander reads the first option's template
 * and takes a key from values before params.
 */
package com.google.android.gms.internal.aatl;

/** A resolved fulfillment: its options, parameters, inventory values and extras. */
public final class Fulfillment extends zzacw<Fulfillment, FulfillmentBuilder> implements zzaei {
  static final Fulfillment DEFAULT_INSTANCE = new Fulfillment();

  zzadd<Option> options = zzacw.zzE();
  zzaeb<String, zzagf> params = zzaeb.zza();
  zzaeb<String, zzagf> values = zzaeb.zza();
  zzaeb<String, String> extras = zzaeb.zza();

  static {
    zzacw.zzM(Fulfillment.class, DEFAULT_INSTANCE);
  }

  private Fulfillment() {}

  public java.util.List<Option> getOptions() {
    return options;
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // After the shift by one, only 4, 5 and 6 are answered, giving a new message, a new builder
    // and the default; other values give null.
    switch (methodToInvoke - 1) {
      case 3:
        return new Fulfillment();
      case 4:
        return new FulfillmentBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
