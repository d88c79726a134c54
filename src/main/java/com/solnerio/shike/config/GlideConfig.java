/*
 * Configures Glide when its module is loaded: a memory cache and a bitmap pool each sized to an
 * eighth of the max heap, a 30 MB disk cache in a "glide" folder under the external cache dir, and
 * ARGB_8888 decoding.
 */
package com.solnerio.shike.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class GlideConfig implements GlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// The cast binds before the division; with a 256 MB max heap this gives 268435456 / 8 =
		// 33554432 bytes, or 32 MB.
		int memoryCacheSize = (int)Runtime.getRuntime().maxMemory()/8;
		builder.setMemoryCache(new LruResourceCache(memoryCacheSize));  //设置内存缓存弹性

		//设置磁盘缓存为外部缓存，存在上限
		File externalCacheDir = context.getExternalCacheDir();
		int diskCacheSize=30*1024*1024;  //30M
		String externalPath = externalCacheDir != null? externalCacheDir.getPath():null;
		builder.setDiskCache(new DiskLruCacheFactory(externalPath, "glide", diskCacheSize));


		//定义图片格式为8888
		builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
		// Same size as the memory cache, so the two together may hold about a quarter of the max
		// heap.
		builder.setBitmapPool(new LruBitmapPool( memoryCacheSize));

	}

	@Override
	public void registerComponents(Context context, Glide glide) {
	}
}
