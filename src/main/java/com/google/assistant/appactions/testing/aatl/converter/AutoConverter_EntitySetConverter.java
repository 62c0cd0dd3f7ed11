package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzad;
import com.google.android.gms.internal.aatl.zzae;
import com.google.android.gms.internal.aatl.zzfi;
import com.google.android.gms.internal.aatl.zzfj;

/**
 * Two-way mapping between zzae and zzfj. The item list is the only field, and it is optional.
 */
abstract class AutoConverter_EntitySetConverter
    extends Converter<zzae, zzfj> {


  /**
   * @return a new {@link zzfi} instance that is used by {@link #doForward}.
   */
  zzfi newDoForwardBuilder(zzae in) {
    return zzfj.zza();
  }

  @Override
  protected zzfj doForward(zzae in) {
    zzfi out = newDoForwardBuilder(in);

    // When in.zzf() is false, the builder is returned untouched, so the result has no item list.
    if (in.zzf()) {
      doForward_itemList(in, out);
    }
    return out.zzo();
  }

  void doForward_itemList(zzae in, zzfi out) {
    // The whole item list from zzd goes across in one call, and its elements are not converted.
    out.zza(in.zzd());
  }


  /**
   * @return a new {@link zzad} instance that is used by
   * {@link #doBackward}.
   */
  zzad newDoBackwardBuilder(zzfj in) {
    return zzae.zza();
  }

  @Override
  protected zzae doBackward(zzfj in) {
    zzad out = newDoBackwardBuilder(in);

    if (in.zzf()) {
      doBackward_itemList(in, out);
    }
    return out.zzo();
  }

  void doBackward_itemList(zzfj in, zzad out) {
    out.zza(in.zzd());
  }
}
