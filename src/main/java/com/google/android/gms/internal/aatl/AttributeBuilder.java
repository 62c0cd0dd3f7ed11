/*
 * Builds an Attribute. Each setter calls zzr(), passes zza (the message being built) to the
 * matching static Attribute access method, and returns this for chaining.
 */
package com.google.android.gms.internal.aatl;

/**
 * Builder for {@link Attribute}
 */
public final class AttributeBuilder extends zzacq<Attribute, AttributeBuilder> implements zzaei {
  private AttributeBuilder() {
    super(Attribute.DEFAULT_INSTANCE);
  }

  public AttributeBuilder addParam(FulfillmentParam value) {
    zzr();
    Attribute.access$4400(zza, value);
    return this;
  }

  public AttributeBuilder setOption(TraceRecord value) {
    zzr();
    Attribute.access$4300(zza, value);
    return this;
  }

  public AttributeBuilder setName(String value) {
    zzr();
    Attribute.access$4600(zza, value);
    return this;
  }

  /**
   * Attribute.zzb calls this with null, and the argument is ignored.
   */
  AttributeBuilder(FulfillmentSwitchMap unused) {
    super(Attribute.DEFAULT_INSTANCE);
  }
}
