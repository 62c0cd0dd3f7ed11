package com.google.android.gms.internal.aatl;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Maps;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The {@link ActionRegistry} of one app's actions schema. The option a {@link FulfillmentResolver}
 * asks with is the app's package name. An action is found by its intent name; its inventory is the
 * entities of the entity sets its parameters refer to, found by name or alternate name (any case),
 * and bound to those parameters.
 */
public final class ActionsSchemaRegistry implements ActionRegistry {
  private final zzaiy schema;
  private final String packageName;
  private final ListMultimap<String, InventoryEntry> inventory = ArrayListMultimap.create();

  public ActionsSchemaRegistry(zzaiy schema, String packageName) {
    this.schema = schema;
    this.packageName = packageName;
    ImmutableMap<String, zzajm> entitySets = Maps.uniqueIndex(schema.zzh(), zzajm::zze);
    LowerCaseIndexer indexer =
        new LowerCaseIndexer((key, entry) -> inventory.put(key, (InventoryEntry) entry));
    for (zzaip action : schema.zzg()) {
      for (zzakr parameter : action.zzg()) {
        for (zzajq reference : parameter.zzh()) {
          zzajm entitySet = entitySets.get(reference.zzf());
          if (entitySet == null) {
            continue;
          }
          for (zzaji entity : entitySet.zzf()) {
            InventoryEntryBuilder entry =
                InventoryEntry.DEFAULT_INSTANCE.zzy()
                    .setActionName(action.zze().zzf())
                    .setText(entity.zzh())
                    .setFields(entity.zzg())
                    .putParam(parameter.zzf(), entitySet.zze());
            entity.zzk().forEach(new WordSetAdder(entry));
            indexer.accept(entry.zzo());
          }
        }
      }
    }
  }

  @Override
  public Optional<RegisteredAction> findAction(String actionName, String option) {
    if (!option.equals(packageName)) {
      return Optional.empty();
    }
    return schema.zzg().stream()
        .filter(action -> action.zze().zzf().equals(actionName))
        .findFirst()
        .map(
            action -> () -> action.zzf().stream().map(Option::new).collect(Collectors.toList()));
  }

  @Override
  public Collection<InventoryEntry> findInventory(String text) {
    return inventory.get(text.toLowerCase(Locale.US));
  }

  /** A parameter of the action is bound when it refers to the entity set the params name for it. */
  @Override
  public Collection<Binding> findBindings(String actionName, Map<String, String> params) {
    List<Binding> bindings = new ArrayList<>();
    for (zzaip action : schema.zzg()) {
      if (!action.zze().zzf().equals(actionName)) {
        continue;
      }
      for (zzakr parameter : action.zzg()) {
        for (zzajq reference : parameter.zzh()) {
          if (reference.zzf().equals(params.get(parameter.zzf()))) {
            bindings.add(Binding.of(parameter.zzf(), packageName));
          }
        }
      }
    }
    return bindings;
  }
}
