package com.solnerio.shike.event;

/**
 * 点赞进度
 */
public class UpdateLikesTaskProgress {
}
