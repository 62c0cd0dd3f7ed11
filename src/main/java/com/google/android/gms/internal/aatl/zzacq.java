package com.google.android.gms.internal.aatl;

/** Base of the message builders: a message under construction, copied before a change once built. */
public abstract class zzacq<M extends zzacw, B extends zzacq> {
  protected M zza;

  protected zzacq(M defaultInstance) {
    this.zza = (M) defaultInstance.zzb(4, null, null);
  }

  /** Copies the message before the first change after it was built. */
  protected final void zzr() {
    if (!zza.isMutable()) {
      zza = (M) zza.copy();
    }
  }

  /** Freezes and returns the message. */
  public final M zzo() {
    zza.makeImmutable();
    return zza;
  }

  /** Merges the set fields of the message into this builder. */
  public final B zzl(M message) {
    zzr();
    zza.mergeFrom(message);
    return (B) this;
  }
}
