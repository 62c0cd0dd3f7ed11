package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;

/** Represents Android Shortcuts fulfillment info */
public abstract class ShortcutFulfillment {

  /**
   * Carries only parameters, with no extras list, unlike the other fulfillment kinds.
   */
  public abstract zzpy<CapabilityParameter> capabilityParameterList();

  public static ShortcutFulfillment.Builder builder() {
    return new AutoValue_ShortcutFulfillment.Builder();
  }

  /** Builder for ShortcutFulfillment. */
  public abstract static class Builder {
    public abstract zzpv<CapabilityParameter> capabilityParameterListBuilder();

    public abstract ShortcutFulfillment build();

    public Builder addCapabilityParameter(CapabilityParameter value) {
      capabilityParameterListBuilder().zze(value);
      return this;
    }
  }
}
