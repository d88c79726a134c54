package com.solnerio.shike.presenter.mine.myInvite.myAddressBoook;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.MailModel;
import com.solnerio.shike.model.UserDaoBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.ContactUtil;
import com.solnerio.shike.view.IBaseView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * Contract for the address book screen. The presenter reads the phone's contacts, sorted by their
 * letter ("#" last), and sends them as JSON in "address_book"; the reply marks which of them are
 * registered users and carries the invite SMS text.
 */
public class MyAddressBookContracts {

    public interface MyAddressBookView extends IBaseView {
        void getAddressBookSuccess(MailModel data);
    }

    public interface MyAddressBookModel extends IBaseModel {
        Observable<String> getAddressBook(String parameter);
    }

    public static abstract class MyAddressBookPresenter extends IBasePresenter<MyAddressBookView, MyAddressBookModel> {
        public abstract void getAddressBook(String token);

        public MyAddressBookPresenter(MyAddressBookView view) {
            super(view);
        }
    }

    public static class MyAddressBookPresenterImp extends MyAddressBookPresenter {
        public MyAddressBookPresenterImp(MyAddressBookView view) {
            super(view);
            model = new MyAddressBookModelImp();
        }

        @Override
        public void getAddressBook(String token) {
            List<UserDaoBean> contacts = ContactUtil.getPhone();
            Collections.sort(contacts, new Comparator<UserDaoBean>() {
                @Override
                public int compare(UserDaoBean o1, UserDaoBean o2) {
                    if (o1.getSortLetters().equals(o2.getSortLetters())) {
                        return 0;
                    } else if (o1.getSortLetters().equals("#")) {
                        return 1;
                    } else if (o2.getSortLetters().equals("#")) {
                        return -1;
                    }
                    return o1.getSortLetters().compareTo(o2.getSortLetters());
                }
            });
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("address_book", new Gson().toJson(contacts));
            Subscription subscribe = model.getAddressBook(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            MailModel mailModel = new Gson().fromJson(result, MailModel.class);
                            if (mailModel.getCode().equals("0000")) {
                                view.getAddressBookSuccess(mailModel);
                            } else {
                                view.RequestError(mailModel.getMessage());
                            }
                        }
                    });
            addSubscription(subscribe);
        }
    }

    public static class MyAddressBookModelImp implements MyAddressBookModel {
        @Override
        public Observable<String> getAddressBook(String parameter) {
            return RetrofitManager.getInstance().getPersonApi().setGetAddressBook(parameter);
        }
    }
}
