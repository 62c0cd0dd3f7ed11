/*
 * Converts one zzakh into a zzhg with the two converters passed to the constructor. It copies the
 * locale when present, then appends every converted action and entity set in input order.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakh;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzhf;
import com.google.android.gms.internal.aatl.zzhg;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter
    implements Function<zzakh, zzhg> {

  @Override
  public zzhg apply(zzakh localeSpecificActions) {
    zzhf builder = newApplyBuilder(localeSpecificActions);
    // The locale is copied only when zzn() is true, while the action and entitySet lists are
    // walked on every call.
    if (localeSpecificActions.zzn()) {
      apply_locale(localeSpecificActions, builder);
    }
    apply_action(localeSpecificActions, builder);
    apply_entitySet(localeSpecificActions, builder);
    return builder.zzo();
  }

  zzhf newApplyBuilder(zzakh localeSpecificActions) {
    return zzhg.zza();
  }

  void apply_locale(zzakh localeSpecificActions, zzhf builder) {
    builder.zzc(localeSpecificActions.zzd());
  }

  /**
   * Unlike the top-level action step, which uses the static converter on
   * FrontendActionsSchemaConverter, this uses the injected actionConverter.
   */
  void apply_action(zzakh localeSpecificActions, zzhf builder) {
    for (zzaip actionSection : localeSpecificActions.zze()) {
      builder.zza(actionConverter.apply(actionSection));
    }
  }

  void apply_entitySet(zzakh localeSpecificActions, zzhf builder) {
    for (zzajm entitySet : localeSpecificActions.zzf()) {
      builder.zzb(entitySetConverter.apply(entitySet));
    }
  }

  private final Function<zzaip, zzex> actionConverter;

  private final Function<zzajm, zzfj> entitySetConverter;

  /**
   * Sharing the same function instances as the top-level converter keeps locale-specific output
   * consistent with the top-level output.
   */
  AutoConverter_FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter(
      Function<zzaip, zzex> actionConverter,
      Function<zzajm, zzfj> entitySetConverter) {
    this.actionConverter = actionConverter;
    this.entitySetConverter = entitySetConverter;
  }
}
