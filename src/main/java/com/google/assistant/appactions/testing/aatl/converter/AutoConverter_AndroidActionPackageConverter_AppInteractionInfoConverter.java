/*
 * Converts between zzgt and zzr, each carrying a single foreground-app-interaction value, by
 * copying that value through a builder when the source's zzg() reports it set; otherwise the built
 * message keeps the builder's default.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzgs;
import com.google.android.gms.internal.aatl.zzgt;
import com.google.android.gms.internal.aatl.zzq;
import com.google.android.gms.internal.aatl.zzr;

abstract class AutoConverter_AndroidActionPackageConverter_AppInteractionInfoConverter
    extends Converter<zzgt, zzr> {


  /**
   * @return a new {@link zzq} instance that is used by {@link #doForward}.
   */
  zzq newDoForwardBuilder(zzgt in) {
    return zzr.zza();
  }

  @Override
  protected zzr doForward(zzgt in) {
    zzq out = newDoForwardBuilder(in);

    // Because of this guard, an unset value on the source stays unset on the result rather than
    // being written with whatever zzf() returns.
    if (in.zzg()) {
      doForward_foregroundAppInteractionEnabled(in, out);
    }
    return out.zzo();
  }

  void doForward_foregroundAppInteractionEnabled(zzgt in, zzq out) {
    out.zza(in.zzf());
  }


  /**
   * @return a new {@link zzgs} instance that is used by
   * {@link #doBackward}.
   */
  zzgs newDoBackwardBuilder(zzr in) {
    return zzgt.zza();
  }

  @Override
  protected zzgt doBackward(zzr in) {
    zzgs out = newDoBackwardBuilder(in);

    if (in.zzg()) {
      doBackward_foregroundAppInteractionEnabled(in, out);
    }
    return out.zzo();
  }

  void doBackward_foregroundAppInteractionEnabled(zzr in, zzgs out) {
    out.zza(in.zzf());
  }
}
