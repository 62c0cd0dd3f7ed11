/*
 * Implements CapabilityFulfillment as a one-of value: each instance holds a single non-null
 * fulfillment of one of five kinds. The static factories check for null and wrap the argument in
 * the matching Impl_ subclass. That subclass reports its kind and returns its value from its own
 * accessor; the accessors for every other kind are inherited from Parent_ and throw. Equality and
 * hashing depend only on the kind and the held value, so callers should check getFulfillmentKind()
 * before calling an accessor.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

final class AutoOneOf_CapabilityFulfillment {
  private AutoOneOf_CapabilityFulfillment() {}

  /**
   * Default for every accessor: throw UnsupportedOperationException whose message is the
   * toString() of the instance's actual kind, so asking an intent fulfillment for its service
   * names the intent kind.
   */
  private abstract static class Parent_ extends CapabilityFulfillment {
    @Override
    public CapabilityService serviceFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public CapabilityIntent intentFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public DynamicEntityFulfillment dynamicEntityFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public ShortcutFulfillment shortcutFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }

    @Override
    public CapabilityAppWidget appWidgetFulfillment() {
      throw new UnsupportedOperationException(getFulfillmentKind().toString());
    }
  }

  private static final class Impl_serviceFulfillment extends Parent_ {
    /**
     * Never null, since the serviceFulfillment factory rejects null before constructing this
     * class.
     */
    private final CapabilityService serviceFulfillment;

    Impl_serviceFulfillment(CapabilityService serviceFulfillment) {
      this.serviceFulfillment = serviceFulfillment;
    }

    @Override
    public com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment.Kind
        getFulfillmentKind() {
      return CapabilityFulfillment.Kind.SERVICE_FULFILLMENT;
    }

    @Override
    public CapabilityService serviceFulfillment() {
      return serviceFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{" + "serviceFulfillment=" + serviceFulfillment + "}";
    }

    /**
     * Kinds are compared first and && stops there on a mismatch, so that.serviceFulfillment() is
     * only called on an instance of the same kind and cannot reach Parent_'s throwing default.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && this.serviceFulfillment.equals(that.serviceFulfillment());
      }
      return false;
    }

    /**
     * Hashes only the held value; equal instances share a kind and an equal value, so they get
     * equal hashes.
     */
    @Override
    public int hashCode() {
      return serviceFulfillment.hashCode();
    }
  }

  /**
   * Same pattern as Impl_serviceFulfillment, holding a CapabilityIntent under INTENT_FULFILLMENT.
   */
  private static final class Impl_intentFulfillment extends Parent_ {
    private final CapabilityIntent intentFulfillment;

    Impl_intentFulfillment(CapabilityIntent intentFulfillment) {
      this.intentFulfillment = intentFulfillment;
    }

    @Override
    public com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment.Kind
        getFulfillmentKind() {
      return CapabilityFulfillment.Kind.INTENT_FULFILLMENT;
    }

    @Override
    public CapabilityIntent intentFulfillment() {
      return intentFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{" + "intentFulfillment=" + intentFulfillment + "}";
    }

    /**
     * Equals any CapabilityFulfillment, from whatever implementation, whose kind is
     * INTENT_FULFILLMENT and whose intentFulfillment() is equal; objects that are not
     * CapabilityFulfillment, including null, give false.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && this.intentFulfillment.equals(that.intentFulfillment());
      }
      return false;
    }

    @Override
    public int hashCode() {
      return intentFulfillment.hashCode();
    }
  }

  /**
   * Holds a DynamicEntityFulfillment; only dynamicEntityFulfillment() is overridden, so the other
   * four accessors throw.
   */
  private static final class Impl_dynamicEntityFulfillment extends Parent_ {
    private final DynamicEntityFulfillment dynamicEntityFulfillment;

    Impl_dynamicEntityFulfillment(DynamicEntityFulfillment dynamicEntityFulfillment) {
      this.dynamicEntityFulfillment = dynamicEntityFulfillment;
    }

    @Override
    public com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment.Kind
        getFulfillmentKind() {
      return CapabilityFulfillment.Kind.DYNAMIC_ENTITY_FULFILLMENT;
    }

    @Override
    public DynamicEntityFulfillment dynamicEntityFulfillment() {
      return dynamicEntityFulfillment;
    }

    /**
     * Shows only the held kind's field, such as
     * "CapabilityFulfillment{dynamicEntityFulfillment=...}" with the value's own toString().
     */
    @Override
    public String toString() {
      return "CapabilityFulfillment{" + "dynamicEntityFulfillment=" + dynamicEntityFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && this.dynamicEntityFulfillment.equals(that.dynamicEntityFulfillment());
      }
      return false;
    }

    @Override
    public int hashCode() {
      return dynamicEntityFulfillment.hashCode();
    }
  }

  /**
   * Holds a ShortcutFulfillment for SHORTCUT_FULFILLMENT; equality and hashing follow the same
   * kind-then-value rule.
   */
  private static final class Impl_shortcutFulfillment extends Parent_ {
    private final ShortcutFulfillment shortcutFulfillment;

    Impl_shortcutFulfillment(ShortcutFulfillment shortcutFulfillment) {
      this.shortcutFulfillment = shortcutFulfillment;
    }

    @Override
    public com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment.Kind
        getFulfillmentKind() {
      return CapabilityFulfillment.Kind.SHORTCUT_FULFILLMENT;
    }

    @Override
    public ShortcutFulfillment shortcutFulfillment() {
      return shortcutFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{" + "shortcutFulfillment=" + shortcutFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && this.shortcutFulfillment.equals(that.shortcutFulfillment());
      }
      return false;
    }

    @Override
    public int hashCode() {
      return shortcutFulfillment.hashCode();
    }
  }

  /**
   * Holds a CapabilityAppWidget for APP_WIDGET_FULFILLMENT, the last of the five kinds handled
   * here.
   */
  private static final class Impl_appWidgetFulfillment extends Parent_ {
    private final CapabilityAppWidget appWidgetFulfillment;

    Impl_appWidgetFulfillment(CapabilityAppWidget appWidgetFulfillment) {
      this.appWidgetFulfillment = appWidgetFulfillment;
    }

    @Override
    public com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment.Kind
        getFulfillmentKind() {
      return CapabilityFulfillment.Kind.APP_WIDGET_FULFILLMENT;
    }

    @Override
    public CapabilityAppWidget appWidgetFulfillment() {
      return appWidgetFulfillment;
    }

    @Override
    public String toString() {
      return "CapabilityFulfillment{" + "appWidgetFulfillment=" + appWidgetFulfillment + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CapabilityFulfillment) {
        CapabilityFulfillment that = (CapabilityFulfillment) o;
        return (this.getFulfillmentKind() == that.getFulfillmentKind())
            && this.appWidgetFulfillment.equals(that.appWidgetFulfillment());
      }
      return false;
    }

    @Override
    public int hashCode() {
      return appWidgetFulfillment.hashCode();
    }
  }

  /**
   * Factories are package-private, so only code in this package can create instances; each throws
   * NullPointerException on null, keeping the non-null field that equals, hashCode and toString
   * rely on.
   */
  static CapabilityFulfillment serviceFulfillment(CapabilityService serviceFulfillment) {
    if (serviceFulfillment == null) {
      throw new NullPointerException();
    }
    return new Impl_serviceFulfillment(serviceFulfillment);
  }

  /**
   * Wraps a CapabilityIntent; the result reports INTENT_FULFILLMENT and throws from every other
   * accessor.
   */
  static CapabilityFulfillment intentFulfillment(CapabilityIntent intentFulfillment) {
    if (intentFulfillment == null) {
      throw new NullPointerException();
    }
    return new Impl_intentFulfillment(intentFulfillment);
  }

  /**
   * Wraps a DynamicEntityFulfillment; null fails here rather than later inside equals or hashCode.
   */
  static CapabilityFulfillment dynamicEntityFulfillment(
      DynamicEntityFulfillment dynamicEntityFulfillment) {
    if (dynamicEntityFulfillment == null) {
      throw new NullPointerException();
    }
    return new Impl_dynamicEntityFulfillment(dynamicEntityFulfillment);
  }

  /**
   * Wraps a ShortcutFulfillment; only shortcutFulfillment() on the result returns a value.
   */
  static CapabilityFulfillment shortcutFulfillment(ShortcutFulfillment shortcutFulfillment) {
    if (shortcutFulfillment == null) {
      throw new NullPointerException();
    }
    return new Impl_shortcutFulfillment(shortcutFulfillment);
  }

  /**
   * Wraps a CapabilityAppWidget; the result equals another instance only if that one also holds an
   * equal app widget.
   */
  static CapabilityFulfillment appWidgetFulfillment(CapabilityAppWidget appWidgetFulfillment) {
    if (appWidgetFulfillment == null) {
      throw new NullPointerException();
    }
    return new Impl_appWidgetFulfillment(appWidgetFulfillment);
  }
}
