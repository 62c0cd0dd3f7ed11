/*
 * Turns a zzaiy into a zzgo in one direction, through one builder filled step by step. The three
 * repeated sections (action, entitySet, localizedAndroidPackage) are always walked, element by
 * element. The other three fields are copied only when their presence checks pass. Actions and the
 * three optional fields go through static converters on FrontendActionsSchemaConverter. Entity
 * sets and locale sections go through the two converters passed to the constructor.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakh;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzgn;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zzhg;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter implements Function<zzaiy, zzgo> {

  @Override
  public zzgo apply(zzaiy actionPage) {
    zzgn builder = newApplyBuilder(actionPage);
    apply_action(actionPage, builder);
    apply_entitySet(actionPage, builder);
    apply_localizedAndroidPackage(actionPage, builder);
    // Each optional field is converted only when its presence check passes. Otherwise the builder
    // keeps its default for that field.
    if (actionPage.zzu()) {
      apply_appWidgetsInfo(actionPage, builder);
    }
    if (actionPage.zzv()) {
      apply_xmlContentType(actionPage, builder);
    }
    if (actionPage.zzs()) {
      apply_appInteractionInfo(actionPage, builder);
    }
    return builder.zzo();
  }

  zzgn newApplyBuilder(zzaiy actionPage) {
    return zzgo.zzc();
  }

  /**
   * Each element is appended in iteration order, so the output list keeps the input order. An
   * empty input list adds nothing.
   */
  void apply_action(zzaiy actionPage, zzgn builder) {
    for (zzaip actionSection : actionPage.zzg()) {
      builder.zza(FrontendActionsSchemaConverter.actionConverter.apply(actionSection));
    }
  }

  void apply_entitySet(zzaiy actionPage, zzgn builder) {
    for (zzajm entitySet : actionPage.zzh()) {
      builder.zzb(entitySetConverter.apply(entitySet));
    }
  }

  void apply_localizedAndroidPackage(zzaiy actionPage, zzgn builder) {
    // Every locale section is handed to the injected converter, which converts its own actions and
    // entity sets.
    for (zzakh localeSpecificActions : actionPage.zzi()) {
      builder.zzc(localeSpecificActionsSchemaConverter.apply(localeSpecificActions));
    }
  }

  void apply_appWidgetsInfo(zzaiy actionPage, zzgn builder) {
    builder.zzf(FrontendActionsSchemaConverter.widgetInfoConverter
        .apply(actionPage.zzf()));
  }

  void apply_xmlContentType(zzaiy actionPage, zzgn builder) {
    builder.zzi(FrontendActionsSchemaConverter.frontendXmlContentTypeConverter
        .apply(actionPage.zzc()));
  }

  void apply_appInteractionInfo(zzaiy actionPage, zzgn builder) {
    builder.zze(FrontendActionsSchemaConverter.appInteractionInfoConverter
        .apply(actionPage.zze()));
  }

  private final Function<zzajm, zzfj> entitySetConverter;

  private final Function<zzakh, zzhg>
      localeSpecificActionsSchemaConverter;

  /**
   * Both functions are stored as given and called once per list element in apply.
   */
  AutoConverter_FrontendActionsSchemaConverter(Function<zzajm, zzfj> entitySetConverter,
      Function<zzakh, zzhg> localeSpecificActionsSchemaConverter) {
    this.entitySetConverter = entitySetConverter;
    this.localeSpecificActionsSchemaConverter = localeSpecificActionsSchemaConverter;
  }
}
