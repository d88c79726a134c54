/*
 * Holds an optional ContinueResBean. The no-argument constructor leaves it null until
 * setContinue_res is called, so readers must handle null.
 */
package com.solnerio.shike.event;

import com.solnerio.shike.model.progress.ContinueResBean;

public class OneMoreEvent {
    private ContinueResBean continue_res;

    public OneMoreEvent(ContinueResBean continue_res) {
        this.continue_res = continue_res;
    }

    public OneMoreEvent() {

    }


    public ContinueResBean getContinue_res() {
        return continue_res;
    }

    public void setContinue_res(ContinueResBean continue_res) {
        this.continue_res = continue_res;
    }
}
