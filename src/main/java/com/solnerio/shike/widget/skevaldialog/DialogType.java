/*
 * Chooses which view SKEvalDialogUtil puts in its dialog.
 */
package com.solnerio.shike.widget.skevaldialog;

public enum DialogType {
    EVAL,//浏览+评论
    CANCEL//取消选择原因
}
