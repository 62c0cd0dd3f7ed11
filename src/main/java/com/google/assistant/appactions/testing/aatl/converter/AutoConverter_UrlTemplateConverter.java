/*
 * Copies the four URL-template fields between zzbn and zzhx in both directions as a Guava
 * Converter: template, parameter map, required keys and entity-match required keys. Each direction
 * gets a builder from an overridable factory, runs one package-private step per field so a
 * subclass can replace any of them, and finishes with zzo(). Values are passed straight across
 * with no per-element conversion.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzbl;
import com.google.android.gms.internal.aatl.zzbn;
import com.google.android.gms.internal.aatl.zzhv;
import com.google.android.gms.internal.aatl.zzhx;

abstract class AutoConverter_UrlTemplateConverter extends Converter<zzbn, zzhx> {
  /**
   * Guava's Converter returns null for a null input without calling doBackward or doForward, so
   * these methods never see null.
   */
  @Override
  protected zzbn doBackward(zzhx urlTemplate) {
    zzbl builder = newDoBackwardBuilder(urlTemplate);
    doBackward_template(urlTemplate, builder);
    // Both directions pair the same getter with the same setter (zze to zzd, zzi to zzc, zzg to
    // zzb, zzf to zza).
    doBackward_parameterMap(urlTemplate, builder);
    doBackward_requiredKeys(urlTemplate, builder);
    doBackward_entityMatchRequiredKeys(urlTemplate, builder);
    return builder.zzo();
  }

  void doBackward_template(zzhx urlTemplate, zzbl builder) {
    builder.zzd(urlTemplate.zze());
  }

  void doBackward_parameterMap(zzhx urlTemplate, zzbl builder) {
    builder.zzc(urlTemplate.zzi());
  }

  void doBackward_requiredKeys(zzhx urlTemplate, zzbl builder) {
    builder.zzb(urlTemplate.zzg());
  }

  void doBackward_entityMatchRequiredKeys(zzhx urlTemplate, zzbl builder) {
    builder.zza(urlTemplate.zzf());
  }

  @Override
  protected zzhx doForward(zzbn urlTemplate) {
    zzhv builder = newDoForwardBuilder(urlTemplate);
    doForward_template(urlTemplate, builder);
    doForward_parameterMap(urlTemplate, builder);
    doForward_requiredKeys(urlTemplate, builder);
    doForward_entityMatchRequiredKeys(urlTemplate, builder);
    return builder.zzo();
  }

  void doForward_template(zzbn urlTemplate, zzhv builder) {
    builder.zzd(urlTemplate.zze());
  }

  void doForward_parameterMap(zzbn urlTemplate, zzhv builder) {
    builder.zzc(urlTemplate.zzi());
  }

  void doForward_requiredKeys(zzbn urlTemplate, zzhv builder) {
    builder.zzb(urlTemplate.zzg());
  }

  void doForward_entityMatchRequiredKeys(zzbn urlTemplate, zzhv builder) {
    builder.zza(urlTemplate.zzf());
  }

  zzbl newDoBackwardBuilder(zzhx urlTemplate) {
    return zzbn.zza();
  }

  zzhv newDoForwardBuilder(zzbn urlTemplate) {
    return zzhx.zza();
  }
}
