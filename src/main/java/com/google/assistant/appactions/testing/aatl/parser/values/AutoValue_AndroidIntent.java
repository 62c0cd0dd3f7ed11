/*
 * Holds one immutable AndroidIntent value: action, data Uri, identifier, package and class names
 * as Optionals, plus a list of templated extra names and a string-keyed map of extras. Instances
 * come only from the nested Builder, whose optional fields start empty and whose setters wrap each
 * argument with Optional.of. Its build() turns the lazily created collection builders into
 * immutable collections, or defaults them to empty, before calling the private constructor.
 * equals, hashCode and toString each cover all seven fields.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import android.net.Uri;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_AndroidIntent extends AndroidIntent {

  private final Optional<String> action;

  private final Optional<Uri> data;

  private final Optional<String> identifier;

  private final Optional<String> packageName;

  private final Optional<String> className;

  private final ImmutableList<String> templatedExtras;

  private final ImmutableMap<String, ResourceValue> extras;

  /**
   * Private, so only Builder.build() creates instances; it stores the references unchecked and
   * relies on build() to pass non-null Optionals and collections.
   */
  private AutoValue_AndroidIntent(
      Optional<String> action,
      Optional<Uri> data,
      Optional<String> identifier,
      Optional<String> packageName,
      Optional<String> className,
      ImmutableList<String> templatedExtras,
      ImmutableMap<String, ResourceValue> extras) {
    this.action = action;
    this.data = data;
    this.identifier = identifier;
    this.packageName = packageName;
    this.className = className;
    this.templatedExtras = templatedExtras;
    this.extras = extras;
  }

  @Override
  public Optional<String> action() {
    return action;
  }

  @Override
  public Optional<String> className() {
    return className;
  }

  @Override
  public Optional<Uri> data() {
    return data;
  }

  /**
   * Unlike the other accessors this one is not public, so only code in this package can call it;
   * equals and hashCode still include the map.
   */
  @Override
  ImmutableMap<String, ResourceValue> extras() {
    return extras;
  }

  @Override
  public Optional<String> identifier() {
    return identifier;
  }

  @Override
  public Optional<String> packageName() {
    return packageName;
  }

  @Override
  public ImmutableList<String> templatedExtras() {
    return templatedExtras;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AndroidIntent and compares through the other object's accessors, so two intents
    // holding equal contents are equal whatever their concrete class.
    if (o instanceof AndroidIntent) {
      AndroidIntent that = (AndroidIntent) o;
      return (this.action.equals(that.action()))
           && (this.data.equals(that.data()))
           && (this.identifier.equals(that.identifier()))
           && (this.packageName.equals(that.packageName()))
           && (this.className.equals(that.className()))
           && (this.templatedExtras.equals(that.templatedExtras()))
           && (this.extras.equals(that.extras()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the seven field hashes in declaration order by multiplying by 1000003 and then XORing
    // the next hash, letting int overflow wrap. With an empty action (hash 0) the first step
    // leaves 1 * 1000003 ^ 0 = 1000003, and swapping two field values changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    h$ ^= className.hashCode();
    h$ *= 1000003;
    h$ ^= templatedExtras.hashCode();
    h$ *= 1000003;
    h$ ^= extras.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AndroidIntent{"
        + "action=" + action + ", "
        + "data=" + data + ", "
        + "identifier=" + identifier + ", "
        + "packageName=" + packageName + ", "
        + "className=" + className + ", "
        + "templatedExtras=" + templatedExtras + ", "
        + "extras=" + extras
        + "}";
  }

  static final class Builder extends AndroidIntent.Builder {

    private Optional<String> action = Optional.empty();

    private Optional<Uri> data = Optional.empty();

    private Optional<String> identifier = Optional.empty();

    private Optional<String> packageName = Optional.empty();

    private Optional<String> className = Optional.empty();

    private ImmutableList<String> templatedExtras;

    /**
     * Null until templatedExtrasBuilder() is first called; build() checks for null to choose
     * between this builder and the default.
     */
    private ImmutableList.Builder<String> templatedExtrasBuilder;

    private ImmutableMap<String, ResourceValue> extras;

    private ImmutableMap.Builder<String, ResourceValue> extrasBuilder;

    @Override
    public AndroidIntent build() {
      // If templatedExtrasBuilder() was ever called, its contents replace any held
      // templatedExtras, even when nothing was added. With neither, the ImmutableList.of() result is used.
      if (templatedExtrasBuilder != null) {
        this.templatedExtras = templatedExtrasBuilder.build();
      } else if (this.templatedExtras == null) {
        this.templatedExtras = ImmutableList.of();
      }
      // Same rule for extras: a requested extrasBuilder wins, and otherwise the ImmutableMap.of() result
      // fills an unset field.
      if (extrasBuilder != null) {
        // buildOrThrow throws IllegalArgumentException on a repeated key, so adding the same extra
        // name twice makes build() fail instead of keeping one value.
        this.extras = extrasBuilder.buildOrThrow();
      } else if (this.extras == null) {
        this.extras = ImmutableMap.of();
      }
      return new AutoValue_AndroidIntent(action, data, identifier, packageName, className, templatedExtras, extras);
    }

    @Override
    public ImmutableList.Builder<String> templatedExtrasBuilder() {
      // Creates the builder once and returns that same instance on later calls, so additions made
      // through separate calls accumulate, and a later build() sees everything added so far.
      if (templatedExtrasBuilder == null) {
        templatedExtrasBuilder = new ImmutableList.Builder<String>();
      }
      return templatedExtrasBuilder;
    }

    @Override
    public ImmutableMap.Builder<String, ResourceValue> extrasBuilder() {
      if (extrasBuilder == null) {
        extrasBuilder = new ImmutableMap.Builder<String, ResourceValue>();
      }
      return extrasBuilder;
    }

    @Override
    public AndroidIntent.Builder setAction(String action) {
      // Optional.of throws NullPointerException for null, so a set field cannot be cleared back to
      // empty; a repeated call overwrites the earlier value.
      this.action = Optional.of(action);
      return this;
    }

    @Override
    public AndroidIntent.Builder setData(Uri data) {
      this.data = Optional.of(data);
      return this;
    }

    @Override
    public AndroidIntent.Builder setIdentifier(String identifier) {
      this.identifier = Optional.of(identifier);
      return this;
    }

    @Override
    public AndroidIntent.Builder setPackageName(String packageName) {
      this.packageName = Optional.of(packageName);
      return this;
    }

    @Override
    public AndroidIntent.Builder setClassName(String className) {
      this.className = Optional.of(className);
      return this;
    }

  }

}
