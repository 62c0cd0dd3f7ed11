/*
 * Holds an immutable capability intent value: six optional ResourceValue fields, two immutable
 * lists, an optional zzajy and one more optional ResourceValue. Instances come only from the
 * nested Builder, whose build() hands its current state to the private constructor. Setters wrap
 * each argument in Optional, and the two lists are filled through ImmutableList.Builder objects
 * that are created on first request. equals, hashCode and toString walk the same ten fields in the
 * same order, so a field added to one must also be added to the other two and to the constructor.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzajy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * Final, and the accessors below return the stored references as they are.
 */
final class AutoValue_CapabilityIntent extends CapabilityIntent {

  /**
   * In instances from the builder these Optional fields are empty rather than null when a value
   * was not set, because the builder starts each one at Optional.empty().
   */
  private final Optional<ResourceValue> id;
  private final Optional<ResourceValue> action;
  private final Optional<ResourceValue> targetClass;
  private final Optional<ResourceValue> targetPackage;
  private final Optional<ResourceValue> data;
  private final Optional<ResourceValue> urlTemplate;
  /**
   * Non-null in built instances, since build() substitutes ImmutableList.of() when nothing else
   * supplied the list.
   */
  private final ImmutableList<ShortcutExtra> extraList;
  private final ImmutableList<CapabilityParameter> capabilityParameterList;
  private final Optional<zzajy> fulfillmentMode;
  private final Optional<ResourceValue> supportsForegroundAppInteraction;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CapabilityIntent, not only this class, reading the other side through its
    // accessors; the && chain stops at the first field that differs.
    if (o instanceof CapabilityIntent) {
      CapabilityIntent that = (CapabilityIntent) o;
      return this.id.equals(that.id())
          && this.action.equals(that.action())
          && this.targetClass.equals(that.targetClass())
          && this.targetPackage.equals(that.targetPackage())
          && this.data.equals(that.data())
          && this.urlTemplate.equals(that.urlTemplate())
          && this.extraList.equals(that.extraList())
          && this.capabilityParameterList.equals(that.capabilityParameterList())
          && this.fulfillmentMode.equals(that.fulfillmentMode())
          && this.supportsForegroundAppInteraction.equals(that.supportsForegroundAppInteraction());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order: multiply the running value by 1000003, then XOR the
    // next field's hash, letting int overflow wrap. Equal objects get equal hashes because equals
    // reads the same fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= targetClass.hashCode();
    h$ *= 1000003;
    h$ ^= targetPackage.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= urlTemplate.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    h$ *= 1000003;
    h$ ^= fulfillmentMode.hashCode();
    h$ *= 1000003;
    h$ ^= supportsForegroundAppInteraction.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Optional fields print in Optional's own form, so an unset field shows as Optional.empty
    // rather than being dropped.
    return "CapabilityIntent{"
        + "id=" + id
        + ", action=" + action
        + ", targetClass=" + targetClass
        + ", targetPackage=" + targetPackage
        + ", data=" + data
        + ", urlTemplate=" + urlTemplate
        + ", extraList=" + extraList
        + ", capabilityParameterList=" + capabilityParameterList
        + ", fulfillmentMode=" + fulfillmentMode
        + ", supportsForegroundAppInteraction=" + supportsForegroundAppInteraction
        + "}";
  }

  /**
   * Private, so Builder.build() is the only way in; it stores the arguments without null checks or
   * copying.
   */
  private AutoValue_CapabilityIntent(
      Optional<ResourceValue> id,
      Optional<ResourceValue> action,
      Optional<ResourceValue> targetClass,
      Optional<ResourceValue> targetPackage,
      Optional<ResourceValue> data,
      Optional<ResourceValue> urlTemplate,
      ImmutableList<ShortcutExtra> extraList,
      ImmutableList<CapabilityParameter> capabilityParameterList,
      Optional<zzajy> fulfillmentMode,
      Optional<ResourceValue> supportsForegroundAppInteraction) {
    this.id = id;
    this.action = action;
    this.targetClass = targetClass;
    this.targetPackage = targetPackage;
    this.data = data;
    this.urlTemplate = urlTemplate;
    this.extraList = extraList;
    this.capabilityParameterList = capabilityParameterList;
    this.fulfillmentMode = fulfillmentMode;
    this.supportsForegroundAppInteraction = supportsForegroundAppInteraction;
  }

  @Override
  public Optional<ResourceValue> id() {
    return id;
  }

  @Override
  public Optional<ResourceValue> action() {
    return action;
  }

  @Override
  public Optional<ResourceValue> targetClass() {
    return targetClass;
  }

  @Override
  public Optional<ResourceValue> targetPackage() {
    return targetPackage;
  }

