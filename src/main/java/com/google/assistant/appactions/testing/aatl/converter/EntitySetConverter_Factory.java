/*
 * Provider that returns a fresh EntitySetConverter on each get(). create() always returns one
 * factory object, which its holder class builds lazily.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class EntitySetConverter_Factory implements Provider<EntitySetConverter> {
  public static EntitySetConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntitySetConverter newInstance() {
    return new EntitySetConverter();
  }

  @Override
  public EntitySetConverter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final EntitySetConverter_Factory INSTANCE = new EntitySetConverter_Factory();
  }
}
