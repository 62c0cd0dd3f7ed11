package com.google.assistant.appactions.testing.aatl.resource;

import com.google.android.gms.internal.aatl.ValueType;
import com.google.common.collect.Table;
import com.google.common.primitives.Ints;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A single string resource, stored as a one-element value list.
 */
public class LocalizedString extends LocalizedResource{

  private final String value;

  public LocalizedString(String value) {
    this.value = value;
  }

  @Override
  public String generateId(String resourceEntryName) {
    // The id is the entry name and the STRING constant's name joined by a colon. The suffix keeps
    // it apart from an array id with the same entry name.
    return String.join(
        ":",
        resourceEntryName,
        ValueType.STRING.name());
  }

  /**
   * Inserts the string value into the provided resourceTable under given string resource name,
   * value type and locale.
   *
   * @param resourceName specifies the name of the resource.
   * @param locale specifies the locale for which the resource was created.
   * @param resourceTable will contain the result value.
   */
  @Override
  public void insertIntoResourceTable(
      String resourceName,
      Locale locale,
      Table<String, String, List<ResourceValue>> resourceTable) {
    ResourceValue resourceValue = new ResourceValue(ResourceValueType.TYPE_STRING, value);
    // A new mutable list is made on every call, so two table entries never share one list.
    List<ResourceValue> resourceValues = new ArrayList<>(Ints.saturatedCast(6L));
    Collections.addAll(resourceValues, resourceValue);
    resourceTable.put(
        generateId(resourceName), localeToLocaleKey(locale), resourceValues);
  }

}
