package com.google.android.gms.internal.aatl;

/** Builder for {@link InventoryEntry}. */
public final class InventoryEntryBuilder extends zzacq<InventoryEntry, InventoryEntryBuilder>
    implements zzaei {
  InventoryEntryBuilder() {
    super(InventoryEntry.DEFAULT_INSTANCE);
  }

  public InventoryEntryBuilder setActionName(String value) {
    zzr();
    zza.actionName = value;
    return this;
  }

  public InventoryEntryBuilder setText(String value) {
    zzr();
    zza.text = value;
    return this;
  }

  public InventoryEntryBuilder setFields(String value) {
    zzr();
    zza.fields = value;
    return this;
  }

  public InventoryEntryBuilder putParam(String key, String value) {
    zzr();
    if (!zza.params.zze()) {
      zza.params = zza.params.zzb();
    }
    zza.params.put(key, value);
    return this;
  }

  /**
   * A builder of the synonyms whose changes land in this entry until the entry is built: it works
   * on the same instance the entry holds.
   */
  public MessageBuilder getSynonymsBuilder() {
    zzr();
    MessageBuilder synonyms =
        zza.synonyms == null ? MessageData.defaultInstance.zzy() : zza.synonyms.zzz();
    synonyms.zzr();
    zza.synonyms = synonyms.zza;
    return synonyms;
  }
}
