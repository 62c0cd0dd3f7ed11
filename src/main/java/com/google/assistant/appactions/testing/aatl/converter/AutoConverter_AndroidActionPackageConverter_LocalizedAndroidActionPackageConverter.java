/*
 * Converts a localized action package between zzay and zzhg: the locale value is copied straight
 * across, and the action and entity-set lists are converted element by element with the two
 * injected converters. doForward uses each converter's convert and doBackward its
 * reverse().convert, filling a fresh builder in the order locale, actions, entity sets before
 * zzo() builds the result. No field here has a presence check, so every helper runs on every call.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzae;
import com.google.android.gms.internal.aatl.zzax;
import com.google.android.gms.internal.aatl.zzay;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzhf;
import com.google.android.gms.internal.aatl.zzhg;
import com.google.android.gms.internal.aatl.zzo;

abstract class AutoConverter_AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter
    extends Converter<zzay, zzhg> {

  /**
   * Both directions use these; the doBackward helpers call reverse() on them for each element.
   */
  private final Converter<zzo, zzex> actionConverter;
  private final Converter<zzae, zzfj> entitySetConverter;

  AutoConverter_AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter(
      Converter<zzo, zzex> actionConverter,
      Converter<zzae, zzfj> entitySetConverter) {
    this.actionConverter = actionConverter;
    this.entitySetConverter = entitySetConverter;
  }

  /**
   * @return a new {@link zzhf} instance that is used by {@link #doForward}.
   */
  zzhf newDoForwardBuilder(zzay in) {
    return zzhg.zza();
  }

  @Override
  protected zzhg doForward(zzay in) {
    zzhf out = newDoForwardBuilder(in);

    doForward_locale(in, out);
    doForward_actions(in, out);
    doForward_entitySets(in, out);
    return out.zzo();
  }

  void doForward_actions(zzay in, zzhf out) {
    // Each action is converted and added on its own call to zza, in source order; an empty list
    // makes no zza call at all.
    for (zzo action : in.zze()) {
      out.zza(actionConverter.convert(action));
    }
  }

  void doForward_entitySets(zzay in, zzhf out) {
    for (zzae entitySet : in.zzf()) {
      out.zzb(entitySetConverter.convert(entitySet));
    }
  }

  void doForward_locale(zzay in, zzhf out) {
    out.zzc(in.zzd());
  }


  /**
   * @return a new {@link zzax} instance that is used by
   * {@link #doBackward}.
   */
  zzax newDoBackwardBuilder(zzhg in) {
    return zzay.zza();
  }

  @Override
  protected zzay doBackward(zzhg in) {
    zzax out = newDoBackwardBuilder(in);

    doBackward_locale(in, out);
    doBackward_action(in, out);
    doBackward_entitySet(in, out);
    return out.zzo();
  }

  void doBackward_action(zzhg in, zzax out) {
    for (zzex action : in.zze()) {
      out.zza(actionConverter.reverse().convert(action));
    }
  }

  void doBackward_entitySet(zzhg in, zzax out) {
    for (zzfj entitySet : in.zzf()) {
      out.zzb(entitySetConverter.reverse().convert(entitySet));
    }
  }

  void doBackward_locale(zzhg in, zzax out) {
    out.zzc(in.zzd());
  }
}
