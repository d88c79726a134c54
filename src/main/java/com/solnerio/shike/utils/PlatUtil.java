/*
 * Shows a platform logo in an ImageView, chosen from a code that may be a digit or a name. The
 * String switch is case-sensitive, so only the listed spellings match.
 */
package com.solnerio.shike.utils;

import android.content.Context;
import android.widget.ImageView;

import com.solnerio.shike.R;

public class PlatUtil {

    //1>taobao,2>tmall,3>JD,4>pdd
    public static void setPlat(Context mContext,String plat,ImageView imageView){
        if (plat!=null) {
            // A non-null code that matches no case leaves the image unchanged.
            switch (plat) {
                case "1":
                case "taobao":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.taobao));
                    break;
                case "2":
                case "tmall":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tianmao_title));
                    break;
                case "3":
                case "JD":
                case "jd":
                    imageView.setImageDrawable(mContext.getResources().getDrawable( R.drawable.icon_jd));
                    break;
                case "4":
                case "pdd":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_pdd));
                    break;
            }
        }else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.taobao));
        }
    }
}
