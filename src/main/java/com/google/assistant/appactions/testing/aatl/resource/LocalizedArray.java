/*
 * Holds a resource string array and writes it into a resource table as one ordered list of
 * string-typed values, under a row id built from the entry name and a column keyed by the locale.
 */
package com.google.assistant.appactions.testing.aatl.resource;

import com.google.android.gms.internal.aatl.ValueType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Table;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocalizedArray extends LocalizedResource{

  String[] values;

  LocalizedArray(String[] values) {
    this.values = values;
  }

  @Override
  public String generateId(String resourceEntryName) {
    return String.join(
        ":",
        resourceEntryName,
        ValueType.STRING_ARRAY.name());
  }

  @Override
  public void insertIntoResourceTable(
      String id,
      Locale locale,
      Table<String, String, List<ResourceValue>> resources) {
    ImmutableList.Builder<ResourceValue> finalResources = new ImmutableList.Builder<>();
    Arrays.stream(values).forEach(value ->
        finalResources.add(new ResourceValue(ResourceValueType.TYPE_STRING, value)));
    // The given id is the bare entry name, so for "colors" the row becomes "colors:STRING_ARRAY";
    // an existing cell for that row and locale is replaced.
    resources.put(generateId(id), localeToLocaleKey(locale), finalResources.build());
  }
}
