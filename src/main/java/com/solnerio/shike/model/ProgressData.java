/*
 * Keeps one shared, lazily created holder for the current statistics data and four task-list
 * DataBean objects, reached through getProgressData(). The first call builds the instance under a
 * lock on the class, and the second null check inside the lock stops a thread that waited on that
 * lock from building another. Each field starts as a new, empty DataBean rather than null, though
 * any setter can store null. clear() and setProgressData() replace the shared instance, so a
 * reference taken earlier keeps pointing at the old data.
 */
package com.solnerio.shike.model;

import com.solnerio.shike.model.progress.AskTaskListDataBean;
import com.solnerio.shike.model.progress.EvalTaskListDataBean;
import com.solnerio.shike.model.progress.ExchangeTaskListDataBean;
import com.solnerio.shike.model.progress.StatisticalDatabean;
import com.solnerio.shike.model.progress.TrialTaskListDataBean;

/**
 * 领取任务进度条数据单例
 */
public class ProgressData {
    /**
     * Static, so the one instance is shared by every caller of getProgressData() until clear() or
     * setProgressData() replaces it.
     */
    private static ProgressData progressData;
    private StatisticalDatabean.DataBean statisticalDatabean = new StatisticalDatabean.DataBean();
    /**
     * These four fields have package access, so other classes in com.solnerio.shike.model can read
     * or replace them directly, bypassing the setters.
     */
    TrialTaskListDataBean.DataBean trialTaskListDataBean = new TrialTaskListDataBean.DataBean();
    ExchangeTaskListDataBean.DataBean exchangeTaskListDataBean =new ExchangeTaskListDataBean.DataBean();
    EvalTaskListDataBean.DataBean evalTaskListDataBean =new EvalTaskListDataBean.DataBean();
    AskTaskListDataBean.DataBean askTaskListDataBean =new AskTaskListDataBean.DataBean();
    public static ProgressData getProgressData(){
        if (progressData == null){
            synchronized (ProgressData.class){
                if (progressData==null){
                    progressData=new ProgressData();
                }
            }
        }
        return progressData;
    }
    /**
     * Private, so new instances come only from code inside this class, namely getProgressData()
     * and clear().
     */
    private ProgressData(){
    }
    /**
     * Swaps the shared instance for a fresh one instead of emptying this object's fields: a
     * reference p held before the call still holds p's old data, and the next getProgressData()
     * returns the new, empty instance.
     */
    public void clear(){
        progressData=new ProgressData();
    }

    public StatisticalDatabean.DataBean getStatisticalDatabean() {
        return statisticalDatabean;
    }

    public void setStatisticalDatabean(StatisticalDatabean.DataBean statisticalDatabean) {
        this.statisticalDatabean = statisticalDatabean;
    }

    /**
     * Replaces the shared instance outright; passing null makes the next getProgressData() build a
     * fresh one.
     */
    public static void setProgressData(ProgressData progressData) {
        ProgressData.progressData = progressData;
    }

    public TrialTaskListDataBean.DataBean getTrialTaskListDataBean() {
        return trialTaskListDataBean;
    }

    public void setTrialTaskListDataBean(TrialTaskListDataBean.DataBean trialTaskListDataBean) {
        this.trialTaskListDataBean = trialTaskListDataBean;
    }

    public ExchangeTaskListDataBean.DataBean getExchangeTaskListDataBean() {
        return exchangeTaskListDataBean;
    }

    public void setExchangeTaskListDataBean(ExchangeTaskListDataBean.DataBean exchangeTaskListDataBean) {
        this.exchangeTaskListDataBean = exchangeTaskListDataBean;
    }

    public EvalTaskListDataBean.DataBean getEvalTaskListDataBean() {
        return evalTaskListDataBean;
    }

    public void setEvalTaskListDataBean(EvalTaskListDataBean.DataBean evalTaskListDataBean) {
        this.evalTaskListDataBean = evalTaskListDataBean;
    }

    public AskTaskListDataBean.DataBean getAskTaskListDataBean() {
        return askTaskListDataBean;
    }

    public void setAskTaskListDataBean(AskTaskListDataBean.DataBean askTaskListDataBean) {
        this.askTaskListDataBean = askTaskListDataBean;
    }
}
