/*
 * Immutable value implementation of ShortcutIntent that holds five optional ResourceValue
 * properties and an ordered list of ShortcutExtra entries. Callers reach it only through the
 * nested Builder: setters wrap each value in an Optional, extraListBuilder() gathers extras, and
 * build() passes everything to the private constructor. Equality and hashing cover all six
 * properties, so two intents built from equal values compare equal and hash alike.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * Package-private and final, so other code sees instances only as ShortcutIntent.
 */
final class AutoValue_ShortcutIntent extends ShortcutIntent {

  private final Optional<ResourceValue> id;

  private final Optional<ResourceValue> action;

  private final Optional<ResourceValue> targetClass;

  private final Optional<ResourceValue> targetPackage;

  private final Optional<ResourceValue> data;

  private final ImmutableList<ShortcutExtra> extraList;

  /**
   * Stores the arguments as given, with no null checks. build() is the only caller shown, and it
   * passes Optional.empty() defaults and a non-null list, so the accessors, equals and hashCode
   * never meet a null field.
   */
  private AutoValue_ShortcutIntent(
      Optional<ResourceValue> id,
      Optional<ResourceValue> action,
      Optional<ResourceValue> targetClass,
      Optional<ResourceValue> targetPackage,
      Optional<ResourceValue> data,
      ImmutableList<ShortcutExtra> extraList) {
    this.id = id;
    this.action = action;
    this.targetClass = targetClass;
    this.targetPackage = targetPackage;
    this.data = data;
    this.extraList = extraList;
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
  public ImmutableList<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public String toString() {
    return "ShortcutIntent{"
        + "id=" + id + ", "
        + "action=" + action + ", "
        + "targetClass=" + targetClass + ", "
        + "targetPackage=" + targetPackage + ", "
        + "data=" + data + ", "
        + "extraList=" + extraList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ShortcutIntent, not only this class, and reads the other side through its
    // accessors. Optional.equals compares the wrapped values, so two empty fields count as equal.
    if (o instanceof ShortcutIntent) {
      ShortcutIntent that = (ShortcutIntent) o;
      return this.id.equals(that.id())
          && this.action.equals(that.action())
          && this.targetClass.equals(that.targetClass())
          && this.targetPackage.equals(that.targetPackage())
          && this.data.equals(that.data())
          && this.extraList.equals(that.extraList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash; int overflow wraps silently. For the first field this gives 1 * 1000003 =
    // 1000003, then 1000003 XOR id.hashCode(). The fields mixed in here must stay the same as
    // those compared in equals.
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
    h$ ^= extraList.hashCode();
    return h$;
  }

  static final class Builder extends ShortcutIntent.Builder {
    /**
     * Any optional field never set stays Optional.empty() in the built value.
     */
    private Optional<ResourceValue> id = Optional.empty();
    private Optional<ResourceValue> action = Optional.empty();
    private Optional<ResourceValue> targetClass = Optional.empty();
    private Optional<ResourceValue> targetPackage = Optional.empty();
    private Optional<ResourceValue> data = Optional.empty();
    /**
     * Not assigned anywhere except build(), so it is null until the first build().
     */
    private ImmutableList<ShortcutExtra> extraList;
    /**
     * Created lazily by extraListBuilder(); while it is still null, build() falls back to an empty
     * list.
     */
    private ImmutableList.Builder<ShortcutExtra> extraListBuilder$;

    @Override
    public ShortcutIntent.Builder setId(ResourceValue id) {
      // Optional.of throws NullPointerException on a null argument, so a setter cannot reset a
      // field back to empty.
      this.id = Optional.of(id);
      return this;
    }

    @Override
    public ShortcutIntent.Builder setAction(ResourceValue action) {
      this.action = Optional.of(action);
      return this;
    }

    @Override
    public ShortcutIntent.Builder setTargetClass(ResourceValue targetClass) {
      this.targetClass = Optional.of(targetClass);
      return this;
    }

    @Override
    public ShortcutIntent.Builder setTargetPackage(ResourceValue targetPackage) {
      this.targetPackage = Optional.of(targetPackage);
      return this;
    }

    @Override
    public ShortcutIntent.Builder setData(ResourceValue data) {
      this.data = Optional.of(data);
      return this;
    }

    @Override
    public ImmutableList.Builder<ShortcutExtra> extraListBuilder() {
      // Later calls return the same builder, so extras added through separate addExtra calls
      // accumulate in one list.
      if (extraListBuilder$ == null) {
        extraListBuilder$ = new ImmutableList.Builder<>();
      }
      return extraListBuilder$;
    }

    @Override
    public ShortcutIntent build() {
      // A requested list builder takes priority. Otherwise extraList falls back to ImmutableList.of() when
      // it was never set.
      if (extraListBuilder$ != null) {
        // Each build() call takes a snapshot of the current contents, so extras added after one
        // build() appear only in later builds.
        extraList = extraListBuilder$.build();
      } else if (extraList == null) {
        extraList = ImmutableList.of();
      }
      return new AutoValue_ShortcutIntent(
          id,
          action,
          targetClass,
          targetPackage,
          data,
          extraList);
    }

  }

}
