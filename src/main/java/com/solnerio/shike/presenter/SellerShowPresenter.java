/*
 * Shows the seller-entry form's pickers and dialogs and sends the form to the server. sellerShow
 * sends the view's submit info to SellerShowModel on an io thread and hands the reply to the view
 * on the main thread. The other public methods each open one picker or dialog and report the
 * user's choice through a view callback: getBriday for a date, getWeight for a list choice, getBWH
 * for three measurements, getStyle for style keys and names. setWeight, setWeight1 and setListData
 * all store their picker in the one pvCustomOptions field, which their Sure and Cancel handlers
 * read when clicked.
 */
package com.solnerio.shike.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solnerio.shike.R;
import com.solnerio.shike.contracts.SellerShow.SellerContracts;
import com.solnerio.shike.contracts.SellerShow.SellerShowModel;
import com.solnerio.shike.model.SellerEntryStyleBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerShowPresenter extends SellerContracts.SellerShowPresenter {
    /**
     * Supplies the Observable that sellerShow subscribes to; one instance per presenter.
     */
    private SellerShowModel model = new SellerShowModel();
    /**
     * Rebuilt on every setBriday call, so it holds only the most recently opened date picker.
     */
    private TimePickerView pvTime;
    /**
     * Shared by setWeight, setWeight1 and setListData; the Sure and Cancel handlers read this
     * field at click time, so they act on whichever picker was built last.
     */
    private OptionsPickerView pvCustomOptions;

    public SellerShowPresenter(SellerContracts.SellerView view) {
        super(view);
    }

    @Override
    public void sellerShow() {
        // The view's submit info is passed through aesCode before the request; subscribing on
        // Schedulers.io keeps the network call off the main thread, and observing on the main
        // thread lets loadSuccess touch views.
        addSubscription(model.getsellerShow(aesCode(view.getSubmitInfo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.loadSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast is shown after BaseSubscriber's own error handling has run.
                        RunUIToastUtils.setToast("检查网络");
                    }
                })
        );
    }

    /**
     * 选择日期
     */
    public void setBriday(Context context) {
        // The picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDAy = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable day is the first of January 1930.
        startDate.set(1930, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // mMonth had 1 added above, so subtracting 1 gives back Calendar's zero-based month; the
        // latest selectable day is today.
        endDate.set(mYear, mMonth - 1, mDAy);
        // The chosen Date is formatted by getTime before reaching the view, so getBriday always
        // receives a yyyy-MM-dd string.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.getBriday(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "点", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * A new SimpleDateFormat is made per call; month and day are zero-padded to two digits, so the
     * ninth day of a month prints as 09.
     */
    private static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 弹出选择框，选中后以对应的 key 回调 getWeight
     */
    public void setWeight(Context context, Map<String, String> wightList, String type) {
        // keys and values are filled in the same loop from the map's own iteration order, so index
        // i in both lists refers to the same entry; the picker shows values and the listener uses
        // the same index to find the key.
        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();
        for (String s : wightList.keySet()) {
            keys.add(s);
            values.add(wightList.get(s));
        }
        // The listener runs only when returnData is called from the Sure button, not on every
        // wheel scroll.
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Every key must be a decimal integer string, since it is parsed with
                // Integer.parseInt and passed to getWeight as the id.
                view.getWeight(values.get(options1), type, Integer.parseInt(keys.get(options1)));
            }
        })
                .setLayoutRes(R.layout.layout_seller_select_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCalce = v.findViewById(R.id.tv_calce);
                        TextView tvSure = v.findViewById(R.id.tv_sure);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel position
                                // before the dialog closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCalce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling the listener, so
                                // getWeight is not called.
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        // Only one level of options is set, so only options1 is meaningful in the listener.
        pvCustomOptions.setPicker(values);
        pvCustomOptions.show();

    }


    /**
     * 弹出选择框，选中后以对应的 key 回调 getWeight
     */
    public void setWeight1(Context context, Map<String, String> wightList, String type) {
        // Same as setWeight.
        final List<String> keys = new ArrayList<>();
        // As in setWeight, keys and values are built together so the picked index maps to the same
        // map entry in both.
        final List<String> values = new ArrayList<>();
        for (String s : wightList.keySet()) {
            keys.add(s);
            values.add(wightList.get(s));
        }
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                view.getWeight(values.get(options1), type, Integer.parseInt(keys.get(options1)));
            }
        })
                .setLayoutRes(R.layout.layout_seller_select_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCalce = v.findViewById(R.id.tv_calce);
                        TextView tvSure = v.findViewById(R.id.tv_sure);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCalce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(values);
        pvCustomOptions.show();

    }


    public void setListData(Context context, final List<String> list, final String type) {
        // Unlike setWeight, the id given to getWeight is the picked position itself: for a list of
        // "a", "b", "c", choosing "b" calls getWeight("b", type, 1).
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                view.getWeight(list.get(options1), type, options1);
            }
        })
                .setLayoutRes(R.layout.layout_seller_select_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCalce = v.findViewById(R.id.tv_calce);
                        TextView tvSure = v.findViewById(R.id.tv_sure);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCalce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();

    }


    /**
     * 胸腰臀
     */
    public void getBWh(final Context context) {
        // Shows a dialog with chest, waist and hip fields and reports all three only when each
        // parses as a number from 30 to 150 inclusive.
        final AlertDialog bwhAlert = new AlertDialog.Builder(context).create();
        // An EditText given to the AlertDialog before show lets its window take soft-keyboard
        // input; the custom layout set below replaces this content.
        bwhAlert.setView(new EditText(context));
        bwhAlert.show();
        bwhAlert.setCanceledOnTouchOutside(false);
        // setContentView comes after show because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        bwhAlert.setContentView(R.layout.dialog_bwh);
        Window window = bwhAlert.getWindow();
        // Without this the dialog keeps its default width; MATCH_PARENT stretches it across the
        // screen.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        final EditText et_xiong = (EditText) window.findViewById(R.id.et_xiong);
        final EditText et_yao = (EditText) window.findViewById(R.id.et_yao);
        final EditText et_tong = (EditText) window.findViewById(R.id.et_tong);
        window.findViewById(R.id.tv_calce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bwhAlert.dismiss();
            }
        });
        window.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any empty field stops the save and keeps the dialog open.
                if (TextUtils.isEmpty(et_xiong.getText().toString()) ||
                        TextUtils.isEmpty(et_yao.getText().toString()) ||
                        TextUtils.isEmpty(et_tong.getText().toString())) {
                    RunUIToastUtils.setToast("数据不能为空");
                    return;
                } else {
                    double xiong;
                    double yao;
                    double tong;
                    try {
                        // Text such as "80" or "80.5" parses; text that is not a number ends the
                        // click with the numeric-value toast.
                        xiong = Double.parseDouble(et_xiong.getText().toString());
                        yao = Double.parseDouble(et_yao.getText().toString());
                        tong = Double.parseDouble(et_tong.getText().toString());
                    } catch (NumberFormatException e) {
                        RunUIToastUtils.setToast("请填写正确的数值");
                        return;
                    }
                    // Each bound is inclusive: 30 and 150 pass, 29.9 is rejected with the chest
                    // message; checks run chest, waist, hip, so only the first failing field is
                    // reported.
                    if (xiong < 30 || xiong > 150) {
                        RunUIToastUtils.setToast("请填写正确的胸围");
                        return;
                    }
                    if (yao < 30 || yao > 150) {
                        RunUIToastUtils.setToast("请填写正确的腰围");
                        return;
                    }
                    if (tong < 30 || tong > 150) {
                        RunUIToastUtils.setToast("请填写正确的臀围");
                        return;
                    }
                }
                // The typed text, not the parsed double, is sent, so "80.0" reaches getBWH exactly
                // as entered.
                view.getBWH(et_xiong.getText().toString(), et_yao.getText().toString(), et_tong.getText().toString());
                bwhAlert.dismiss();
            }
        });
    }


    /**
     * 模特风格
     */
    public void getInfoStyle(final Context context, Map<String, String> styleInfo) {
        // Each map key must be an integer string; the bean goes to index key minus 1, so the list
        // is ordered by numeric key.
        final List<SellerEntryStyleBean> mLists = new ArrayList<>();//数据
        for (String s : styleInfo.keySet()) {
            SellerEntryStyleBean bean = new SellerEntryStyleBean();
            int position = Integer.parseInt(s);
            bean.setName(styleInfo.get(s));
            bean.setSelect(false);
            bean.setKey(s);
            // List.add with an index above the current size throws, so each key must be at most
            // one more than the number of beans added before it, as with keys 1 to n in ascending
            // order.
            mLists.add(position - 1, bean);
        }
        final AlertDialog styleAlert = new AlertDialog.Builder(context).create();
        styleAlert.show();
        styleAlert.setCanceledOnTouchOutside(false);
        styleAlert.setContentView(R.layout.dialog_seller_entry_style);
        Window window = styleAlert.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Shows how many style chips are currently added.
        final TextView styleAmount = window.findViewById(R.id.style_amount);
        RecyclerView mRecycler = window.findViewById(R.id.style_recycle);
        final LinearLayout style_addview = window.findViewById(R.id.ll_style_addview);
        // Styles are laid out four per row.
        mRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        final CommonAdapter adapter = new CommonAdapter<SellerEntryStyleBean>(context, R.layout.layout_seller_entry_style, mLists) {
            @Override
            protected void convert(ViewHolder holder, SellerEntryStyleBean entryStyleBean, int position) {
                TextView style = holder.getView(R.id.tv_style_item);
                // The first time a row view is bound, its layout background and text colors are
                // stored in a tag, so a recycled view that was shown selected can be restored to
                // its unselected look.
                if (style.getTag(R.id.tv_style_item) == null) {
                    style.setTag(R.id.tv_style_item, new Object[]{style.getBackground(), style.getTextColors()});
                }
                Object[] defaults = (Object[]) style.getTag(R.id.tv_style_item);
                // Selected beans use the red background with white text; others get back the
                // stored defaults.
                if (entryStyleBean.isSelect()) {
                    style.setBackgroundResource(R.drawable.sellerentry_red_text);
                    style.setTextColor(Color.WHITE);
                    style.setText(entryStyleBean.getName());
                } else {
                    style.setBackgroundDrawable((Drawable) defaults[0]);
                    style.setTextColor((ColorStateList) defaults[1]);
                    style.setText(entryStyleBean.getName());
                }
            }
        };
        // Inside this listener the parameter named view is the clicked row, not the presenter's
        // view.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                final SellerEntryStyleBean entryStyleBean = mLists.get(position);
                // The chip count in ll_style_addview is used as the number of selected styles.
                int childcount = style_addview.getChildCount();
                // 已选中或已选满 5 个时不再添加
                if (entryStyleBean.isSelect() || childcount >= 5) {
                    return;
                }
                // The bean is marked selected before the chip is added, so the grid and the chip
                // row stay in step.
                entryStyleBean.setSelect(true);
                adapter.notifyDataSetChanged();
                final View styleChip = View.inflate(context, R.layout.layout_seller_entry_styletext, null);
                TextView chipText = styleChip.findViewById(R.id.tv_llstyle_text);
                chipText.setText(entryStyleBean.getName());
                style_addview.addView(styleChip);
                // The counter is updated from the chip row after the add, so it counts the new
                // chip.
                styleAmount.setText(style_addview.getChildCount() + "");
                // Tapping a chip removes it, clears the bean's selection and updates the grid and
                // counter, freeing a slot below the limit of five.
                styleChip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        style_addview.removeView(styleChip);//删除并且后面的item会前移
                        entryStyleBean.setSelect(false);
                        adapter.notifyDataSetChanged();
                        styleAmount.setText(style_addview.getChildCount() + "");
                    }
                });

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecycler.setAdapter(adapter);
        // Submit reads selection from the beans, not from the chips, so the result follows list
        // order rather than click order.
        window.findViewById(R.id.style_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer styleNames = new StringBuffer();
                StringBuffer styleKeys = new StringBuffer();
                // For selected keys 2 and 5 named A and E the loop builds "A,E," and "2,5,".
                for (int i = 0; i < mLists.size(); i++) {
                    SellerEntryStyleBean sellerEntryStyleBean = mLists.get(i);
                    if (sellerEntryStyleBean.isSelect()) {
                        styleNames.append(sellerEntryStyleBean.getName() + ",");
                        styleKeys.append(sellerEntryStyleBean.getKey() + ",");
                    }
                }
                // 去掉末尾的逗号
                if (styleNames.length() > 0) {
                    // Names and keys are appended together, so both buffers are non-empty at the
                    // same time and each drops only its final comma.
                    styleNames.deleteCharAt(styleNames.lastIndexOf(","));
                    styleKeys.deleteCharAt(styleKeys.lastIndexOf(","));
                }
                // With nothing selected both strings are empty and getStyle is still called before
                // the dialog closes.
                view.getStyle(styleKeys.toString(), styleNames.toString());
                styleAlert.dismiss();
            }
        });
    }
}
