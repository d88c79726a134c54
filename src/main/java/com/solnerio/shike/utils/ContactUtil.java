/*
 * Reads every phone entry from the device contacts provider into UserDaoBean objects holding a
 * name, a number and a single index letter for sorting. The query returns one row per phone
 * number, so a contact with two numbers yields two beans.
 */
package com.solnerio.shike.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.solnerio.shike.common.ShikeApplication;
import com.solnerio.shike.model.UserDaoBean;
import com.solnerio.shike.widget.CharacterParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友通讯录
 */

public class ContactUtil {
    // 获得手机通讯录联系人

    private static Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    private static CharacterParser characterParser = CharacterParser.getInstance();

    // 获取所有的联系人
    public static List<UserDaoBean> getPhone() {
        List<UserDaoBean> list = new ArrayList<>();
        ContentResolver cr = ShikeApplication.getContext().getContentResolver();
        // There is no selection and no sort order, so rows arrive in the provider's default order;
        // the caller needs the contacts read permission.
        Cursor cursor = cr.query(phoneUri, new String[]{NUM, NAME}, null, null,
                null);

        while (cursor.moveToNext()) {
            UserDaoBean timePhone = new UserDaoBean();
            timePhone.setAddr_name(cursor.getString(cursor
                    .getColumnIndex(ContactUtil.NAME)));
            timePhone.setAddr_mobile(cursor.getString(cursor
                    .getColumnIndex(ContactUtil.NUM)));

            // The index letter is the first character of the getSelling result, uppercased: a
            // result starting with "w" gives "W", while a digit or symbol fails the [A-Z] test and
            // gets "#".
            String sortString = characterParser.getSelling(
                    cursor.getString(cursor.getColumnIndex(ContactUtil.NAME)))
                    .substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                timePhone.setSortLetters(sortString.toUpperCase());
            } else {
                timePhone.setSortLetters("#");
            }

            list.add(timePhone);
        }
        // The cursor is closed only once the loop has consumed every row.
        cursor.close();
        return list;
    }
}
