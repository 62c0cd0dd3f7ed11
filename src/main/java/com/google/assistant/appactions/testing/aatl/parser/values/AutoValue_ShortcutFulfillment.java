package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;

/**
 * Wraps a single list of capability parameters, so equality and hash depend on that list alone.
 */
final class AutoValue_ShortcutFulfillment extends ShortcutFulfillment {

  private final zzpy<CapabilityParameter> capabilityParameterList;

  private AutoValue_ShortcutFulfillment(
      zzpy<CapabilityParameter> capabilityParameterList) {
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public zzpy<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public String toString() {
    return "ShortcutFulfillment{"
        + "capabilityParameterList=" + capabilityParameterList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShortcutFulfillment) {
      ShortcutFulfillment that = (ShortcutFulfillment) o;
      return (this.capabilityParameterList.equals(that.capabilityParameterList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 ^ list.hashCode(). A list hashing to 5 gives 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.capabilityParameterList.hashCode();
    return h$;
  }

  static final class Builder extends ShortcutFulfillment.Builder {
    private zzpy<CapabilityParameter> capabilityParameterList;
    private zzpv<CapabilityParameter> capabilityParameterListBuilder;
    @Override
    public zzpv<CapabilityParameter> capabilityParameterListBuilder() {
      if (capabilityParameterListBuilder == null) {
        capabilityParameterListBuilder = new zzpv<CapabilityParameter>();
      }
      return capabilityParameterListBuilder;
    }
    @Override
    public ShortcutFulfillment build() {
      // The builder, if requested, wins on every build() call. A list never requested falls back
      // to zzl(), so build() works with nothing added.
      if (capabilityParameterListBuilder != null) {
        capabilityParameterList = capabilityParameterListBuilder.zzh();
      } else if (capabilityParameterList == null) {
        capabilityParameterList = zzpy.<CapabilityParameter>zzl();
      }
      return new AutoValue_ShortcutFulfillment(
          capabilityParameterList);
    }
  }

}