  @Override
  public Optional<ResourceValue> data() {
    return data;
  }

  @Override
  public Optional<ResourceValue> urlTemplate() {
    return urlTemplate;
  }

  @Override
  public ImmutableList<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public ImmutableList<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public Optional<zzajy> fulfillmentMode() {
    return fulfillmentMode;
  }

  @Override
  public Optional<ResourceValue> supportsForegroundAppInteraction() {
    return supportsForegroundAppInteraction;
  }

  /**
   * Holds mutable state without synchronization; each setter replaces the earlier value, so the
   * last call for a field wins.
   */
  static final class Builder extends CapabilityIntent.Builder {
    private Optional<ResourceValue> id = Optional.empty();
    private Optional<ResourceValue> action = Optional.empty();
    private Optional<ResourceValue> targetClass = Optional.empty();
    private Optional<ResourceValue> targetPackage = Optional.empty();
    private Optional<ResourceValue> data = Optional.empty();
    private Optional<ResourceValue> urlTemplate = Optional.empty();
    /**
     * Stays null until extraListBuilder() is first called, and build() uses that null to choose
     * between this builder's contents and the stored list.
     */
    private ImmutableList.Builder<ShortcutExtra> extraListBuilder$;
    private ImmutableList<ShortcutExtra> extraList;
    private ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder$;
    private ImmutableList<CapabilityParameter> capabilityParameterList;
    private Optional<zzajy> fulfillmentMode = Optional.empty();
    private Optional<ResourceValue> supportsForegroundAppInteraction = Optional.empty();
    Builder() {
    }
    @Override
    public CapabilityIntent.Builder setId(ResourceValue id) {
      this.id = Optional.of(id);
      return this;
    }
    @Override
    public CapabilityIntent.Builder setAction(ResourceValue action) {
      this.action = Optional.of(action);
      return this;
    }
    @Override
    public CapabilityIntent.Builder setTargetClass(ResourceValue targetClass) {
      this.targetClass = Optional.of(targetClass);
      return this;
    }
    @Override
    public CapabilityIntent.Builder setTargetPackage(ResourceValue targetPackage) {
      this.targetPackage = Optional.of(targetPackage);
      return this;
    }
    @Override
    public CapabilityIntent.Builder setData(ResourceValue data) {
      this.data = Optional.of(data);
      return this;
    }
    @Override
    public CapabilityIntent.Builder setUrlTemplate(ResourceValue urlTemplate) {
      this.urlTemplate = Optional.of(urlTemplate);
      return this;
    }
    @Override
    public ImmutableList.Builder<ShortcutExtra> extraListBuilder() {
      if (extraListBuilder$ == null) {
        extraListBuilder$ = new ImmutableList.Builder<>();
      }
      return extraListBuilder$;
    }
    @Override
    public ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder() {
      if (capabilityParameterListBuilder$ == null) {
        capabilityParameterListBuilder$ = new ImmutableList.Builder<>();
      }
      return capabilityParameterListBuilder$;
    }
    @Override
    public CapabilityIntent.Builder setFulfillmentMode(zzajy fulfillmentMode) {
      this.fulfillmentMode = Optional.of(fulfillmentMode);
      return this;
    }
    @Override
    public CapabilityIntent.Builder setSupportsForegroundAppInteraction(ResourceValue supportsForegroundAppInteraction) {
      this.supportsForegroundAppInteraction = Optional.of(supportsForegroundAppInteraction);
      return this;
    }
    @Override
    public Optional<ResourceValue> urlTemplate() {
      return urlTemplate;
    }
    /**
     * Each list comes from its builder if one was requested. Otherwise it falls back to ImmutableList.of()
     * when no list is stored. The result is written back, so a later build() without a list
     * builder reuses the same list.
     */
    @Override
    public CapabilityIntent build() {
      // A requested builder wins even when nothing was added, giving an empty list. Each build()
      // rebuilds from the same builder, so elements added after one build() appear in the next
      // while earlier instances keep their lists.
      if (extraListBuilder$ != null) {
        this.extraList = extraListBuilder$.build();
      } else if (this.extraList == null) {
        this.extraList = ImmutableList.of();
      }
      if (capabilityParameterListBuilder$ != null) {
        this.capabilityParameterList = capabilityParameterListBuilder$.build();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = ImmutableList.of();
      }
      // The Optional values held now are passed in, so setter calls made later replace the
      // builder's references and do not change this instance.
      return new AutoValue_CapabilityIntent(
          this.id,
          this.action,
          this.targetClass,
          this.targetPackage,
          this.data,
          this.urlTemplate,
          this.extraList,
          this.capabilityParameterList,
          this.fulfillmentMode,
          this.supportsForegroundAppInteraction);
    }
  }

}
