/*
 * Models a parsed shortcut as an immutable value built step by step: scalar fields come through
 * setters that wrap each value in Optional, and lists come through builders handed out on request.
 * build() turns the list builders into ImmutableLists and passes everything to the private
 * constructor. equals, hashCode and toString then work over all seven fields in one fixed order.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * One shortcut: an optional id, labels, intent and enabled value, plus lists of capability
 * bindings and extras. Absent scalar fields are Optional.empty(). A list never touched through its
 * builder falls back to ImmutableList.of().
 */
final class AutoValue_Shortcut extends Shortcut {

  private final Optional<ResourceValue> shortcutId;

  private final Optional<ResourceValue> shortLabel;

  private final Optional<ResourceValue> longLabel;

  /**
   * Unlike the other scalar fields this holds a ShortcutIntent rather than a ResourceValue, so its
   * equality and hash come from ShortcutIntent.
   */
  private final Optional<ShortcutIntent> shortcutIntent;

  private final ImmutableList<CapabilityBinding> capabilityBindingList;

  private final ImmutableList<ShortcutExtra> extraList;

  private final Optional<ResourceValue> enabled;

  private AutoValue_Shortcut(
      Optional<ResourceValue> shortcutId,
      Optional<ResourceValue> shortLabel,
      Optional<ResourceValue> longLabel,
      Optional<ShortcutIntent> shortcutIntent,
      ImmutableList<CapabilityBinding> capabilityBindingList,
      ImmutableList<ShortcutExtra> extraList,
      Optional<ResourceValue> enabled) {
    this.shortcutId = shortcutId;
    this.shortLabel = shortLabel;
    this.longLabel = longLabel;
    this.shortcutIntent = shortcutIntent;
    this.capabilityBindingList = capabilityBindingList;
    this.extraList = extraList;
    this.enabled = enabled;
  }

  @Override
  public Optional<ResourceValue> shortcutId() {
    return shortcutId;
  }

  @Override
  public Optional<ResourceValue> shortLabel() {
    return shortLabel;
  }

  @Override
  public Optional<ResourceValue> longLabel() {
    return longLabel;
  }

  @Override
  public Optional<ShortcutIntent> shortcutIntent() {
    return shortcutIntent;
  }

  @Override
  public ImmutableList<CapabilityBinding> capabilityBindingList() {
    return capabilityBindingList;
  }

  @Override
  public ImmutableList<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public Optional<ResourceValue> enabled() {
    return enabled;
  }

  @Override
  public String toString() {
    return "Shortcut{"
        + "shortcutId=" + shortcutId + ", "
        + "shortLabel=" + shortLabel + ", "
        + "longLabel=" + longLabel + ", "
        + "shortcutIntent=" + shortcutIntent + ", "
        + "capabilityBindingList=" + capabilityBindingList + ", "
        + "extraList=" + extraList + ", "
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Shortcut qualifies; fields are compared in declaration order and the chain stops at the
    // first mismatch. The two list fields compare element by element, so reordered bindings or
    // extras make two shortcuts unequal.
    if (o instanceof Shortcut) {
      Shortcut that = (Shortcut) o;
      return (this.shortcutId.equals(that.shortcutId()))
           && (this.shortLabel.equals(that.shortLabel()))
           && (this.longLabel.equals(that.longLabel()))
           && (this.shortcutIntent.equals(that.shortcutIntent()))
           && (this.capabilityBindingList.equals(that.capabilityBindingList()))
           && (this.extraList.equals(that.extraList()))
           && (this.enabled.equals(that.enabled()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seven rounds of multiply by 1000003 then XOR, in the same field order as equals. For a
    // shortcut with nothing set, the scalar rounds XOR in 0 from each empty Optional and the two
    // list rounds XOR in 1 from each empty list. Equal objects must give equal hashes, so a field
    // added to equals needs a round here too.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.shortcutId.hashCode();
    h$ *= 1000003;
    h$ ^= this.shortLabel.hashCode();
    h$ *= 1000003;
    h$ ^= this.longLabel.hashCode();
    h$ *= 1000003;
    h$ ^= this.shortcutIntent.hashCode();
    h$ *= 1000003;
    h$ ^= this.capabilityBindingList.hashCode();
    h$ *= 1000003;
    h$ ^= this.extraList.hashCode();
    h$ *= 1000003;
    h$ ^= this.enabled.hashCode();
    return h$;
  }

  static final class Builder extends Shortcut.Builder {
    /**
     * Scalars start as Optional.empty(), so an unset field reads as empty and build() passes them
     * through without checks.
     */
    private Optional<ResourceValue> shortcutId = Optional.empty();
    private Optional<ResourceValue> shortLabel = Optional.empty();
    private Optional<ResourceValue> longLabel = Optional.empty();
    private Optional<ShortcutIntent> shortcutIntent = Optional.empty();
    private ImmutableList<CapabilityBinding> capabilityBindingList;
    private ImmutableList.Builder<CapabilityBinding> capabilityBindingListBuilder;
    private ImmutableList<ShortcutExtra> extraList;
    private ImmutableList.Builder<ShortcutExtra> extraListBuilder;
    private Optional<ResourceValue> enabled = Optional.empty();
    @Override
    public Shortcut.Builder setShortcutId(ResourceValue shortcutId) {
      // Optional.of throws NullPointerException for null, so an absent id is expressed by skipping
      // this setter; calling it twice keeps only the second value.
      this.shortcutId = Optional.of(shortcutId);
      return this;
    }
    @Override
    public Shortcut.Builder setShortLabel(ResourceValue shortLabel) {
      this.shortLabel = Optional.of(shortLabel);
      return this;
    }
    @Override
    public Shortcut.Builder setLongLabel(ResourceValue longLabel) {
      this.longLabel = Optional.of(longLabel);
      return this;
    }
    @Override
    public Shortcut.Builder setShortcutIntent(ShortcutIntent shortcutIntent) {
      this.shortcutIntent = Optional.of(shortcutIntent);
      return this;
    }
    @Override
    public ImmutableList.Builder<CapabilityBinding> capabilityBindingListBuilder() {
      if (capabilityBindingListBuilder == null) {
        capabilityBindingListBuilder = new ImmutableList.Builder<CapabilityBinding>();
      }
      return capabilityBindingListBuilder;
    }
    @Override
    public ImmutableList.Builder<ShortcutExtra> extraListBuilder() {
      if (extraListBuilder == null) {
        extraListBuilder = new ImmutableList.Builder<ShortcutExtra>();
      }
      return extraListBuilder;
    }
    @Override
    public Shortcut.Builder setEnabled(ResourceValue enabled) {
      // Holds the enabled value as a ResourceValue like the labels, not as a boolean, so it is
      // compared by ResourceValue equality.
      this.enabled = Optional.of(enabled);
      return this;
    }
    @Override
    public Shortcut build() {
      // Only the lists need work here; the scalar fields already hold Optional values and go to
      // the constructor as they are.
      if (capabilityBindingListBuilder != null) {
        capabilityBindingList = capabilityBindingListBuilder.build();
      } else if (capabilityBindingList == null) {
        capabilityBindingList = ImmutableList.<CapabilityBinding>of();
      }
      if (extraListBuilder != null) {
        extraList = extraListBuilder.build();
      } else if (extraList == null) {
        extraList = ImmutableList.<ShortcutExtra>of();
      }
      return new AutoValue_Shortcut(
          this.shortcutId,
          this.shortLabel,
          this.longLabel,
          this.shortcutIntent,
          capabilityBindingList,
          extraList,
          this.enabled);
    }
  }

}
