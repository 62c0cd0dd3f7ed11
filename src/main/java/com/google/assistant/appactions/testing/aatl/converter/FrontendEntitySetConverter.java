/*
 * Turns an entity set into a schema.org ItemList object. apply_itemList maps each entity through
 * createValueForEntity into a ListItem object, collects them in an array, and passes the set's zze
 * string and that array to buildItemList, which adds the context, type and identifier keys. Single
 * entity fields are copied only when their boolean check on the entity is true, and repeated ones
 * only when their count is above zero. The static helpers for strings, string lists and potential
 * actions build the nested values.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzadu;
import com.google.android.gms.internal.aatl.zzadv;
import com.google.android.gms.internal.aatl.zzafi;
import com.google.android.gms.internal.aatl.zzafk;
import com.google.android.gms.internal.aatl.zzagd;
import com.google.android.gms.internal.aatl.zzagf;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakt;
import com.google.android.gms.internal.aatl.zzfi;

import java.util.List;

/** Converts an entity set into a schema.org ItemList value. */
public class FrontendEntitySetConverter extends AutoConverter_FrontendEntitySetConverter {

  /** Metadata for ItemList encoding. */
  public static final java.lang.String CONTEXT_KEY = "@context";

  public static final java.lang.String TYPE_KEY = "@type";
  public static final java.lang.String ID_KEY = "identifier";
  public static final java.lang.String NAME_KEY = "name";
  public static final java.lang.String URL_KEY = "url";
  public static final java.lang.String ALTERNATE_NAME_KEY = "alternateName";
  public static final java.lang.String SAME_AS_KEY = "sameAs";
  public static final java.lang.String POTENTIAL_ACTION_KEY = "potentialAction";
  public static final java.lang.String DESCRIPTION_KEY = "description";
  public static final java.lang.String ITEM_LIST_ELEMENT_KEY = "itemListElement";
  /**
   * The potential action keys have the same strings as ID_KEY, NAME_KEY, URL_KEY and
   * DESCRIPTION_KEY, so action objects and entity objects share key names.
   */
  public static final java.lang.String POTENTIAL_ACTION_ID_KEY = "identifier";
  public static final java.lang.String POTENTIAL_ACTION_NAME_KEY = "name";
  public static final java.lang.String POTENTIAL_ACTION_URL_KEY = "url";
  public static final java.lang.String POTENTIAL_ACTION_DESCRIPTION_KEY = "description";

  /**
   * Built once when the class loads and reused in every list this converter produces.
   */
  public static final zzagf SCHEMA_ORG_CONTEXT = createStringValue("http://schema.org/");
  public static final zzagf ITEM_LIST_TYPE = createStringValue("ItemList");
  public static final zzagf LIST_ITEM_TYPE = createStringValue("ListItem");

  /**
   * Package-private, so instances come from the factory or code in this package.
   */
  FrontendEntitySetConverter() {}

  public static zzafk buildItemList(String entitySetId, zzadv entityArray) {
    zzafi objectBuilder = zzafk.zza();
    // An ItemList carries "@context", "@type", "identifier" and "itemListElement".
    objectBuilder.zza(CONTEXT_KEY, SCHEMA_ORG_CONTEXT);
    objectBuilder.zza(TYPE_KEY, ITEM_LIST_TYPE);
    objectBuilder.zza(ID_KEY, createStringValue(entitySetId));
    // The element array must be wrapped in a value before it can sit under the itemListElement
    // key.
    zzagd listValueBuilder = zzagf.zze();
    listValueBuilder.zza(entityArray);
    objectBuilder.zza(ITEM_LIST_ELEMENT_KEY, listValueBuilder.zzo());
    return objectBuilder.zzo();
  }

  public static zzagf createStringValue(String t) {
    zzagd builder = zzagf.zze();
    builder.zzb(t);
    return builder.zzo();
  }

  public static zzagf createStringListValue(List<String> elements) {
    zzadu valueArrayBuilder = zzadv.zza();
    // Keeps the input order; an empty list still yields a value holding an empty array.
    elements.forEach(e -> valueArrayBuilder.zzb(createStringValue(e)));
    zzagd valueBuilder = zzagf.zze();
    valueBuilder.zza(valueArrayBuilder.zzo());
    return valueBuilder.zzo();
  }

  public static zzagf createPotentialActionListValue(List<zzakt> potentialActionList) {
    zzadu valueArrayBuilder = zzadv.zza();
    // Each action becomes one object, and one whose four checks are all false still adds an empty
    // object, so the output array has as many entries as the input list.
    for (zzakt val : potentialActionList) {
      zzafi objectBuilder = zzafk.zza();
      if (val.zzn()) {
        objectBuilder.zza(POTENTIAL_ACTION_NAME_KEY, createStringValue(val.zzf()));
      }
      if (val.zzo()) {
        objectBuilder.zza(POTENTIAL_ACTION_URL_KEY, createStringValue(val.zzg()));
      }
      if (val.zzl()) {
        objectBuilder.zza(
            POTENTIAL_ACTION_DESCRIPTION_KEY, createStringValue(val.zzd()));
      }
      if (val.zzm()) {
        objectBuilder.zza(POTENTIAL_ACTION_ID_KEY, createStringValue(val.zze()));
      }
      // The object is wrapped in a value because the array holds values, not bare objects.
      zzagd valueBuilder = zzagf.zze();
      valueBuilder.zzc(objectBuilder);
      valueArrayBuilder.zza(valueBuilder);
    }
    zzagd valueBuilder = zzagf.zze();
    valueBuilder.zza(valueArrayBuilder.zzo());
    return valueBuilder.zzo();
  }

  private zzagf createValueForEntity(zzaji entity) {
    zzafi objectBuilder = zzafk.zza();
    // Every item gets "@type" ListItem, even when no other field is present.
    objectBuilder.zza(TYPE_KEY, LIST_ITEM_TYPE);
    if (entity.zzQ()) {
      objectBuilder.zza(ID_KEY, createStringValue(entity.zzg()));
    }
    if (entity.zzR()) {
      objectBuilder.zza(NAME_KEY, createStringValue(entity.zzh()));
    }
    if (entity.zzT()) {
      objectBuilder.zza(URL_KEY, createStringValue(entity.zzj()));
    }
    // Written only when the count is above zero, so an entity without alternate names gets no
    // empty list under alternateName.
    if (entity.zza() > 0) {
      objectBuilder.zza(ALTERNATE_NAME_KEY, createStringListValue(entity.zzk()));
    }
    if (entity.zzS()) {
      objectBuilder.zza(SAME_AS_KEY, createStringValue(entity.zzi()));
    }
    if (entity.zzv()) {
      objectBuilder.zza(DESCRIPTION_KEY, createStringValue(entity.zzf()));
    }
    // Same rule as alternateName: with a count of zero the potentialAction key is left out
    // entirely.
    if (entity.zzc() > 0) {
      objectBuilder.zza(
          POTENTIAL_ACTION_KEY, createPotentialActionListValue(entity.zzl()));
    }

    zzagd valueBuilder = zzagf.zze();
    valueBuilder.zzc(objectBuilder);
    return valueBuilder.zzo();
  }

  @Override
  void apply_itemList(zzajm entitySet, zzfi builder) {
    zzadu entityArrayBuilder = zzadv.zza();
    // Entities keep the order in which zzf returns them.
    entitySet.zzf().forEach(e -> entityArrayBuilder.zzb(createValueForEntity(e)));
    builder.zza(buildItemList(entitySet.zze(), entityArrayBuilder.zzo()));
  }
}
