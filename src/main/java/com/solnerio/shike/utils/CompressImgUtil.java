/*
 * Compresses an image file with Luban and hands the result back as a string through
 * CompressSuccessListener, optionally showing it in an ImageView. Compression runs asynchronously
 * after launch, so compressRX returns before the callback fires. Because onStart and onError do
 * nothing, a failed compression never reaches the listener.
 */
package com.solnerio.shike.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 压缩图片
 */

public class CompressImgUtil {
    public static void compressRX(Context context, File file, ImageView iv, CompressSuccessListener listener) {

        Luban.with(context)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件

                        Bitmap b = BitmapFactory.decodeFile(file.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 100 has no effect; if decoding
                        // failed, bytes stays empty.
                        if (null != b) b.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bytes = baos.toByteArray();
                        // The string is taken before the recycle call below, because a recycled
                        // bitmap can no longer be read.
                        String ivStr = ScreenUtil.Bitmap2StrByBase64(b);

                        if (iv != null) {
                            // Glide loads the PNG bytes rather than the bitmap, so recycling b
                            // afterwards does not affect what it displays.
                            Glide.with(context).load(bytes).into(iv);
                        }
                        if (null != b) b.recycle();

                        if (listener != null) {
                            listener.compressSuccess(ivStr);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    public interface CompressSuccessListener {
        void compressSuccess(String base64);
    }


}
