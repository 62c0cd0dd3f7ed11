/*
 * Converts in both directions between zzaj and zzfo as a Guava Converter, with nested values
 * delegated to three converters passed to the constructor. doForward and doBackward follow the
 * same pattern. Each gets a builder from an overridable factory method and copies entityType and
 * isPersonalContent every time. It then copies at most one of four further fields, chosen by
 * comparing zzt() with 3, 4, 6 or 7. The filter, appSearchCorpusMetadata and entityProvider values
 * go through the injected converters, and the backward direction uses their reverse() views, so
 * both directions depend on the same three instances.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzab;
import com.google.android.gms.internal.aatl.zzag;
import com.google.android.gms.internal.aatl.zzai;
import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzfa;
import com.google.android.gms.internal.aatl.zzfg;
import com.google.android.gms.internal.aatl.zzfl;
import com.google.android.gms.internal.aatl.zzfn;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzy;

abstract class AutoConverter_EntitySetReferenceConverter extends
    Converter<zzaj, zzfo> {

  /**
   * Guava's Converter only calls this for non-null input, so searchResult is never null here.
   * Because zzt() returns one value, the four gated blocks below are mutually exclusive. For
   * example, if zzt() is 4 and zzs() is true, only the filter is copied. If zzt() is 5, none of
   * the four runs and only entityType and isPersonalContent reach the result.
   */
  @Override
  protected zzaj doBackward(zzfo searchResult) {
    zzag serviceLabelBuilder = newDoBackwardBuilder(searchResult);
    doBackward_entityType(searchResult, serviceLabelBuilder);
    doBackward_isPersonalContent(searchResult, serviceLabelBuilder);
    // The field is copied only when its presence check passes and zzt() also selects it, so a set
    // value is ignored if zzt() points to a different case.
    if (searchResult.zzr() && 3
        == searchResult.zzt()) {
      doBackward_entitySetId(searchResult, serviceLabelBuilder);
    }
    if (searchResult.zzs() && 4
        == searchResult.zzt()) {
      doBackward_filter(searchResult, serviceLabelBuilder);
    }
    if (searchResult.zzp() && 6
        == searchResult.zzt()) {
      doBackward_appSearchCorpusMetadata(searchResult, serviceLabelBuilder);
    }
    if (searchResult.zzq() && 7
        == searchResult.zzt()) {
      doBackward_entityProvider(searchResult, serviceLabelBuilder);
    }
    return serviceLabelBuilder.zzo();
  }

  /**
   * Package-private and non-final so a subclass can supply a different starting builder; by
   * default it uses zzaj.zzd().
   */
  zzag newDoBackwardBuilder(zzfo searchResult) {
    return zzaj.zzd();
  }

  void doBackward_entityType(zzfo searchResult, zzag serviceLabelBuilder) {
    serviceLabelBuilder.zzd(searchResult.zzh());
  }

  void doBackward_isPersonalContent(zzfo searchResult, zzag serviceLabelBuilder) {
    serviceLabelBuilder.zzf(searchResult.zzo());
  }

  void doBackward_entitySetId(zzfo searchResult, zzag serviceLabelBuilder) {
    serviceLabelBuilder.zzc(searchResult.zzg());
  }

  void doBackward_filter(zzfo searchResult, zzag serviceLabelBuilder) {
    // Uses the reverse of filterConverter, so a filter goes through the same converter instance in
    // both directions.
    serviceLabelBuilder.zze(filterConverter.reverse().convert(searchResult.zze()));
  }

  void doBackward_appSearchCorpusMetadata(zzfo searchResult, zzag serviceLabelBuilder) {
    serviceLabelBuilder.zza(appSearchCorpusMetadataConverter.reverse().convert(searchResult.zza()));
  }

  void doBackward_entityProvider(zzfo searchResult, zzag serviceLabelBuilder) {
    serviceLabelBuilder.zzb(entityProviderConverter.reverse().convert(searchResult.zzc()));
  }

  /**
   * Mirrors doBackward step for step, and the gates test the same numbers (3, 4, 6, 7) against
   * serviceLabel.zzt(). Keep the two methods in sync when adding a case.
   */
  @Override
  protected zzfo doForward(zzaj serviceLabel) {
    zzfl searchResultBuilder = newDoForwardBuilder(serviceLabel);
    doForward_entityType(serviceLabel, searchResultBuilder);
    doForward_isPersonalContent(serviceLabel, searchResultBuilder);
    if (serviceLabel.zzr()
        && 3 == serviceLabel.zzt()) {
      doForward_entitySetId(serviceLabel, searchResultBuilder);
    }
    if (serviceLabel.zzs()
        && 4 == serviceLabel.zzt()) {
      doForward_filter(serviceLabel, searchResultBuilder);
    }
    if (serviceLabel.zzp()
        && 6 == serviceLabel.zzt()) {
      doForward_appSearchCorpusMetadata(serviceLabel, searchResultBuilder);
    }
    if (serviceLabel.zzq()
        && 7 == serviceLabel.zzt()) {
      doForward_entityProvider(serviceLabel, searchResultBuilder);
    }
    return searchResultBuilder.zzo();
  }

  zzfl newDoForwardBuilder(zzaj serviceLabel) {
    return zzfo.zzd();
  }

  void doForward_entityType(zzaj serviceLabel, zzfl searchResultBuilder) {
    searchResultBuilder.zzd(serviceLabel.zzh());
  }

  void doForward_isPersonalContent(zzaj serviceLabel, zzfl searchResultBuilder) {
    // On this builder the isPersonalContent setter is zzg, while on the backward builder it is
    // zzf, so the setter names differ between the two directions.
    searchResultBuilder.zzg(serviceLabel.zzo());
  }

  void doForward_entitySetId(zzaj serviceLabel, zzfl searchResultBuilder) {
    searchResultBuilder.zzc(serviceLabel.zzg());
  }

  void doForward_filter(zzaj serviceLabel, zzfl searchResultBuilder) {
    searchResultBuilder.zzf(filterConverter.convert(serviceLabel.zze()));
  }

  void doForward_appSearchCorpusMetadata(zzaj serviceLabel, zzfl searchResultBuilder) {
    searchResultBuilder.zza(appSearchCorpusMetadataConverter.convert(serviceLabel.zza()));
  }

  void doForward_entityProvider(zzaj serviceLabel, zzfl searchResultBuilder) {
    searchResultBuilder.zzb(entityProviderConverter.convert(serviceLabel.zzc()));
  }

  /**
   * Used forward by doForward_filter and, through reverse(), by doBackward_filter.
   */
  private final Converter<zzai, zzfn> filterConverter;

  private final Converter<zzy, zzfa> appSearchCorpusMetadataConverter;

  private final Converter<zzab, zzfg> entityProviderConverter;

  /**
   * The three converters are stored as given and used on every call, so passing null here only
   * fails later, when the matching branch first runs.
   */
  AutoConverter_EntitySetReferenceConverter(Converter<zzai, zzfn> filterConverter,
      Converter<zzy, zzfa> appSearchCorpusMetadataConverter,
      Converter<zzab, zzfg> entityProviderConverter) {
    this.filterConverter = filterConverter;
    this.appSearchCorpusMetadataConverter = appSearchCorpusMetadataConverter;
    this.entityProviderConverter = entityProviderConverter;
  }
}
