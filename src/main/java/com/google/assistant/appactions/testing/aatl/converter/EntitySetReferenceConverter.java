/*
 * Entity set reference converter assembled from three sub-converters, one each for entity filters,
 * AppSearch corpus metadata and entity providers. All three are handed straight to the base class,
 * which holds the conversion logic.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzab;
import com.google.android.gms.internal.aatl.zzai;
import com.google.android.gms.internal.aatl.zzfa;
import com.google.android.gms.internal.aatl.zzfg;
import com.google.android.gms.internal.aatl.zzfn;
import com.google.android.gms.internal.aatl.zzy;

public class EntitySetReferenceConverter extends AutoConverter_EntitySetReferenceConverter {
  EntitySetReferenceConverter(
      EntityFilterConverter entityFilterConverter,
      AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter,
      EntityProviderConverter entityProviderConverter) {
    super(entityFilterConverter, appSearchCorpusMetadataConverter, entityProviderConverter);
  }

  /**
   * Private overload that accepts any Guava Converter for each of the three type pairs instead of
   * the concrete converter classes, and forwards them unchanged to the base.
   */
  private EntitySetReferenceConverter(
      Converter<zzai, zzfn> entityFilterConverter,
      Converter<zzy, zzfa> appSearchCorpusMetadataConverter,
      Converter<zzab, zzfg> entityProviderConverter) {
    super(entityFilterConverter, appSearchCorpusMetadataConverter, entityProviderConverter);
  }

  /**
   * Filter sub-converter with no behaviour of its own; all of its mapping comes from its base
   * class.
   */
  static final class EntityFilterConverter
      extends AutoConverter_EntitySetReferenceConverter_EntityFilterConverter {}
}
