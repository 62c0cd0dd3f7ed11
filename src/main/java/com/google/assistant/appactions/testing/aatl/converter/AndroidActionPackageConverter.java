/*
 * Wires the converters for an action package: an AndroidActionConverter for zzo/zzex, an
 * EntitySetConverter for zzae/zzfj and a localized converter for zzay/zzhg are handed to the base
 * class. The localized converter itself needs an action converter and an entity-set converter, so
 * those must exist before it and before this class. Two more converters, for zzgw/zzt and
 * zzgt/zzr, sit in static fields and are created once when the class is initialized.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzae;
import com.google.android.gms.internal.aatl.zzay;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzgt;
import com.google.android.gms.internal.aatl.zzgw;
import com.google.android.gms.internal.aatl.zzhg;
import com.google.android.gms.internal.aatl.zzo;
import com.google.android.gms.internal.aatl.zzr;
import com.google.android.gms.internal.aatl.zzt;

public class AndroidActionPackageConverter
  extends AutoConverter_AndroidActionPackageConverter {
  /**
   * Static and non-final: one instance serves every package converter, and reassigning it changes
   * what any code reading it gets.
   */
  static Converter<zzgw, zzt>
    widgetInfoConverter = new AppWidgetsInfoConverter();
  static Converter<zzgt, zzr>
      appInteractionInfoConverter = new AppInteractionInfoConverter();

  AndroidActionPackageConverter(
      AndroidActionConverter actionConverter,
      EntitySetConverter entitySetConverter,
      LocalizedAndroidActionPackageConverter localizedConverter) {
    super(actionConverter, entitySetConverter, localizedConverter);
  }

  private AndroidActionPackageConverter(
      Converter<zzo, zzex> actionConverter,
      Converter<zzae, zzfj> entitySetConverter,
      Converter<zzay, zzhg> localizedConverter) {
    super(actionConverter, entitySetConverter, localizedConverter);
  }

  static class LocalizedAndroidActionPackageConverter
      extends AutoConverter_AndroidActionPackageConverter_LocalizedAndroidActionPackageConverter {

    LocalizedAndroidActionPackageConverter(
        AndroidActionConverter actionConverter, EntitySetConverter entitySetConverter) {
      super(actionConverter, entitySetConverter);
    }

    private LocalizedAndroidActionPackageConverter(
        Converter<zzo, zzex> actionConverter, Converter<zzae, zzfj> entitySetConverter) {
      super(actionConverter, entitySetConverter);
    }
  }

  /**
   * All conversion logic is inherited; being private and argument-free, it is built only for the
   * static field above.
   */
  private static class AppWidgetsInfoConverter
      extends AutoConverter_AndroidActionPackageConverter_AppWidgetsInfoConverter {
  }

  private static class AppInteractionInfoConverter
      extends AutoConverter_AndroidActionPackageConverter_AppInteractionInfoConverter {
  }
}
