package com.solnerio.shike.event;

/**
 * 切换线路
 */
public class HostChangeEvent {
}
