/*
 * Keeps one process-wide ProgressData_ holding the latest DataBean counts. It is created lazily by
 * getProgressData and can be swapped through setProgressData or clear.
 */
package com.solnerio.shike.model.progress;

public class ProgressData_ {
    private static ProgressData_ progressData;
    public static ProgressData_ getProgressData() {
        // The outer test skips the lock once an instance exists; the inner test stops two threads
        // that both saw null from each building one.
        if (progressData == null) {
            synchronized(ProgressData_.class) {
                if (progressData == null) {
                    progressData = new ProgressData_();
                }
            }
        }return progressData;
    }
    public static void setProgressData(ProgressData_ progressData) {
        ProgressData_.progressData = progressData;
    }

    /**
     * Starts as an empty DataBean, so every count reads 0 until setProgressCountBean replaces it.
     */
    private ProgressCountBean.DataBean progressCountBean = new ProgressCountBean.DataBean();

    /* 构造函数 */
    private ProgressData_() { }
    public void clear() {

        // Replaces the shared instance instead of resetting this one, so references fetched
        // earlier keep the old counts.
        progressData = new ProgressData_();

    }

    public ProgressCountBean.DataBean getProgressCountBean() {
        return progressCountBean;
    }

    public void setProgressCountBean(ProgressCountBean.DataBean progressCountBean) {
        this.progressCountBean = progressCountBean;
    }
}
