package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * create() always returns one shared factory, while get() and newInstance() build a new converter
 * on every call.
 */
public final class EntityProviderConverter_Factory implements zzaky<EntityProviderConverter> {
  public static EntityProviderConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityProviderConverter newInstance() {
    return new EntityProviderConverter();
  }

  @Override
  public EntityProviderConverter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final EntityProviderConverter_Factory INSTANCE =
        new EntityProviderConverter_Factory();
  }
}
