package com.google.assistant.appactions.testing.aatl.parser.values;

/**
 * A capability fulfillment indicates a fulfillment for a Capability that is
 * based on an intent, an app widget, a service, a shortcut or a dynamic entity.
 */
public abstract class CapabilityFulfillment {

  /**
   * Each factory wraps exactly one fulfillment kind, and the value's kind then matches the factory
   * that was called.
   */
  public static CapabilityFulfillment ofIntentFulfillment(CapabilityIntent value) {
    return AutoOneOf_CapabilityFulfillment.intentFulfillment(value);
  }

  public static CapabilityFulfillment ofAppWidgetFulfillment(CapabilityAppWidget value) {
    return AutoOneOf_CapabilityFulfillment.appWidgetFulfillment(value);
  }

  public static CapabilityFulfillment ofServiceFulfillment(CapabilityService value) {
    return AutoOneOf_CapabilityFulfillment.serviceFulfillment(value);
  }

  public static CapabilityFulfillment ofShortcutFulfillment(ShortcutFulfillment value) {
    return AutoOneOf_CapabilityFulfillment.shortcutFulfillment(value);
  }

  public static CapabilityFulfillment ofDynamicEntityFulfillment(DynamicEntityFulfillment value) {
    return AutoOneOf_CapabilityFulfillment.dynamicEntityFulfillment(value);
  }

  /**
   * Indicates the kind of fulfillment used for this {@link CapabilityFulfillment}.
   */
  public enum Kind {
    INTENT_FULFILLMENT,
    APP_WIDGET_FULFILLMENT,
    SERVICE_FULFILLMENT,
    SHORTCUT_FULFILLMENT,
    DYNAMIC_ENTITY_FULFILLMENT;
  }

  /**
   * Check this before calling an accessor, since only the accessor for the returned kind belongs
   * to this value.
   */
  public abstract Kind getFulfillmentKind();

  public abstract CapabilityIntent intentFulfillment();

  public abstract CapabilityAppWidget appWidgetFulfillment();

  public abstract CapabilityService serviceFulfillment();

  public abstract ShortcutFulfillment shortcutFulfillment();

  public abstract DynamicEntityFulfillment dynamicEntityFulfillment();
}
