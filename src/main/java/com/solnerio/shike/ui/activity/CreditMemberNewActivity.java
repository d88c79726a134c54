/*
 * Drives a membership purchase from inside a web page. An event carries a comma-separated payment
 * choice; it fills the shared parameter map and asks the presenter for a pay order. loadSuccess
 * then routes each response by its request code: code 2 becomes a WeChat pay request, code 3 a
 * browser link, code 6 confirms a reported pay success, and code 7 checks the result after the
 * user comes back to this screen. The one map field is reused across requests, so the order fields
 * the event sets survive only until parameter() clears the map for code 6 or 7.
 */
package com.solnerio.shike.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.CreditMember.MemberContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.MemberOnClickEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.presenter.MemberPresenter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.payutil.PayAPI;
import com.solnerio.shike.utils.payutil.WeChatPayModel;
import com.solnerio.shike.utils.payutil.WeChatPayReq;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.solnerio.shike.widget.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditMemberNewActivity extends JJWebActivity implements MemberContracts.CreditMemberView {
    private MemberPresenter presenter;
    /**
     * Shared between onEvent and parameter(). It holds pay_time, is_svip and pay_id for codes 2
     * and 3, and parameter() returns this same instance rather than a copy.
     */
    private Map<String, String> map = new HashMap<>();
    protected ProgressDialog progressDialog;
    /**
     * pay_asn keeps the order number from the code 3 response. pay_wsn keeps the one from the code
     * 2 response and is later sent as pay_sn for code 6.
     */
    private String pay_asn, pay_wsn;
    /**
     * Set by a MemberOnClickEvent and consumed in onResume, so the result check runs only on the
     * next resume.
     */
    private boolean isActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created here because onEvent and the load callbacks use it; they still null-check it.
        progressDialog = new ProgressDialog(this);
        presenter = new MemberPresenter(this);
    }

    @Override
    public void loadSuccess(int requestWhat, String data) {
        // Hidden for every response code, matching the show() in onEvent.
        if (progressDialog != null) {
            progressDialog.hide();
        }
        switch (requestWhat) {
            case 3:
                // This is a plain substring test. A body without pay_sn is ignored with no
                // message, and one that has it must hold pay_sn as a field of the data object.
                if (data.contains("pay_sn")) {
                    JsonElement je = new JsonParser().parse(data);
                    JsonObject jeobj = je.getAsJsonObject();
                    JsonElement ed = jeobj.get("data").getAsJsonObject().get("pay_sn");
                    pay_asn = ed.getAsString();
                    // For example, pay_sn ABC gives Constants.BASE +
                    // "center_h5/start_ali_pay?pay_sn=ABC", which is opened by whatever app
                    // handles ACTION_VIEW for that URI.
                    String link = Constants.BASE + "center_h5/start_ali_pay?pay_sn=" + pay_asn;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(link);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case 2:
                WeChatPayModel weChatPayModel = new Gson().fromJson(data, WeChatPayModel.class);
                // Only code 0000 counts as success; any other code shows the server message and
                // sends no pay request.
                if (weChatPayModel.getCode().equals("0000")) {
                    WeChatPayModel.mData payData = weChatPayModel.getData();
                    // Stored before sending so that the pay_Success event can confirm this order
                    // through code 6.
                    pay_wsn = payData.getPay_sn();
                    WeChatPayReq req = new WeChatPayReq.Builder()
                            .with(CreditMemberNewActivity.this)                      //activity实例
                            .setAppId(payData.getAppid())               //微信开放平台审核通过的应用APPID
                            .setNonceStr(payData.getNoncestr())                                                                //随机串，防重发
                            .setPackageValue(payData.getPackageX())                                                           //扩展字段
                            .setSign(payData.getSign())                                                            //签名
                            .setPartnerId(payData.getPartnerid())                                                                     //微信支付分配的商户号
                            .setTimeStamp(payData.getTimestamp())                                                         //时间戳，防重发
                            .setPrepayId(payData.getPrepayid())                                                       //预支付订单号
                            .create();
                    PayAPI.getInstance().sendPayRequest(req);
                } else {
                    RunUIToastUtils.setToast(weChatPayModel.getMessage());
                }
                break;
            case 6:
                try {
                    // A parse failure is only printed to the log; the user sees nothing.
                    JSONObject jsons = new JSONObject(data);
                    String code = jsons.getString("code");
                    String message = jsons.getString("message");
                    if (code.equals("0000")) {
                        RunUIToastUtils.setToast(message);
                    } else {
                        RunUIToastUtils.setToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    JSONObject jsons = new JSONObject(data);
                    String code = jsons.getString("code");
                    String message = jsons.getString("message");
                    if (code.equals("0000")) {
                        // The confirmation dialog is built only while the web view exists;
                        // otherwise a success result has no visible effect.
                        if (mWebView != null) {
                            CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
                            customBuilder.setMessage(message);
                            customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    goBack();
                                    reload();
                                    dialog.dismiss();
                                }
                            });
                            customBuilder.create().show();
                        }
                    } else {
                        RunUIToastUtils.setToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadError(int requestWhat) {
        // Only hides the dialog; no message is shown for a failed request.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public Map<String, String> parameter(int types) {
        // Codes 6 and 7 replace the map contents, while codes 2 and 3 reuse the order fields set
        // by onEvent. For example, after the event "30,1,19", code 2 gets pay_time 30, is_svip 1,
        // pay_id 19 and the token.
        switch (types) {
            case 6:
                map.clear();
                map.put("pay_sn", pay_wsn);
                break;
            case 7:
                map.clear();
                map.put("pay_type", "member");
                break;
        }
        // Added for every code, overwriting any earlier token entry in the reused map.
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public void RequestError(String json) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent mData) {
        // The message must be a String with at least three comma-separated parts, in the order
        // pay_time, is_svip, pay_id. With fewer parts, d[1] or d[2] throws
        // ArrayIndexOutOfBoundsException.
        if (mData.getTag().equals("creditmember")) {
            String datas = (String) mData.getMessage();
            String[] d = datas.split(",");
            map.put("pay_time", d[0]);
            map.put("is_svip", d[1]);
            map.put("pay_id", d[2]);
            if (progressDialog != null) {
                progressDialog.show();
            }
            // pay_id 19 requests code 2, which is handled as a WeChat order, and 18 requests code
            // 3, which is handled as a browser link. Any other id sends no request.
            if (d[2].equals("19")) {
                presenter.getIMTPayUrl(2);
            } else if (d[2].equals("18")) {
                presenter.getIMTPayUrl(3);
            }
        } else if (mData.getTag().equals("pay_Success")) {
            // Confirms the order whose number was stored in pay_wsn by the code 2 response.
            presenter.getPaySuccess(6);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberOnClickEvent mData) {
        if (mData != null) {
            isActive = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check waits until this screen resumes, not the moment the click event arrives.
        // Clearing the flag makes it run once per event.
        if (isActive) {
            presenter.getPayResult(7);
            isActive = false;
        }
    }
}
