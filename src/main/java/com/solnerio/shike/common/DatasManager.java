/*
 * Static access point for app-wide data. User info and the two progress beans are read and written
 * through each bean class's own static holder, while the progress statistics bean is kept in a
 * field here. Common and category data are refilled on demand whenever their cached code is empty.
 * getCommonData reparses a bundled asset using ShikeApplication's context, and getCateData
 * reparses a JSON string from SystemParams, so both must be initialized before either fallback
 * runs.
 */
package com.solnerio.shike.common;

import com.google.gson.Gson;
import com.solnerio.shike.model.CateDataBean;
import com.solnerio.shike.model.CommonDataBean;
import com.solnerio.shike.model.ProgressData;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.progress.ProgressData_;
import com.solnerio.shike.model.progress.ProgressStatisticalDataBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;

public class DatasManager {
    /**
     * Shared by every caller through the class; nothing in this class ever assigns it.
     */
    public static String inviteCode;

    private DatasManager(){
        // Throwing here also stops creation through reflection, so the class is only ever used
        // through its static methods.
        throw new IllegalArgumentException("Public construction methods cannot be used");
    }

    public static UserInfo getUser() {
        return UserInfo.getUser();
    }

    public static void setUser(UserInfo userInfo) {
        UserInfo.setUserInfo(userInfo);
    }

    public static TryProgressIndexBean getProgressData(){
        return TryProgressIndexBean.getProgressData();
    }

    public static void setProgressData(TryProgressIndexBean progressIndexBean) {
        TryProgressIndexBean.setProgressData(progressIndexBean);
    }


    public static ProgressData getProgressDataNew() {
        return ProgressData.getProgressData();
    }

    public static ProgressData_ getProgressDataNew_() {
        return ProgressData_.getProgressData();
    }

    /**
     * Unlike the other beans, this one lives in a field of this class and stays null until the
     * setter is called.
     */
    static ProgressStatisticalDataBean progressStatisticalDataBean;

    public static ProgressStatisticalDataBean getProgressStatisticalDataBean() {
        return progressStatisticalDataBean;
    }

    public static void setProgressStatisticalDataBean(ProgressStatisticalDataBean progressStatisticalDataBean) {
        DatasManager.progressStatisticalDataBean = progressStatisticalDataBean;
    }

    //----commonData
    public static void setCommonDataBean(CommonDataBean commonDataBean) {
        CommonDataBean.setCommonData(commonDataBean);
    }

    public static CommonDataBean getCommonData(){
        // A non-empty code means data is already loaded, so the cached bean is returned as it is;
        // an empty code triggers the asset fallback below.
        if (!StringUtils.isEmpty(CommonDataBean.getCommonData().getCode())) {
        }else {
            String json = StringUtils.getAssetsFileData( ShikeApplication.getContext(), "common_data");
            CommonDataBean.setCommonData(new Gson().fromJson(json, CommonDataBean.class));
        }
            return CommonDataBean.getCommonData();
    }

    //----cateData
    public static void setCateDataBean(CateDataBean cateDataBean) {
        CateDataBean.setCateData(cateDataBean);
    }

    public static CateDataBean getCateData(){
        if (!StringUtils.isEmpty(CateDataBean.getCateData().getCode())) {
        }else {
            // Same check as getCommonData, but the fallback JSON is the string stored under
            // "cateData" in SystemParams, not an asset file.
            String getCateJson = SystemParams.getInstance().getString("cateData");
            CateDataBean.setCateData(new Gson().fromJson(getCateJson, CateDataBean.class));
        }
        return CateDataBean.getCateData();
    }

}
