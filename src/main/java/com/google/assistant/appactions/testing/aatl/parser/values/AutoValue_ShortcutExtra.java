/*
 * Holds one shortcut extra as an optional key and optional value, built through the nested Builder
 * and compared, hashed and printed by both fields.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_ShortcutExtra extends ShortcutExtra {

  private final Optional<ResourceValue> key;

  private final Optional<ResourceValue> value;

  private AutoValue_ShortcutExtra(
      Optional<ResourceValue> key,
      Optional<ResourceValue> value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public Optional<ResourceValue> key() {
    return key;
  }

  @Override
  public Optional<ResourceValue> value() {
    return value;
  }

  @Override
  public String toString() {
    return "ShortcutExtra{"
        + "key=" + key + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Fields compare position by position, so an extra with only a key differs from one with only
    // a value even when the two ResourceValues are equal.
    if (o instanceof ShortcutExtra) {
      ShortcutExtra that = (ShortcutExtra) o;
      return (this.key.equals(that.key()))
           && (this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields unset each Optional hashes to 0, leaving 1000003 * 1000003, which wraps in
    // int arithmetic to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.value.hashCode();
    return h$;
  }

  static final class Builder extends ShortcutExtra.Builder {
    private Optional<ResourceValue> key = Optional.empty();
    private Optional<ResourceValue> value = Optional.empty();
    @Override
    public ShortcutExtra.Builder setKey(ResourceValue key) {
      // Optional.of throws NullPointerException on null; a repeated call replaces the earlier key.
      this.key = Optional.of(key);
      return this;
    }
    @Override
    public ShortcutExtra.Builder setValue(ResourceValue value) {
      this.value = Optional.of(value);
      return this;
    }
    @Override
    public ShortcutExtra build() {
      return new AutoValue_ShortcutExtra(
          this.key,
          this.value);
    }
  }

}
