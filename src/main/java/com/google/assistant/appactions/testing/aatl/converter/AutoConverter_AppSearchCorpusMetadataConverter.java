/*
 * Copies three corpus-metadata values (schema type, database, namespace) between zzy and zzfa
 * unchanged, with one helper per value and a fresh builder in each direction. All three helpers
 * run on every call with no presence check, so even an unset field on the source is read through
 * its getter and written to the result.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzez;
import com.google.android.gms.internal.aatl.zzfa;
import com.google.android.gms.internal.aatl.zzx;
import com.google.android.gms.internal.aatl.zzy;

abstract class AutoConverter_AppSearchCorpusMetadataConverter
    extends Converter<zzy, zzfa> {


  /**
   * @return a new {@link zzez} instance that is used by {@link #doForward}.
   */
  zzez newDoForwardBuilder(zzy in) {
    return zzfa.zza();
  }

  @Override
  protected zzfa doForward(zzy in) {
    zzez out = newDoForwardBuilder(in);

    doForward_schemaType(in, out);
    doForward_database(in, out);
    doForward_appSearchNamespace(in, out);
    return out.zzo();
  }

  /**
   * Getter and setter names differ per field and direction (here zzg into zzc), so renaming or
   * reordering a helper must keep these pairs matched.
   */
  void doForward_schemaType(zzy in, zzez out) {
    out.zzc(in.zzg());
  }

  void doForward_database(zzy in, zzez out) {
    out.zzb(in.zzf());
  }

  void doForward_appSearchNamespace(zzy in, zzez out) {
    out.zza(in.zze());
  }


  /**
   * @return a new {@link zzx} instance that is used by
   * {@link #doBackward}.
   */
  zzx newDoBackwardBuilder(zzfa in) {
    return zzy.zza();
  }

  @Override
  protected zzy doBackward(zzfa in) {
    zzx out = newDoBackwardBuilder(in);

    doBackward_schemaType(in, out);
    doBackward_database(in, out);
    doBackward_appSearchNamespace(in, out);
    return out.zzo();
  }

  void doBackward_schemaType(zzfa in, zzx out) {
    out.zzc(in.zzg());
  }

  void doBackward_database(zzfa in, zzx out) {
    out.zzb(in.zzf());
  }

  void doBackward_appSearchNamespace(zzfa in, zzx out) {
    out.zza(in.zze());
  }
}
