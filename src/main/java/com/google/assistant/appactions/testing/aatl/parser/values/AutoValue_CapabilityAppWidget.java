/*
 * Stores an immutable CapabilityAppWidget value: an optional id and target class, plus ordered
 * lists of ShortcutExtra and CapabilityParameter entries. The nested Builder keeps both optionals
 * empty until their setters run, and exposes each list through its own lazily created
 * ImmutableList.Builder. build() resolves the two lists independently, each to its builder's
 * contents or to an empty list, then calls the private constructor. equals, hashCode and toString
 * cover the four fields in declaration order.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityAppWidget extends CapabilityAppWidget {

  private final Optional<ResourceValue> id;

  private final Optional<ResourceValue> targetClass;

  /**
   * Order comes from the extraList builder, and equality is element by element, so reordered
   * extras make two widgets unequal.
   */
  private final ImmutableList<ShortcutExtra> extraList;

  private final ImmutableList<CapabilityParameter> capabilityParameterList;

  private AutoValue_CapabilityAppWidget(
      Optional<ResourceValue> id,
      Optional<ResourceValue> targetClass,
      ImmutableList<ShortcutExtra> extraList,
      ImmutableList<CapabilityParameter> capabilityParameterList) {
    this.id = id;
    this.targetClass = targetClass;
    this.extraList = extraList;
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public ImmutableList<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public ImmutableList<ShortcutExtra> extraList() {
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
    if (o instanceof CapabilityAppWidget) {
      CapabilityAppWidget that = (CapabilityAppWidget) o;
      // Reads the other side through its accessors, so any CapabilityAppWidget with equal id,
      // target class and equal lists in the same order matches.
      return (this.id.equals(that.id()))
           && (this.targetClass.equals(that.targetClass()))
           && (this.extraList.equals(that.extraList()))
           && (this.capabilityParameterList.equals(that.capabilityParameterList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both optionals empty, the first two XOR steps add 0, so only the two list hashes mix
    // into the multiplied running value; moving an entry between the lists changes the result.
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

    private ImmutableList<ShortcutExtra> extraList;

    private ImmutableList.Builder<ShortcutExtra> extraListBuilder;

    private ImmutableList<CapabilityParameter> capabilityParameterList;

    private ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder;

    @Override
    public CapabilityAppWidget build() {
      // Each list is resolved on its own: a requested builder wins over a held list, and with
      // neither the ImmutableList.of() value is used. Asking for a builder and adding nothing still
      // replaces the held list.
      if (extraListBuilder != null) {
        this.extraList = extraListBuilder.build();
      } else if (this.extraList == null) {
        this.extraList = ImmutableList.of();
      }
      if (capabilityParameterListBuilder != null) {
        this.capabilityParameterList = capabilityParameterListBuilder.build();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = ImmutableList.of();
      }
      return new AutoValue_CapabilityAppWidget(id, targetClass, extraList, capabilityParameterList);
    }

    @Override
    public ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder() {
      // Lazily creates the parameter-list builder and returns the same instance afterwards; it
      // does not touch the extra-list builder, so one list can come from a builder while the other
      // defaults to empty.
      if (capabilityParameterListBuilder == null) {
        capabilityParameterListBuilder = new ImmutableList.Builder<CapabilityParameter>();
      }
      return capabilityParameterListBuilder;
    }

    @Override
    public ImmutableList.Builder<ShortcutExtra> extraListBuilder() {
      // Same single-instance rule as the parameter builder, so extras added across several calls
      // collect in one list.
      if (extraListBuilder == null) {
        extraListBuilder = new ImmutableList.Builder<ShortcutExtra>();
      }
      return extraListBuilder;
    }

    @Override
    public CapabilityAppWidget.Builder setId(ResourceValue id) {
      // Optional.of throws NullPointerException for null; a later call replaces the earlier id.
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
