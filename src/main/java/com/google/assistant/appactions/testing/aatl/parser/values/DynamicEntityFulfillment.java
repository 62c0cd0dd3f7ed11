package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;

/**
 * Represents dynamic entity fulfillment inlined into capability.
 */
public abstract class DynamicEntityFulfillment {
  /**
   * Holds only lists, with no id or target fields, unlike the intent and service fulfillments.
   */
  public abstract zzpy<CapabilityParameter> capabilityParameterList();

  public abstract zzpy<ShortcutExtra> extraList();

  public static DynamicEntityFulfillment.Builder builder() {
    return new AutoValue_DynamicEntityFulfillment.Builder();
  }

  /** Builder for DynamicEntityFulfillment. */
  public abstract static class Builder {

    public abstract zzpv<CapabilityParameter> capabilityParameterListBuilder();

    public abstract zzpv<ShortcutExtra> extraListBuilder();

    public abstract DynamicEntityFulfillment build();

    /**
     * Both add methods rely on their list-builder accessor returning the same builder each time.
     */
    public Builder addCapabilityParameter(CapabilityParameter value) {
      capabilityParameterListBuilder().zze(value);
      return this;
    }

    public Builder addExtra(ShortcutExtra value) {
      extraListBuilder().zze(value);
      return this;
    }
  }
}
