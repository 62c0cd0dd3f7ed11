/*
 * Maps zzajm to zzfj by creating a builder and leaving the single itemList step to a subclass.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzfi;
import com.google.android.gms.internal.aatl.zzfj;

import java.util.function.Function;

abstract class AutoConverter_FrontendEntitySetConverter implements Function<zzajm, zzfj> {

  @Override
  public zzfj apply(zzajm entitySet) {
    zzfi builder = newApplyBuilder(entitySet);
    apply_itemList(entitySet, builder);
    return builder.zzo();
  }

  zzfi newApplyBuilder(zzajm entitySet) {
    return zzfj.zza();
  }

  /**
   * The subclass fills in the item list on the supplied builder; apply then builds from that
   * builder.
   */
  abstract void apply_itemList(zzajm entitySet, zzfi builder);
}
