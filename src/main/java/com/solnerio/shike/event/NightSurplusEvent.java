/*
 * Empty class without fields or methods; only its type matters.
 */
package com.solnerio.shike.event;

public class NightSurplusEvent {
}
