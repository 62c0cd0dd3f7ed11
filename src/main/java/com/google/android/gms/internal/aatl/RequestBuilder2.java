package com.google.android.gms.internal.aatl;

/**
 * Builder for {@link Attribute}
 */
public final class RequestBuilder2 extends zzacq<Attribute, RequestBuilder2> implements zzaei {
  private RequestBuilder2() {
    super(Attribute.DEFAULT_INSTANCE);
  }

  public RequestBuilder2 addParam(FulfillmentParam value) {
    zzr();
    Attribute.access$4400((Attribute) zza, value);
    return this;
  }

  public RequestBuilder2 setOption(TraceRecord value) {
    zzr();
    Attribute.access$4300((Attribute) zza, value);
    return this;
  }

  public RequestBuilder2 setName(String value) {
    zzr();
    Attribute.access$4600((Attribute) zza, value);
    return this;
  }

  RequestBuilder2(FulfillmentSwitchMap unused) {
    super(Attribute.DEFAULT_INSTANCE);
  }
}
