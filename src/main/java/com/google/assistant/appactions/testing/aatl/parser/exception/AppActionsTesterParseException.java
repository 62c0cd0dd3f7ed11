package com.google.assistant.appactions.testing.aatl.parser.exception;

/** Exception thrown when parsing a spec fails. */
public class AppActionsTesterParseException extends Exception {
  /**
   * Only wraps a cause. With a non-null cause, the message is cause.toString().
   */
  public AppActionsTesterParseException(Throwable th) {
    super(th);
  }
}
