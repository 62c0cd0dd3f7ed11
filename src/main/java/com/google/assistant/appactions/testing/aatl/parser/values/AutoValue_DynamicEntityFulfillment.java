package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;

/**
 * Holds only the two lists. build() assigns both, so neither is ever null.
 */
final class AutoValue_DynamicEntityFulfillment extends DynamicEntityFulfillment {

  private final zzpy<CapabilityParameter> capabilityParameterList;
  private final zzpy<ShortcutExtra> extraList;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicEntityFulfillment) {
      DynamicEntityFulfillment that = (DynamicEntityFulfillment) o;
      return this.capabilityParameterList.equals(that.capabilityParameterList())
          && this.extraList.equals(that.extraList());
    }
    return false;
  }

  /**
   * With two fields the hash is ((1 * 1000003) ^ a) * 1000003 ^ b, where a and b are the two list
   * hashes. Swapping the fields changes the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DynamicEntityFulfillment{"
        + "capabilityParameterList=" + capabilityParameterList
        + ", extraList=" + extraList
        + "}";
  }

  private AutoValue_DynamicEntityFulfillment(
      zzpy<CapabilityParameter> capabilityParameterList,
      zzpy<ShortcutExtra> extraList) {
    this.capabilityParameterList = capabilityParameterList;
    this.extraList = extraList;
  }

  @Override
  public zzpy<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public zzpy<ShortcutExtra> extraList() {
    return extraList;
  }

  static final class Builder extends DynamicEntityFulfillment.Builder {
    private zzpv<CapabilityParameter> capabilityParameterListBuilder$;
    private zzpy<CapabilityParameter> capabilityParameterList;
    private zzpv<ShortcutExtra> extraListBuilder$;
    private zzpy<ShortcutExtra> extraList;
    Builder() {
    }
    /**
     * The list builder is created on the first call and reused afterwards, so items added across
     * calls end up in one list.
     */
    @Override
    public zzpv<CapabilityParameter> capabilityParameterListBuilder() {
      if (capabilityParameterListBuilder$ == null) {
        capabilityParameterListBuilder$ = new zzpv<>();
      }
      return capabilityParameterListBuilder$;
    }
    @Override
    public zzpv<ShortcutExtra> extraListBuilder() {
      if (extraListBuilder$ == null) {
        extraListBuilder$ = new zzpv<>();
      }
      return extraListBuilder$;
    }
    /**
     * A requested list builder always supplies the list, even if nothing was added to it. An
     * untouched one leaves the field to fall back to zzpy.zzl().
     */
    @Override
    public DynamicEntityFulfillment build() {
      if (capabilityParameterListBuilder$ != null) {
        this.capabilityParameterList = capabilityParameterListBuilder$.zzh();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = zzpy.zzl();
      }
      if (extraListBuilder$ != null) {
        this.extraList = extraListBuilder$.zzh();
      } else if (this.extraList == null) {
        this.extraList = zzpy.zzl();
      }
      return new AutoValue_DynamicEntityFulfillment(
          this.capabilityParameterList,
          this.extraList);
    }
  }

}
