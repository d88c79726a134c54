/*
 * Carries one progress-count bean, set once in the constructor with no setter afterwards. It may
 * be null, since no check is made.
 */
package com.solnerio.shike.event;

import com.solnerio.shike.model.TryProgressIndexBean;

public class MissionEvent {
    private TryProgressIndexBean.DataBean.ProgressCntBean progress_cnt;

    public TryProgressIndexBean.DataBean.ProgressCntBean getProgress_cnt() {
        return progress_cnt;
    }

    public MissionEvent(TryProgressIndexBean.DataBean.ProgressCntBean progress_cnt) {
        this.progress_cnt = progress_cnt;
    }
}
