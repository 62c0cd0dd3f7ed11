/*
 * Converts an action schema (zzaiy) into a zzgo by running the inherited apply, turning the result
 * back into a builder and stamping it with a version and a package resource name. The static
 * Function fields hold the converters for actions, widget info, interaction info and XML content
 * types, and the constructors hand an entity set converter and a locale converter to the
 * superclass. The nested locale converter rewrites the locale string from underscore to hyphen
 * form. The two nested info converters add nothing to their superclasses.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaix;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzaja;
import com.google.android.gms.internal.aatl.zzaje;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakh;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzgn;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zzgq;
import com.google.android.gms.internal.aatl.zzgt;
import com.google.android.gms.internal.aatl.zzgw;
import com.google.android.gms.internal.aatl.zzhf;
import com.google.android.gms.internal.aatl.zzhg;

import java.util.function.Function;

public class FrontendActionsSchemaConverter extends AutoConverter_FrontendActionsSchemaConverter {
  /**
   * Static and not final, so reassigning it changes the converter seen by every instance.
   */
  static Function<zzaip, zzex> actionConverter = new FrontendActionConverter();

  static Function<zzaje, zzgw> widgetInfoConverter = new AppWidgetsInfoConverter();

  static Function<zzaja, zzgt> appInteractionInfoConverter =
      new AppInteractionInfoConverter();

  /**
   * Unlike the three fields above, this one is final and cannot be reassigned.
   */
  static final Function<zzaix, zzgq> frontendXmlContentTypeConverter =
      new FrontendXmlContentTypeConverter();

  FrontendActionsSchemaConverter(
      FrontendEntitySetConverter entitySetConverter,
      LocaleSpecificActionsSchemaConverter localeConverter) {
    super(entitySetConverter, localeConverter);
  }

  /**
   * Accepts any pair of Functions of the right types rather than the concrete converter classes.
   */
  private FrontendActionsSchemaConverter(
      Function<zzajm, zzfj> entitySetFunction, Function<zzakh, zzhg> localeFunction) {
    super(entitySetFunction, localeFunction);
  }

  /** Converts an actions schema and sets the given version and the package resource name. */
  public zzgo convert(zzaiy actionSchema, String packageName, long version) {
    // apply does the field-by-field conversion; zzz yields a builder so the version and name can
    // be set afterwards.
    zzgn builder = apply(actionSchema).zzz();
    builder.zzd(version);
    // The same version value goes into the name as its decimal string, so version 3 and package
    // "pkg" give create("pkg", "3") and always match the version set just above.
    builder.zzh(AndroidActionPackageResourceName.create(packageName, version + "").getName());
    return builder.zzo();
  }

  /** Converter for locale-specific schema properties. */
  static class LocaleSpecificActionsSchemaConverter
      extends AutoConverter_FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter {
    LocaleSpecificActionsSchemaConverter(
        FrontendActionConverter actionConverter, FrontendEntitySetConverter entitySetConverter) {
      super(actionConverter, entitySetConverter);
    }

    /**
     * Builds its own FrontendActionConverter instead of receiving one.
     */
    public LocaleSpecificActionsSchemaConverter(FrontendEntitySetConverter entitySetConverter) {
      super(new FrontendActionConverter(), entitySetConverter);
    }

    private LocaleSpecificActionsSchemaConverter(
        Function<zzaip, zzex> actionFunction, Function<zzajm, zzfj> entitySetFunction) {
      super(actionFunction, entitySetFunction);
    }

    @Override
    void apply_locale(zzakh from, zzhf builder) {
      // Only the separator changes: "en_US" becomes "en-US", and a locale without an underscore
      // passes through unchanged.
      builder.zzc(from.zzd().replace('_', '-'));
    }
  }

  /** Converter for app widget info. */
  private static class AppWidgetsInfoConverter
      extends AutoConverter_FrontendActionsSchemaConverter_AppWidgetsInfoConverter {}

  /** Converter for app interaction info. */
  private static class AppInteractionInfoConverter
      extends AutoConverter_FrontendActionsSchemaConverter_AppInteractionInfoConverter {}
}
