/*
 * Maps an action-package message zzv to zzgo and back, field by field, into a fresh builder that
 * zzo() builds at the end. The three repeated fields (actions, entity sets and localized packages)
 * are walked element by element through the injected converters, forward with convert and backward
 * with reverse().convert. Name, APK version code and assistant link are copied directly. The
 * app-widgets and app-interaction parts run only when zzv() or zzu() is true, and they use static
 * converters on AndroidActionPackageConverter whose direction is flipped relative to this class.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzae;
import com.google.android.gms.internal.aatl.zzay;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzgn;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zzhg;
import com.google.android.gms.internal.aatl.zzo;
import com.google.android.gms.internal.aatl.zzu;
import com.google.android.gms.internal.aatl.zzv;

abstract class AutoConverter_AndroidActionPackageConverter
    extends Converter<zzv, zzgo> {

  /**
   * The constructor supplies these converters, and both directions use them: convert() going
   * forward and reverse().convert() going backward, called once per list element.
   */
  private final Converter<zzo, zzex> actionConverter;
  private final Converter<zzae, zzfj> entitySetConverter;
  private final Converter<zzay, zzhg> localizedAndroidPackageConverter;

  AutoConverter_AndroidActionPackageConverter(
      Converter<zzo, zzex> actionConverter,
      Converter<zzae, zzfj> entitySetConverter,
      Converter<zzay, zzhg> localizedAndroidPackageConverter) {
    this.actionConverter = actionConverter;
    this.entitySetConverter = entitySetConverter;
    this.localizedAndroidPackageConverter = localizedAndroidPackageConverter;
  }

  /**
   * @return a new {@link zzgn} instance that is used by {@link #doForward}.
   */
  zzgn newDoForwardBuilder(zzv in) {
    return zzgo.zzc();
  }

  @Override
  protected zzgo doForward(zzv in) {
    zzgn out = newDoForwardBuilder(in);

    doForward_name(in, out);
    doForward_actions(in, out);
    doForward_entitySets(in, out);
    doForward_localizedAndroidPackages(in, out);
    doForward_apkVersionCode(in, out);
    doForward_assistantLink(in, out);
    if (in.zzv()) {
      doForward_appWidgetsInfo(in, out);
    }
    if (in.zzu()) {
      doForward_appInteractionInfo(in, out);
    }
    return out.zzo();
  }

  void doForward_actions(zzv in, zzgn out) {
    // Source order is kept, with one converted element added per call to zza; three input actions
    // give three zza calls in that order, and an empty list adds nothing.
    for (zzo action : in.zzi()) {
      out.zza(actionConverter.convert(action));
    }
  }

  void doForward_entitySets(zzv in, zzgn out) {
    for (zzae entitySet : in.zzj()) {
      out.zzb(entitySetConverter.convert(entitySet));
    }
  }

  void doForward_localizedAndroidPackages(zzv in, zzgn out) {
    for (zzay localizedPackage : in.zzk()) {
      out.zzc(localizedAndroidPackageConverter.convert(localizedPackage));
    }
  }

  void doForward_apkVersionCode(zzv in, zzgn out) {
    out.zzd(in.zza());
  }

  void doForward_assistantLink(zzv in, zzgn out) {
    out.zzg(in.zzg());
  }

  void doForward_name(zzv in, zzgn out) {
    out.zzh(in.zzh());
  }

  void doForward_appWidgetsInfo(zzv in, zzgn out) {
    // This forward step uses the reverse of widgetInfoConverter, so that converter's own forward
    // direction is the one doBackward_appWidgetsInfo uses, and its two directions must mirror this
    // class's.
    out.zzf(AndroidActionPackageConverter.widgetInfoConverter.reverse().convert(in.zzd()));
  }

  void doForward_appInteractionInfo(zzv in, zzgn out) {
    out.zze(AndroidActionPackageConverter.appInteractionInfoConverter.reverse().convert(in.zzc()));
  }


  /**
   * @return a new {@link zzu} instance that is used by
   * {@link #doBackward}.
   */
  zzu newDoBackwardBuilder(zzgo in) {
    return zzv.zze();
  }

  @Override
  protected zzv doBackward(zzgo in) {
    zzu out = newDoBackwardBuilder(in);

    doBackward_name(in, out);
    doBackward_action(in, out);
    doBackward_entitySet(in, out);
    doBackward_localizedAndroidPackage(in, out);
    doBackward_apkVersionCode(in, out);
    doBackward_assistantLink(in, out);
    // As in doForward, the widget and interaction parts are skipped when their presence checks are
    // false, which leaves those builder fields untouched.
    if (in.zzv()) {
      doBackward_appWidgetsInfo(in, out);
    }
    if (in.zzu()) {
      doBackward_appInteractionInfo(in, out);
    }
    return out.zzo();
  }

  /**
   * This follows the same per-element pattern as doForward_actions, but each element goes through
   * the reverse of actionConverter.
   */
  void doBackward_action(zzgo in, zzu out) {
    for (zzex action : in.zzi()) {
      out.zza(actionConverter.reverse().convert(action));
    }
  }

  void doBackward_entitySet(zzgo in, zzu out) {
    for (zzfj entitySet : in.zzj()) {
      out.zzb(entitySetConverter.reverse().convert(entitySet));
    }
  }

  void doBackward_localizedAndroidPackage(zzgo in, zzu out) {
    for (zzhg entry : in.zzk()) {
      out.zzc(localizedAndroidPackageConverter.reverse().convert(entry));
    }
  }

  void doBackward_apkVersionCode(zzgo in, zzu out) {
    out.zzd(in.zza());
  }

  void doBackward_assistantLink(zzgo in, zzu out) {
    out.zzg(in.zzg());
  }

  void doBackward_name(zzgo in, zzu out) {
    out.zzh(in.zzh());
  }

  void doBackward_appWidgetsInfo(zzgo in, zzu out) {
    out.zzf(AndroidActionPackageConverter.widgetInfoConverter.convert(in.zzf()));
  }

  void doBackward_appInteractionInfo(zzgo in, zzu out) {
    out.zze(AndroidActionPackageConverter.appInteractionInfoConverter.convert(in.zze()));
  }
}
