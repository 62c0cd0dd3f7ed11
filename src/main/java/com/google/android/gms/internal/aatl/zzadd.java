/*
 * Wraps an ArrayList so that reads pass straight through, while add, set and remove first check
 * the modifiable flag and throw UnsupportedOperationException once it is cleared. Messages start
 * their lists as the shared frozen EMPTY, and builders swap in mutableCopy before they add.
 */
package com.google.android.gms.internal.aatl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/** A repeated field: a list that can be frozen. Every change goes through add, set or remove. */
public final class zzadd<E> extends AbstractList<E> implements RandomAccess {
  /**
   * Created frozen and shared by every field that starts from zzE, so a field still holding it
   * must be replaced by mutableCopy before any add.
   */
  static final zzadd<Object> EMPTY = new zzadd<>(new ArrayList<>(0), false);

  private final List<E> list;
  private boolean modifiable;

  private zzadd(List<E> list, boolean modifiable) {
    this.list = list;
    this.modifiable = modifiable;
  }

  /** Whether the list may still change. */
  public boolean zzc() {
    return modifiable;
  }

  void makeImmutable() {
    modifiable = false;
  }

  zzadd<E> mutableCopy() {
    // The copy owns a new ArrayList, so later adds never reach the source list, which may be
    // frozen or shared.
    return new zzadd<>(new ArrayList<>(list), true);
  }

  private void ensureModifiable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public E get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public void add(int index, E element) {
    ensureModifiable();
    list.add(index, element);
    // modCount rises on add and remove but not on set, because only a size change must make open
    // iterators fail.
    modCount++;
  }

  @Override
  public E set(int index, E element) {
    ensureModifiable();
    return list.set(index, element);
  }

  @Override
  public E remove(int index) {
    ensureModifiable();
    modCount++;
    return list.remove(index);
  }
}
