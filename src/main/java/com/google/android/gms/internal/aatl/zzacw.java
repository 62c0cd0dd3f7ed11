package com.google.android.gms.internal.aatl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Base of the generated messages. It reads no schema: building freezes the message's repeated and
 * map fields (found through its declared fields), and builders copy a frozen message before they
 * change it.
 */
public abstract class zzacw<M extends zzacw, B extends zzacq> extends zzaar
    implements Cloneable {
  boolean mutable = true;

  /**
   * Answers a request of zzacv, numbered ordinal + 1: 4 a new instance, 5 a new builder, 6 the
   * default instance.
   */
  protected abstract Object zzb(int method, Object arg1, Object arg2);

  protected static <E> zzadd<E> zzE() {
    return (zzadd<E>) zzadd.EMPTY;
  }

  protected static <E> zzadd<E> zzF(zzadd<E> list) {
    return list.mutableCopy();
  }

  /** Registers the default instance of a message type; it is frozen from then on. */
  protected static <T extends zzacw<?, ?>> void zzM(Class<T> type, T defaultInstance) {
    defaultInstance.mutable = false;
  }

  /** The field layout is not used by this runtime; the given layout is passed back unread. */
  protected static Object zzJ(zzaei defaultInstance, String info, Object[] objects) {
    return objects;
  }

  /** A new builder. */
  public final B zzy() {
    return (B) zzb(5, null, null);
  }

  /** A builder that starts from this message. */
  public final B zzz() {
    B builder = zzy();
    builder.zzl((M) this);
    return builder;
  }

  final boolean isMutable() {
    return mutable;
  }

  final M copy() {
    try {
      M copy = (M) clone();
      copy.mutable = true;
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  final M defaultInstance() {
    return (M) zzb(6, null, null);
  }

  /** Freezes this message, its repeated and map fields and the messages it holds. */
  final void makeImmutable() {
    if (!mutable) {
      return;
    }
    mutable = false;
    for (Field field : fields()) {
      freeze(get(field, this));
    }
  }

  private static void freeze(Object value) {
    if (value instanceof zzadd) {
      ((zzadd<?>) value).makeImmutable();
      for (Object element : (zzadd<?>) value) {
        freeze(element);
      }
    } else if (value instanceof zzaeb) {
      ((zzaeb<?, ?>) value).makeImmutable();
      ((zzaeb<?, ?>) value).values().forEach(zzacw::freeze);
    } else if (value instanceof zzacw) {
      ((zzacw<?, ?>) value).makeImmutable();
    }
  }

  /** Merges other into this mutable message: lists and maps are appended, other set fields copied. */
  final void mergeFrom(M other) {
    M defaults = defaultInstance();
    for (Field field : fields()) {
      Object value = get(field, other);
      Object current = get(field, this);
      if (value instanceof zzadd) {
        if (!((zzadd<?>) value).isEmpty()) {
          zzadd<Object> list = ((zzadd<Object>) current).zzc() ? (zzadd<Object>) current : zzF((zzadd<Object>) current);
          list.addAll((zzadd<?>) value);
          set(field, list);
        }
      } else if (value instanceof zzaeb) {
        if (!((zzaeb<?, ?>) value).isEmpty()) {
          zzaeb<Object, Object> map = ((zzaeb<Object, Object>) current).zze() ? (zzaeb<Object, Object>) current : ((zzaeb<Object, Object>) current).zzb();
          map.putAll((zzaeb<?, ?>) value);
          set(field, map);
        }
      } else if (!Objects.equals(value, get(field, defaults))) {
        set(field, value);
      }
    }
  }

  private List<Field> fields() {
    List<Field> fields = new ArrayList<>();
    for (Field field : getClass().getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        field.setAccessible(true);
        fields.add(field);
      }
    }
    return fields;
  }

  private static Object get(Field field, Object message) {
    try {
      return field.get(message);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private void set(Field field, Object value) {
    try {
      field.set(this, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    for (Field field : fields()) {
      if (!Objects.equals(get(field, this), get(field, other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = getClass().hashCode();
    for (Field field : fields()) {
      hash = 31 * hash + Objects.hashCode(get(field, this));
    }
    return hash;
  }
}
