/*
 * Empty event class; only its type carries meaning, no data.
 */
package com.milavan.commonsharelibrary.event;

public class STHybridGoBackEvent {
}
