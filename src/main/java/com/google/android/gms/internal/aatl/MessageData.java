/*
 * Holds three string lists and a flag, and each list is grown by a static helper that takes the
 * message as its first argument. InventoryEntry keeps one of these as its synonyms and reads only
 * the values list through getValues.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A message with keys, values, tags and an enabled flag. */
public final class MessageData extends zzacw<MessageData, MessageBuilder> implements zzaei {
  static final MessageData defaultInstance = new MessageData();

  zzadd<String> keys = zzacw.zzE();
  zzadd<String> values = zzacw.zzE();
  zzadd<String> tags = zzacw.zzE();
  boolean enabled;

  static {
    zzacw.zzM(MessageData.class, defaultInstance);
  }

  private MessageData() {}

  /**
   * This method does not check values itself; zzaar.zzw rejects null elements with getClass(). For
   * a Collection, zzw checks every element before adding, so a single null adds nothing. A plain
   * Iterable is added one element at a time, so the elements before a null stay in the list.
   */
  static void addAll(MessageData message, Iterable<String> values) {
    if (!message.values.zzc()) {
      message.values = zzacw.zzF(message.values);
    }
    zzaar.zzw(values, message.values);
  }

  /**
   * Each single-value helper throws on null first, then replaces its list with zzF(list) when
   * zzc() is false, and then appends.
   */
  static void addKey(MessageData message, String value) {
    value.getClass();
    if (!message.keys.zzc()) {
      message.keys = zzacw.zzF(message.keys);
    }
    message.keys.add(value);
  }

  static void addValue(MessageData message, String value) {
    value.getClass();
    if (!message.values.zzc()) {
      message.values = zzacw.zzF(message.values);
    }
    message.values.add(value);
  }

  static void addTag(MessageData message, String value) {
    value.getClass();
    if (!message.tags.zzc()) {
      message.tags = zzacw.zzF(message.tags);
    }
    message.tags.add(value);
  }

  List<String> getValues() {
    return values;
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    switch (methodToInvoke - 1) {
      case 3:
        return new MessageData();
      case 4:
        return new MessageBuilder((AccessMarker) null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }
}
