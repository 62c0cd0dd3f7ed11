/*
 * Message holding an attributes map, a name and two lists, values and tags, all empty in a new
 * instance; FulfillmentSpecBuilder fills it, and newBuilder obtains one from DEFAULT_INSTANCE via
 * zzy().
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A message with a string map, a name and two repeated fields. */
public final class FulfillmentSpec extends zzacw<FulfillmentSpec, FulfillmentSpecBuilder> 
        implements zzaei {
  static final FulfillmentSpec DEFAULT_INSTANCE = new FulfillmentSpec();

  zzaeb attributes;
  String name;
  zzadd values;
  zzadd tags;

  private FulfillmentSpec() {
    this.attributes = zzaeb.zza();
    this.name = "";
    this.tags = zzacw.zzE();
    this.values = zzacw.zzE();
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // Dispatches on methodToInvoke minus one, e.g. 5 gives case 4 and a new builder, 6 returns
    // DEFAULT_INSTANCE, and 2 or any unlisted value returns null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return zzJ(DEFAULT_INSTANCE, "", new Object[] {"", "", MapEntryDefaults.TYPE_DEFAULT, "", ""});
      case 3:
        return new FulfillmentSpec();
      case 4:
        return new FulfillmentSpecBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    zzacw.zzM(FulfillmentSpec.class, DEFAULT_INSTANCE);
  }

  public static FulfillmentSpecBuilder newBuilder() {
    return DEFAULT_INSTANCE.zzy();
  }

  /**
   * Attributes come back as a read-only view, while getValues and getTags return the stored lists
   * themselves.
   */
  public Map getAttributes() {
    return Collections.unmodifiableMap(this.attributes);
  }

  public static FulfillmentSpec getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public String getName() {
    return this.name;
  }

  public List getValues() {
    return this.values;
  }

  public List getTags() {
    return this.tags;
  }
}
