package com.google.android.gms.internal.aatl;

/** Builder for {@link InventoryEntry}. */
public final class InventoryEntryBuilder extends zzacq<InventoryEntry, InventoryEntryBuilder>
    implements zzaei {
  InventoryEntryBuilder() {
    super(InventoryEntry.DEFAULT_INSTANCE);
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
