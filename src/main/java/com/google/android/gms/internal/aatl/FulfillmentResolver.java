/*
 * Turns an action name, an option and parameter values into a Fulfillment using the ActionRegistry
 * given to create. resolve copies the registered action's options into a FulfillmentBuilder,
 * flattens nested values into dotted keys and stores each one. For a parameter with a non-empty
 * string form it also looks for an inventory entry of the same action whose bindings tie that key
 * to the option, and merges that entry's fields and extras into the output.
 */
package com.google.android.gms.internal.aatl;

import com.google.common.collect.ImmutableMap;
import com.google.common.flogger.FluentLogger;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * Builds the fulfillment for an action and its parameters, adding values from inventory entries
 * that match string parameters.
 */
public final class FulfillmentResolver {
  private static final FluentLogger LOGGER = FluentLogger.forEnclosingClass();
  /**
   * Sole source of actions, inventory entries and bindings; set once by create.
   */
  private final ActionRegistry registry;

  // Values of kind 5 are expanded recursively into dotted keys.
  private static ImmutableMap flatten(String key, zzagf value) {
    // Kind 5 values recurse through their zzd().zzg() map, e.g. key "a" holding {"b": leaf, "c":
    // {"d": leaf}} yields keys "a.b" and "a.c.d"; an empty map yields nothing, so that parameter
    // drops out.
    if (value.zzm() != 5) {
      return ImmutableMap.of(key, value);
    }

    ImmutableMap.Builder flattenedFields = new ImmutableMap.Builder<>();

    Iterator iterator = value.zzd().zzg().entrySet().iterator();

    for (; iterator.hasNext(); ) {
      Map.Entry subFieldEntry = (Map.Entry) iterator.next();
      flattenedFields.putAll(
          flatten(key + "." + (String) subFieldEntry.getKey(),(zzagf) subFieldEntry.getValue()));
    }
    // buildOrThrow throws IllegalArgumentException when two paths give the same dotted key, such
    // as sub-key "y.z" beside "y" holding "z".
    return flattenedFields.buildOrThrow();
  }

  public final Optional<Fulfillment> resolve(
      String actionName, String option, ImmutableMap params, Optional<String> result) {
    Optional<RegisteredAction> ro = registry.findAction(actionName, option);
    // A missing action and an action without options are handled alike: a warning and an empty
    // result.
    if (ro.isEmpty() || ro.get().getOptions().isEmpty()) {
        LOGGER.atWarning()
            .withInjectedLogSite(
                "com/google/android/libraries/appactions/fulfillment/AppActionsFulfiller",
                "fulfill",
                73,
                "AppActionsFulfiller.java")
            .log("Could not find any fulfillment options for: (%s, %s)", actionName, option);
        return Optional.empty();
    } else {
      RegisteredAction action = ro.get();
      FulfillmentBuilder output = FulfillmentBuilder.newBuilder();
      result.isPresent();
      action.getOptions().stream().forEach((fulfillmentOption) -> output.addOption(
                              fulfillmentOption));
      ImmutableMap.Builder flattenedParams = new ImmutableMap.Builder<>();
      params.forEach(
          (BiConsumer<String, zzagf>)
              (String paramName, zzagf paramValue) ->
                  flattenedParams.putAll(flatten(paramName, paramValue)));
      // The duplicate rule also spans parameters: a top-level "a.b" beside an "a" with child "b"
      // makes this throw.
      Iterator iterator = flattenedParams.buildOrThrow().entrySet().iterator();
      for (; iterator.hasNext(); ) {
        Map.Entry paramEntry = (Map.Entry) iterator.next();
        String key = (String) paramEntry.getKey();
        zzagf value = (zzagf) paramEntry.getValue();
        // Each flattened value is stored whether or not an inventory match follows.
        output.putParam(key, value);
        String paramString = value.zzh();
        Optional<InventoryEntry> inventoryMatch;
        if (paramString.isEmpty()) {
            LOGGER.atWarning()
                .withInjectedLogSite(
                    "com/google/android/libraries/appactions/fulfillment/AppActionsFulfiller",
                    "getInventoryMatchForParam",
                    151,
                    "AppActionsFulfiller.java")
                .log("No string value found for: %s", key);
            inventoryMatch = Optional.empty();
        }
        else {
          // Lookup is by the exact string; entries must name this action and have a binding whose
          // key equals the flattened key and whose type equals option, and findAny takes one if
          // several pass.
          inventoryMatch = registry.findInventory(paramString).stream().filter((Predicate<InventoryEntry>) new NameMatcher(actionName)).filter((InventoryEntry parent) -> {
            return registry.findBindings(actionName, parent.getParams()).stream().anyMatch(new NamePairMatcher(key, option));
          }).findAny();
        }
        inventoryMatch.ifPresent(
            (inventoryEntry) -> {
              LOGGER.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/libraries/appactions/fulfillment/AppActionsFulfiller",
                      "",
                      101,
                      "AppActionsFulfiller.java")
                  .log(
                      "Inventory match found for: (%s, %s)", key, value);
              // Non-empty fields are wrapped in a new value built through zze(), zzb() and zzo()
              // and written under the same key; empty fields or extras change nothing.
              if (!inventoryEntry.getFields().isEmpty()) {
                zzagd fieldsValue = zzagf.zze();
                fieldsValue.zzb(inventoryEntry.getFields());
                output.putValue( key,fieldsValue.zzo());
              }
              if (!inventoryEntry.getExtras().isEmpty()) {
                output.putAllExtras(inventoryEntry.getExtras());
              }
            });
      }
      Fulfillment oo = output.build();
      return Optional.ofNullable(oo);
    }
  }

  private FulfillmentResolver(ActionRegistry registry) {
    this.registry = registry;
  }

  public static FulfillmentResolver create(ActionRegistry registry) {
    return new FulfillmentResolver(registry);
  }
}
