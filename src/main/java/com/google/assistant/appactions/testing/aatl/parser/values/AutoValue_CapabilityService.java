/*
 * Holds an immutable capability service value: an optional id and name plus immutable lists of
 * CapabilityParameter and ShortcutExtra entries. The nested Builder sets id and name through
 * setters that wrap them in Optional. It fills each list through an ImmutableList.Builder created
 * on first request, and build() settles both lists before calling the private constructor. equals,
 * hashCode and toString read the same four fields in the same order.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityService extends CapabilityService {

  private final Optional<ResourceValue> id;
  private final Optional<ResourceValue> name;
  private final ImmutableList<CapabilityParameter> capabilityParameterList;
  private final ImmutableList<ShortcutExtra> extraList;

  /**
   * Accepts any CapabilityService with equal id, name and lists. List equality is delegated to
   * ImmutableList's equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityService) {
      CapabilityService that = (CapabilityService) o;
      return this.id.equals(that.id())
          && this.name.equals(that.name())
          && this.capabilityParameterList.equals(that.capabilityParameterList())
          && this.extraList.equals(that.extraList());
    }
    return false;
  }

  /**
   * Feeds the fields in declaration order, multiplying the running value by 1000003 before XOR-ing
   * each hash. Because of that multiplication, moving a value from one field to another generally
   * changes the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Lists print through ImmutableList's toString, so an empty list shows as [].
    return "CapabilityService{"
        + "id=" + id
        + ", name=" + name
        + ", capabilityParameterList=" + capabilityParameterList
        + ", extraList=" + extraList
        + "}";
  }

  /**
   * Private; only Builder.build() calls it, and only after both lists are non-null.
   */
  private AutoValue_CapabilityService(
      Optional<ResourceValue> id,
      Optional<ResourceValue> name,
      ImmutableList<CapabilityParameter> capabilityParameterList,
      ImmutableList<ShortcutExtra> extraList) {
    this.id = id;
    this.name = name;
    this.capabilityParameterList = capabilityParameterList;
    this.extraList = extraList;
  }

  @Override
  public Optional<ResourceValue> id() {
    return id;
  }

  @Override
  public Optional<ResourceValue> name() {
    return name;
  }

  @Override
  public ImmutableList<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public ImmutableList<ShortcutExtra> extraList() {
    return extraList;
  }

  static final class Builder extends CapabilityService.Builder {
    private Optional<ResourceValue> id = Optional.empty();
    private Optional<ResourceValue> name = Optional.empty();
    private ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder$;
    private ImmutableList<CapabilityParameter> capabilityParameterList;
    private ImmutableList.Builder<ShortcutExtra> extraListBuilder$;
    private ImmutableList<ShortcutExtra> extraList;
    Builder() {
    }
    /**
     * Optional.of throws NullPointerException on null; an unset id or name stays Optional.empty().
     */
    @Override
    public CapabilityService.Builder setId(ResourceValue id) {
      this.id = Optional.of(id);
      return this;
    }
    @Override
    public CapabilityService.Builder setName(ResourceValue name) {
      this.name = Optional.of(name);
      return this;
    }
    @Override
    public ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder() {
      if (capabilityParameterListBuilder$ == null) {
        capabilityParameterListBuilder$ = new ImmutableList.Builder<>();
      }
      return capabilityParameterListBuilder$;
    }
    @Override
    public ImmutableList.Builder<ShortcutExtra> extraListBuilder() {
      if (extraListBuilder$ == null) {
        extraListBuilder$ = new ImmutableList.Builder<>();
      }
      return extraListBuilder$;
    }
    /**
     * Each list comes from its builder's contents if that builder was requested. Otherwise it
     * falls back to ImmutableList.of() when nothing was stored.
     */
    @Override
    public CapabilityService build() {
      // Elements added to a list builder after one build() appear in the next, since the list is
      // rebuilt each time. A list defaulted once with no builder is kept for later builds.
      if (capabilityParameterListBuilder$ != null) {
        this.capabilityParameterList = capabilityParameterListBuilder$.build();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = ImmutableList.of();
      }
      if (extraListBuilder$ != null) {
        this.extraList = extraListBuilder$.build();
      } else if (this.extraList == null) {
        this.extraList = ImmutableList.of();
      }
      return new AutoValue_CapabilityService(
          this.id,
          this.name,
          this.capabilityParameterList,
          this.extraList);
    }
  }

}
