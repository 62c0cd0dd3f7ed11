/*
 * Holds one inventory item, which ActionsSchemaRegistry builds for each entity of a referenced
 * entity set and indexes for findInventory. Its fields are written by InventoryEntryBuilder and
 * read through the getters.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An inventory item of an action: its text, synonyms, fields, extras and parameters. */
public final class InventoryEntry extends zzacw<InventoryEntry, InventoryEntryBuilder>
    implements zzaei {
  static final InventoryEntry DEFAULT_INSTANCE = new InventoryEntry();

  String actionName = "";
  String text = "";
  /**
   * Stays null until InventoryEntryBuilder.getSynonymsBuilder sets it, and getSynonyms then
   * returns an empty list instead of null.
   */
  MessageData synonyms;
  String fields = "";
  zzaeb<String, String> extras = zzaeb.zza();
  zzaeb<String, String> params = zzaeb.zza();

  static {
    zzacw.zzM(InventoryEntry.class, DEFAULT_INSTANCE);
  }

  private InventoryEntry() {}

  public String getActionName() {
    return actionName;
  }

  public String getText() {
    return text;
  }

  public List<String> getSynonyms() {
    return synonyms == null ? Collections.emptyList() : synonyms.getValues();
  }

  public String getFields() {
    return fields;
  }

  /**
   * Both maps are returned as unmodifiable views, so callers can read them but cannot put into
   * them.
   */
  public Map<String, String> getExtras() {
    return Collections.unmodifiableMap(extras);
  }

  public Map<String, String> getParams() {
    return Collections.unmodifiableMap(params);
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // After the shift by one, 5 yields a new InventoryEntryBuilder.
    switch (methodToInvoke - 1) {
      case 3:
        return new InventoryEntry();
      case 4:
        return new InventoryEntryBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
