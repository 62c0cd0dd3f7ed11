/*
 * Holds an attribute message whose name, option and params are set through the static access
 * methods that AttributeBuilder calls. zzb hands out new instances, builders and the shared
 * default that the static block registers with zzM.
 */
package com.google.android.gms.internal.aatl;

/** A named attribute with a trace record and its fulfillment parameters. */
public final class Attribute extends zzacw<Attribute, AttributeBuilder> implements zzaei {
  static final Attribute DEFAULT_INSTANCE = new Attribute();

  TraceRecord option;
  zzadd<FulfillmentParam> params = zzacw.zzE();
  String name = "";

  static {
    zzacw.zzM(Attribute.class, DEFAULT_INSTANCE);
  }

  private Attribute() {}

  static void access$4300(Attribute message, TraceRecord value) {
    value.getClass();
    message.option = value;
  }

  /**
   * A null value throws from getClass() before anything changes. When params.zzc() is false, the
   * list is first replaced by zzF(params), and then the value is appended.
   */
  static void access$4400(Attribute message, FulfillmentParam value) {
    value.getClass();
    if (!message.params.zzc()) {
      message.params = zzacw.zzF(message.params);
    }
    message.params.add(value);
  }

  static void access$4600(Attribute message, String value) {
    value.getClass();
    message.name = value;
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // The argument is shifted down by one: 4 gives a new Attribute, 5 a builder and 6
    // DEFAULT_INSTANCE, while any other value gives null.
    switch (methodToInvoke - 1) {
      case 3:
        return new Attribute();
      case 4:
        return new AttributeBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
