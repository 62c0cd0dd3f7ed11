/*
 * Supplies ErrorMessagesConverter instances for dependency injection. create() returns one shared
 * factory, built on first use through the holder class. get() and newInstance() construct a new
 * converter on every call.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import javax.inject.Provider;


/** This class is used to inject the constructor of {@link ErrorMessagesConverter}. */
public final class ErrorMessagesConverter_Factory implements Provider<ErrorMessagesConverter> {
  @Override
  public ErrorMessagesConverter get() {
    return newInstance();
  }

  public static ErrorMessagesConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorMessagesConverter newInstance() {
    return new ErrorMessagesConverter();
  }

  private static final class InstanceHolder {
    private static final ErrorMessagesConverter_Factory INSTANCE =
        new ErrorMessagesConverter_Factory();
  }
}
