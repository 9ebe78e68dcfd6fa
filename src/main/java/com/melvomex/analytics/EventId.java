/*
 * An enum that declares no constants, so it has no values.
 */
package com.melvomex.analytics;

public enum EventId {
}
