/*
 * Empty event class with no fields; its type alone is the signal.
 */
package com.milavan.commonsharelibrary.event;

public class STHybridRefreshEvent {
}
