/*
 * Provider that creates a new EntityProviderConverter on every get() or newInstance(). create()
 * hands out one shared factory object, which the nested holder class builds on first use.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class EntityProviderConverter_Factory implements Provider<EntityProviderConverter> {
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
