/*
 * Updates three profile fields (avatar, sex and birthday), each through its own presenter method,
 * model call and view callback. Every method follows the same path: put the value in a one-entry
 * map, convert it with aesCodeNewApi, send it through the model to the person API with retries
 * governed by RetryFunc1, and parse the reply into a bean for that field. On a "0000" code the
 * returned value is first written into the cached user data held by DatasManager, and only then is
 * the matching success callback fired. A view that reads the cache therefore already sees the new
 * value. Failure codes and stream errors share onNetError.
 */
package com.solnerio.shike.presenter.mine.mySolnerio.personalInfo;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myAccount.personalInfo.ChangeHeadImgBean;
import com.solnerio.shike.model.mine.myAccount.personalInfo.SetBirthdayBean;
import com.solnerio.shike.model.mine.myAccount.personalInfo.SetSexBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PersonalInfoContracts {

    public interface PersonalInfoView extends IBaseView {
        void onHeadimgSuccess(ChangeHeadImgBean changeHeadImgBean);
        void onSexSuccess(SetSexBean setSexBean);
        void onBirthdaySuccess(SetBirthdayBean setBirthdayBean);
        /**
         * Shared by all three operations, so this call alone does not tell the view which update
         * failed.
         */
        void onNetError(String tip);
    }
    public interface PersonalInfoModel extends IBaseModel {
        /**
         * Each model method receives the string produced by aesCodeNewApi, not the raw field
         * value; the presenter does that conversion.
         */
        Observable<String> setHeaderImg(String image64);
        Observable<String> setSex(String sex);
        Observable<String> setBirthday(String birthday);
    }
    public static abstract class PersonalInfoPresenter extends IBasePresenter<PersonalInfoView, PersonalInfoModel> {
        public PersonalInfoPresenter(PersonalInfoView view) {
            super(view);
        }
        /**
         * 修改头像
         */
        public abstract void setHeaderImg(String pic_base64);
        /**
         *修改性别
         */
        public abstract void setSex(String sex);
        /**
         * 修改生日
         */
        public abstract void setBirthday(String birthday);
    }
    public static class PersonalInfoModelImp implements PersonalInfoModel {
        @Override
        public Observable<String> setHeaderImg(String image64) {
            return RetrofitManager.getInstance().getPersonApi().setHeaderImg(image64);
        }

        @Override
        public Observable<String> setSex(String sex) {
            return RetrofitManager.getInstance().getPersonApi().setSex(sex);
        }

        @Override
        public Observable<String> setBirthday(String birthday) {
            return RetrofitManager.getInstance().getPersonApi().setBirthday(birthday);
        }
    }

    public static class PersonalInfoPresenterImp extends PersonalInfoPresenter {
        public PersonalInfoPresenterImp(PersonalInfoView view) {
            super(view);
            // The model is created in the constructor, so it is set before any of the three update
            // methods can run.
            model=new PersonalInfoModelImp();
        }
        @Override
        public void setHeaderImg(String image64) {
            Map<String,String> map=new HashMap<>();
            // The caller's string is placed under face_pic_base64 as is; no encoding or size check
            // happens here.
            map.put("face_pic_base64",image64);
            addSubscription(model.setHeaderImg(aesCodeNewApi(map)).retryWhen(new RetryFunc1())
            .subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String s) {
                    ChangeHeadImgBean changeHeadImgBean=new Gson().fromJson(s,ChangeHeadImgBean.class);
                    // On success, the cache gets the face value returned in the reply, not the
                    // string that was sent.
                    if(changeHeadImgBean.getCode().equals("0000")){
                        //如果修改成功，更新缓存中的用户信息
                        DatasManager.getUser().getData().setFace(changeHeadImgBean.getData().getFace());
                        // Fired after the cache write, so a view that refreshes from the cached
                        // user shows the new avatar.
                        view.onHeadimgSuccess(changeHeadImgBean);
                    }
                    else{
                        view.onNetError(changeHeadImgBean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    view.onNetError("网络出错，请稍后再试");
                }
            }));
        }
        @Override
        public void setSex(String sex) {
            Map<String,String> map=new HashMap<>();
            // The sex value is sent exactly as given. On success, the cache takes the sex value
            // from the reply rather than the argument.
            map.put("sex",sex);
            addSubscription( model.setSex(aesCodeNewApi(map)).retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            SetSexBean setSexBean=new Gson().fromJson(s,SetSexBean.class);
                            if(setSexBean.getCode().equals("0000")){
                                //如果修改成功，更新缓存中的用户信息
                                DatasManager.getUser().getData().setSex(setSexBean.getData().getSex());
                                // Called after the cached sex is updated, in the same order as the
                                // avatar path.
                                view.onSexSuccess(setSexBean);
                            }
                            else{
                                view.onNetError(setSexBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.onNetError("网络出错，请稍后再试");
                        }
                    }));
        }
        @Override
        public void setBirthday(String birthday) {
            Map<String,String> map=new HashMap<>();
            // The birthday string is sent exactly as given, with no format check in this method.
            map.put("birthday",birthday);
            addSubscription( model.setBirthday(aesCodeNewApi(map)).retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            // On success, the cached birthday is set from the reply's data info
                            // field, not from the argument.
                            SetBirthdayBean setBirthdayBean=new Gson().fromJson(s,SetBirthdayBean.class);
                            if(setBirthdayBean.getCode().equals("0000")){
                                //如果修改成功，更新缓存中的用户信息
                                DatasManager.getUser().getData().setBirthday(setBirthdayBean.getData().getInfo());
                                // Called only after the cache write above, so cached and displayed
                                // values agree.
                                view.onBirthdaySuccess(setBirthdayBean);
                            }
                            else{
                                view.onNetError(setBirthdayBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors that reach the subscriber after retryWhen report the same
                            // fixed message as the other two updates.
                            view.onNetError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

}
