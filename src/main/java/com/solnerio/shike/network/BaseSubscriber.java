/*
 * Handles responses from RxJava requests whose body is an AES-encrypted string. onNext decrypts
 * the string, parses it as JSON and branches on its "code" field. A "6000" code may log the user
 * out, "5000" may show an update dialog, and a fixed set of codes becomes an error. Every other
 * code goes to the subclass through onNextStep. Failures are reported through the IBaseView given
 * at construction, and onError also hides the progress indicator of the two base activity types.
 * The activity used for logout and dialogs comes from AppManager, with a reflective lookup as
 * fallback.
 */
package com.solnerio.shike.network;

import android.app.Activity;
import android.text.TextUtils;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.dialogs.AppUpdateDialog;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.StartActivity;
import com.solnerio.shike.utils.AesUtils;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.view.IBaseView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Receives every error report; it is called without a null check in onError and in the
     * error-code branch, so it must not be null.
     */
    private IBaseView iBaseView;

    /**
     * Receives the decrypted JSON text, not the raw T, and only for codes that are not consumed in
     * onNext.
     */
    public abstract void onNextStep(String json);

    public BaseSubscriber(IBaseView view) {
        this.iBaseView = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (iBaseView instanceof BaseActivity202028) {
            ((BaseActivity202028) iBaseView).hideProgress();
        }
        if (iBaseView instanceof BaseActivity) {
            ((BaseActivity) iBaseView).hideProgress();
        }
        // The throwable's message is passed as is, so it may be null.
        iBaseView.RequestError(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        // A non-String emission only shows a diagnostic toast: neither onNextStep nor RequestError
        // is called.
        if (t instanceof String) {
            String decrypt = null;
            try {
                // A decryption exception is printed and swallowed, leaving decrypt null so the
                // "网络出错" branch below reports it.
                decrypt = AesUtils.decrypt((String) t);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (decrypt != null) {
                Activity currentActivity = AppManager.getAppManager().currentActivity();
                // AppManager may have no tracked activity, so the reflective lookup supplies the
                // first unpaused one, which can still be null.
                if (currentActivity == null) {
                    currentActivity = getCurrentActivity();
                }
                try {
                    // A JSONException is printed and swallowed, so malformed JSON ends the call
                    // with no callback to the subclass or the view.
                    JSONObject jsonObject = new JSONObject(decrypt);
                    // optString yields "" for a missing code, which falls to the default branch
                    // and reaches onNextStep.
                    String code = jsonObject.optString("code");
                    String message = jsonObject.optString("message");
                    switch (code) {
                        //token 过期
                        case "6000":
                            Activity finalCurrentActivity = currentActivity;
                            // No logout is run while StartActivity is in front; either way the
                            // payload still reaches onNextStep below.
                            if (!(finalCurrentActivity instanceof StartActivity)) {
                                String token = SharedPreferencesUtils.getToken(finalCurrentActivity);
                                // Logout is skipped only when the stored token equals the literal
                                // "token"; a null token differs from it, so logout proceeds.
                                if (!TextUtils.equals(token, "token")) {
                                    UiHelp2.logOut(finalCurrentActivity);
                                }
                            }
                            onNextStep(decrypt);
                            break;
                        case "5000":
                            // The static flag is set to 1 before the dialog shows, so later "5000"
                            // responses do nothing at all, not even onNextStep, until the flag is
                            // reset.
                            if (Constants.isShowUpdate == 0) {
                                Constants.isShowUpdate = 1;
                                if (currentActivity != null) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    // A "5000" response without a "data" object shows nothing and
                                    // calls nothing.
                                    if (data != null) {
                                        String update_flag = data.optString("update_flag");
                                        String update_url = data.optString("update_url");
                                        String notes = data.optString("notes");
                                        String download_type = data.optString("download_type");
                                        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(currentActivity, R.style.Theme_AppCompat_Dialog, notes, update_flag, update_url, download_type);
                                        if (!appUpdateDialog.isShowing()) {
                                            appUpdateDialog.show();
                                        }
                                    }
                                } else {
                                    onNextStep(decrypt);
                                }
                            }
                            break;
                        case "5001":
                        case "6001":
                        case "6002":
                        case "6003":
                        case "6004":
                            // These codes end the request as an error: the server message is
                            // toasted and sent to RequestError, and onNextStep is not called.
                            RunUIToastUtils.setToast(message);
                            iBaseView.RequestError(message);
                            break;
                        default:
                            onNextStep(decrypt);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                iBaseView.RequestError("网络出错");
            }
        } else {
            RunUIToastUtils.setToast("! t instanceof String");
        }
    }

    /**
     * Reads ActivityThread's private mActivities map by reflection and returns the activity of the
     * first record whose paused field is false, in the map's iteration order. It returns null when
     * no record is unpaused or when any of the caught reflective lookups fails.
     */
    private Activity getCurrentActivity() {
        Activity mCurrentActivity = null;
        try {
            // currentActivityThread is static, hence invoke with a null receiver.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    mCurrentActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mCurrentActivity;
    }
}
