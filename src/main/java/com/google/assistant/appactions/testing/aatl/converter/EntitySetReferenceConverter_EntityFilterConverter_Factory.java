/*
 * Provider for the nested EntityFilterConverter. get() delegates to newInstance(), so every call
 * yields a separate converter. create() always returns the same factory object, built by its
 * holder class when first requested.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class EntitySetReferenceConverter_EntityFilterConverter_Factory
    implements Provider<EntitySetReferenceConverter.EntityFilterConverter> {
  public static EntitySetReferenceConverter_EntityFilterConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntitySetReferenceConverter.EntityFilterConverter newInstance() {
    return new EntitySetReferenceConverter.EntityFilterConverter();
  }

  @Override
  public EntitySetReferenceConverter.EntityFilterConverter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final EntitySetReferenceConverter_EntityFilterConverter_Factory INSTANCE =
        new EntitySetReferenceConverter_EntityFilterConverter_Factory();
  }
}
