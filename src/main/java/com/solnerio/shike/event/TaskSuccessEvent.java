package com.solnerio.shike.event;

/**
 * 任务完成
 */
public class TaskSuccessEvent {
}
