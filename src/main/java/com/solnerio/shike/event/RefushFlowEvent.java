package com.solnerio.shike.event;

/**
 * 流量
 */
public class RefushFlowEvent {
}
