/*
 * Copies the five entity-provider fields (id, schema type, query-search support, service class,
 * supported filters) between zzab and zzfg, each through its own helper into a fresh builder, and
 * builds the result with zzo(). Both directions call the helpers in the same order and use the
 * same getter-to-setter pairs, with no presence checks and no nested converters.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzaa;
import com.google.android.gms.internal.aatl.zzab;
import com.google.android.gms.internal.aatl.zzff;
import com.google.android.gms.internal.aatl.zzfg;

abstract class AutoConverter_EntityProviderConverter
    extends Converter<zzab, zzfg> {


  /**
   * @return a new {@link zzff} instance that is used by {@link #doForward}.
   */
  zzff newDoForwardBuilder(zzab in) {
    return zzfg.zza();
  }

  @Override
  protected zzfg doForward(zzab in) {
    zzff out = newDoForwardBuilder(in);

    doForward_id(in, out);
    doForward_schemaType(in, out);
    doForward_supportQuerySearch(in, out);
    doForward_serviceClass(in, out);
    doForward_supportedFilters(in, out);
    return out.zzo();
  }

  void doForward_id(zzab in, zzff out) {
    out.zzb(in.zze());
  }

  void doForward_schemaType(zzab in, zzff out) {
    out.zzc(in.zzf());
  }

  void doForward_supportQuerySearch(zzab in, zzff out) {
    out.zze(in.zzn());
  }

  void doForward_serviceClass(zzab in, zzff out) {
    out.zzd(in.zzg());
  }

  /**
   * The value from zzh() goes to zza in a single call with no converter applied, so both message
   * types must use the same value type for this field.
   */
  void doForward_supportedFilters(zzab in, zzff out) {
    out.zza(in.zzh());
  }


  /**
   * @return a new {@link zzaa} instance that is used by
   * {@link #doBackward}.
   */
  zzaa newDoBackwardBuilder(zzfg in) {
    // This returns a new builder from zzab.zza(); a subclass can override the method to preset
    // fields before the helpers run.
    return zzab.zza();
  }

  @Override
  protected zzab doBackward(zzfg in) {
    zzaa out = newDoBackwardBuilder(in);

    doBackward_id(in, out);
    doBackward_schemaType(in, out);
    doBackward_supportQuerySearch(in, out);
    doBackward_serviceClass(in, out);
    doBackward_supportedFilters(in, out);
    return out.zzo();
  }

  void doBackward_id(zzfg in, zzaa out) {
    out.zzb(in.zze());
  }

  void doBackward_schemaType(zzfg in, zzaa out) {
    out.zzc(in.zzf());
  }

  void doBackward_supportQuerySearch(zzfg in, zzaa out) {
    out.zze(in.zzn());
  }

  void doBackward_serviceClass(zzfg in, zzaa out) {
    out.zzd(in.zzg());
  }

  void doBackward_supportedFilters(zzfg in, zzaa out) {
    out.zza(in.zzh());
  }
}
