package com.google.android.gms.internal.aatl;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

/** The actions, inventory and parameter bindings a {@link FulfillmentResolver} looks up. */
public interface ActionRegistry {
  Optional<RegisteredAction> findAction(String actionName, String option);

  Collection<InventoryEntry> findInventory(String text);

  Collection<Binding> findBindings(String actionName, Map<String, String> params);
}
