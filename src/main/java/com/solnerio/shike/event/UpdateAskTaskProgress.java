package com.solnerio.shike.event;

/**
 * 更新试问任务进度
 */
public class UpdateAskTaskProgress {
}
