package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * App widget entry with an optional id and target class and two lists. build() always fills both
 * lists.
 */
final class AutoValue_CapabilityAppWidget extends CapabilityAppWidget {

  private final Optional<ResourceValue> id;

  private final Optional<ResourceValue> targetClass;

  private final zzpy<ShortcutExtra> extraList;

  private final zzpy<CapabilityParameter> capabilityParameterList;

  private AutoValue_CapabilityAppWidget(
      Optional<ResourceValue> id,
      Optional<ResourceValue> targetClass,
      zzpy<ShortcutExtra> extraList,
      zzpy<CapabilityParameter> capabilityParameterList) {
    this.id = id;
    this.targetClass = targetClass;
    this.extraList = extraList;
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public zzpy<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public zzpy<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public Optional<ResourceValue> id() {
    return id;
  }

  @Override
  public Optional<ResourceValue> targetClass() {
    return targetClass;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CapabilityAppWidget with equal accessor values is equal, regardless of its class.
    if (o instanceof CapabilityAppWidget) {
      CapabilityAppWidget that = (CapabilityAppWidget) o;
      return (this.id.equals(that.id()))
           && (this.targetClass.equals(that.targetClass()))
           && (this.extraList.equals(that.extraList()))
           && (this.capabilityParameterList.equals(that.capabilityParameterList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are combined in declaration order as multiply by 1000003, then xor. An empty Optional
    // adds 0, so an absent id leaves h$ at 1000003. This must use the same fields as equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= targetClass.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CapabilityAppWidget{"
        + "id=" + id + ", "
        + "targetClass=" + targetClass + ", "
        + "extraList=" + extraList + ", "
        + "capabilityParameterList=" + capabilityParameterList
        + "}";
  }

  static final class Builder extends CapabilityAppWidget.Builder {

    private Optional<ResourceValue> id = Optional.empty();

    private Optional<ResourceValue> targetClass = Optional.empty();

    private zzpy<ShortcutExtra> extraList;

    private zzpv<ShortcutExtra> extraListBuilder;

    private zzpy<CapabilityParameter> capabilityParameterList;

    private zzpv<CapabilityParameter> capabilityParameterListBuilder;

    @Override
    public CapabilityAppWidget build() {
      // Each list is resolved on its own: a requested builder wins over a held list, and with
      // neither the zzpy.zzl() value is used. Asking for a builder and adding nothing still
      // replaces the held list.
      if (extraListBuilder != null) {
        this.extraList = extraListBuilder.zzh();
      } else if (this.extraList == null) {
        this.extraList = zzpy.zzl();
      }
      if (capabilityParameterListBuilder != null) {
        this.capabilityParameterList = capabilityParameterListBuilder.zzh();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = zzpy.zzl();
      }
      return new AutoValue_CapabilityAppWidget(id, targetClass, extraList, capabilityParameterList);
    }

    @Override
    public zzpv<CapabilityParameter> capabilityParameterListBuilder() {
      if (capabilityParameterListBuilder == null) {
        capabilityParameterListBuilder = new zzpv<CapabilityParameter>();
      }
      return capabilityParameterListBuilder;
    }

    @Override
    public zzpv<ShortcutExtra> extraListBuilder() {
      // Same lazy, single-instance rule as the parameter builder.
      if (extraListBuilder == null) {
        extraListBuilder = new zzpv<ShortcutExtra>();
      }
      return extraListBuilder;
    }

    @Override
    public CapabilityAppWidget.Builder setId(ResourceValue id) {
      // Optional.of throws NullPointerException for null; to leave id absent, do not call this.
      this.id = Optional.of(id);
      return this;
    }

    @Override
    public CapabilityAppWidget.Builder setTargetClass(ResourceValue targetClass) {
      this.targetClass = Optional.of(targetClass);
      return this;
    }

  }

}
