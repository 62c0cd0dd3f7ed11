package com.google.assistant.appactions.testing.aatl.fulfillment;

/**
 * Captures different kinds of fulfillment types for App Action fulfillments. An App Action
 * fulfillment can be one of the following types:
 *
 * <ul>
 *   <li>Intent - runs an intent
 *   <li>Service - calls a developer service with given parameters
 *   <li>Unfulfilled - no associated fulfillment
 * </ul>
 */
public enum FulfillmentType {
  /** Unfulfilled: the action has no associated fulfillment. */
  UNFULFILLED,

  /** The user wants to execute an Intent on the user's device. */
  INTENT,

  /** The user wants to issue a request to a developer's App Actions opt-in Services. */
  SERVICE
}
