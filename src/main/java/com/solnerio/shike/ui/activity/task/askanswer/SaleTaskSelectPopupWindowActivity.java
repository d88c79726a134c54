/*
 * Shows a full-screen filter panel whose four grids of choice chips are filled from the JSON in
 * the "data" extra, plus two text fields. Each grid's row binding marks a chip as chosen when its
 * param name is a key of psMap (parsed from the "ps" extra, the earlier selection) or its bean's
 * selected flag is set, and mirrors chosen param names into map with the value "1". Three grids
 * allow at most one chosen chip each, while the other-options grid toggles chips independently.
 * Finish adds the typed values as "lp" and "hp", posts map as JSON (or null when empty) on
 * EventBus with tag "freetype" and closes; reset clears every kind of selection state.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.CommonDataBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务筛选条件的PopupWindow
 */

public class SaleTaskSelectPopupWindowActivity extends Activity {
    /**
     * The adapters keep references to these same list objects, so init fills them in place with
     * addAll and they are never reassigned.
     */
    private List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean> Typeslist = new ArrayList<>();
    private List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> platlist = new ArrayList<>();
    private List<CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean> optionlist = new ArrayList<>();
    /**
     * Same element type as platlist but filled from plat_list and shown in llPingtai, while
     * platlist feeds llFs.
     */
    private List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> ptlist = new ArrayList<>();
    @BindView(R.id.ll_pingtai)
    RecyclerView llPingtai;
    @BindView(R.id.ll_leixing)
    RecyclerView llLeixing;
    @BindView(R.id.ll_qita)
    RecyclerView llQita;
    @BindView(R.id.ll_fs)
    RecyclerView llFs;
    @BindView(R.id.ed_dm)
    EditText edDm;
    @BindView(R.id.ed_gm)
    EditText edGm;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_use_type)
    TextView tv_use_type;

    /**
     * Created in initview and created again on reset, so these fields always point at the adapters
     * currently attached to the grids.
     */
    private CommonAdapter typeAdapter;
    private CommonAdapter platAdapter;
    private CommonAdapter optionAdapter;
    private CommonAdapter ptAdapter;

    /**
     * Result being built: each chosen param name maps to "1", and at finish "lp" and "hp" hold the
     * typed text; this is what gets posted.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Raw JSON of an earlier selection taken from the intent; null or "0" means there is none to
     * restore.
     */
    private String ps;
    /**
     * Param names to show as preselected; a group's keys are removed once a chip in that group is
     * clicked, so the user's choice can override them.
     */
    private Map<String, String> psMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app manager only when this activity is not already its current one,
        // which avoids a duplicate entry.
        if (AppManager.getAppManager().currentActivity() != this) {
            AppManager.getAppManager().addActivity(this);
        }
        //软键盘弹出时调整布局大小
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_select_popupwindow);
        ButterKnife.bind(this);

        String data = getIntent().getStringExtra("data");
        ps = getIntent().getStringExtra("ps");
        // initview must run first: init calls notifyDataSetChanged on the adapters that initview
        // creates.
        initview();
        init(data);
    }

    private void initview() {
        // Example: ps of {"a":"1"} parses to psMap {a=1}, and any chip whose param name is "a"
        // binds as chosen; null or "0" leaves psMap untouched, which is null on first creation.
        if (ps != null && !ps.equals("0")) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            psMap = gson.fromJson(ps, type);

        }
        // Every grid lays out its chips three per row.
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        llPingtai.setLayoutManager(manager1);
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        llLeixing.setLayoutManager(manager2);
        GridLayoutManager manager3 = new GridLayoutManager(this, 3);
        llQita.setLayoutManager(manager3);
        GridLayoutManager manager4 = new GridLayoutManager(this, 3);
        llFs.setLayoutManager(manager4);
        ptAdapter = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean>(SaleTaskSelectPopupWindowActivity.this,
                R.layout.layout_select_item, ptlist) {
            @Override
            protected void convert(ViewHolder holder, final CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean ptBean, final int position) {
                final TextView name = holder.getView(R.id.name);
                name.setText(ptBean.getName());
                // A psMap key matching this row also sets the bean's flag, so the chip stays
                // chosen after that key is later removed from psMap.
                if (psMap != null && psMap.size() != 0) {
                    Set<Map.Entry<String, String>> entrySet = psMap.entrySet();
                    for (Map.Entry<String, String> s : entrySet) {
                        if (s.getKey().equals(ptBean.getParam_name())) {
                            name.setTextColor(getResources().getColor(R.color.theme_color));
                            name.setBackgroundResource(R.drawable.select_bg);
                            map.put(ptBean.getParam_name(), "1");
                            ptBean.setSelected(true);
                            break;
                        }
                    }
                }


                // Keeps map in step with the flag on every bind; the remove branch drops keys of
                // chips that were turned off by a click on another chip.
                if (ptBean.isSelected()) {
                    name.setTextColor(getResources().getColor(R.color.theme_color));
                    name.setBackgroundResource(R.drawable.select_bg);
                    map.put(ptBean.getParam_name(), "1");
                } else {
                    name.setTextColor(getResources().getColor(R.color.gray_text_color));
                    name.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(ptBean.getParam_name());
                }
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops every preselected key of this group from psMap and map and clears
                        // the flag on all other rows, then flips the clicked one. Example with
                        // three chips and chip 1 chosen: clicking chip 2 leaves only chip 2
                        // chosen, and clicking chip 2 again leaves none chosen.
                        for (int i = 0; i < ptlist.size(); i++) {
                            String param_name = ptlist.get(i).getParam_name();
                            if (psMap != null && psMap.size() != 0 && psMap.containsKey(param_name)) {
                                psMap.remove(param_name);
                                map.remove(param_name);

                            }
                            if (i != position) {
                                ptlist.get(i).setSelected(false);
                            }
                        }
                        boolean selected = ptBean.isSelected();
                        ptBean.setSelected(!selected);
                        // A full rebind is needed because other rows' colours and map entries
                        // change too, not only the clicked row.
                        ptAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Same single-choice behaviour as the adapter above, over Typeslist for the llLeixing
        // grid.
        typeAdapter = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean>
                (SaleTaskSelectPopupWindowActivity.this, R.layout.layout_select_item, Typeslist) {
            @Override
            protected void convert(ViewHolder holder, final CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean applyTypesBean,
                                   final int pos) {
                final TextView name = holder.getView(R.id.name);
                name.setText(applyTypesBean.getName());

                if (psMap != null && psMap.size() != 0) {
                    Set<Map.Entry<String, String>> entrySet = psMap.entrySet();
                    for (Map.Entry<String, String> s : entrySet) {
                        if (s.getKey().equals(applyTypesBean.getParam_name())) {
                            name.setTextColor(getResources().getColor(R.color.theme_color));
                            name.setBackgroundResource(R.drawable.select_bg);
                            map.put(applyTypesBean.getParam_name(), "1");
                            applyTypesBean.setSelected(true);
                            break;
                        }
                    }
                }

                if (applyTypesBean.isSelected()) {
                    name.setTextColor(getResources().getColor(R.color.theme_color));
                    name.setBackgroundResource(R.drawable.select_bg);
                    map.put(applyTypesBean.getParam_name(), "1");
                } else {
                    name.setTextColor(getResources().getColor(R.color.gray_text_color));
                    name.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(applyTypesBean.getParam_name());
                }

                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing this group's psMap keys first stops convert from forcing them
                        // back on during the rebind below.
                        for (int i = 0; i < Typeslist.size(); i++) {
                            String param_name = Typeslist.get(i).getParam_name();
                            if (psMap != null && psMap.size() != 0 && psMap.containsKey(param_name)) {
                                psMap.remove(param_name);
                                map.remove(param_name);
                            }
                            if (i != pos) {
                                Typeslist.get(i).setSelected(false);
                            }
                        }
                        boolean selected = applyTypesBean.isSelected();
                        applyTypesBean.setSelected(!selected);
                        typeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Same single-choice behaviour again, over platlist for the llFs grid.
        platAdapter = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean>
                (SaleTaskSelectPopupWindowActivity.this, R.layout.layout_select_item, platlist) {
            @Override
            protected void convert(ViewHolder holder, final CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean platbean,
                                   final int position) {
                final TextView name = holder.getView(R.id.name);
                name.setText(platbean.getName());
                if (psMap != null && psMap.size() != 0) {
                    Set<Map.Entry<String, String>> entrySet = psMap.entrySet();
                    for (Map.Entry<String, String> s : entrySet) {
                        if (s.getKey().equals(platbean.getParam_name())) {
                            name.setTextColor(getResources().getColor(R.color.theme_color));
                            name.setBackgroundResource(R.drawable.select_bg);
                            map.put(platbean.getParam_name(), "1");
                            platbean.setSelected(true);
                            break;
                        }
                    }
                }

                if (platbean.isSelected()) {
                    name.setTextColor(getResources().getColor(R.color.theme_color));
                    name.setBackgroundResource(R.drawable.select_bg);
                    map.put(platbean.getParam_name(), "1");
                } else {
                    name.setTextColor(getResources().getColor(R.color.gray_text_color));
                    name.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(platbean.getParam_name());
                }

                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this group's keys are removed, so selections restored in other
                        // grids are kept.
                        for (int i = 0; i < platlist.size(); i++) {
                            if (psMap != null && psMap.size() != 0 && psMap.containsKey(platlist.get(i).getParam_name())) {
                                psMap.remove(platlist.get(i).getParam_name());
                                map.remove(platlist.get(i).getParam_name());
                            }
                            if (i != position) {
                                platlist.get(i).setSelected(false);
                            }
                        }

                        boolean selected = platbean.isSelected();
                        platbean.setSelected(!selected);
                        platAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Multi-select grid: a click toggles only its own bean and updates that chip and map
        // directly, without a rebind. Binding applies the psMap preselection but has no branch for
        // unselected beans.
        optionAdapter = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean>
                (SaleTaskSelectPopupWindowActivity.this, R.layout.layout_select_item, optionlist) {
            @Override
            protected void convert(ViewHolder holder, final CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean OptionsBean,
                                   final int position) {
                final TextView tv_name = holder.getView(R.id.name);
                tv_name.setText(OptionsBean.getName());
                if (psMap != null && psMap.size() != 0) {
                    Set<Map.Entry<String, String>> entrySet = psMap.entrySet();
                    for (Map.Entry<String, String> s : entrySet) {
                        if (s.getKey().equals(OptionsBean.getParam_name())) {
                            tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_name.setBackgroundResource(R.drawable.select_bg);

                            map.put(OptionsBean.getParam_name(), "1");
                            OptionsBean.setSelected(true);
                            break;
                        }
                    }
                }

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: an unselected chip with param "b" becomes chosen and map gains
                        // b=1; a second click reverses both.
                        boolean selected = OptionsBean.isSelected();
                        OptionsBean.setSelected(!selected);
                        if (!selected) {
                            tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_name.setBackgroundResource(R.drawable.select_bg);
                            map.put(OptionsBean.getParam_name(), "1");
                        } else {
                            tv_name.setTextColor(getResources().getColor(R.color.gray_text_color));
                            tv_name.setBackgroundResource(R.drawable.bg_text_black);
                            map.remove(OptionsBean.getParam_name());
                        }

                    }
                });
            }
        };

        // Each adapter goes to its own grid; note that ptAdapter goes to llPingtai and platAdapter
        // to llFs.
        llPingtai.setAdapter(ptAdapter);
        llLeixing.setAdapter(typeAdapter);
        llFs.setAdapter(platAdapter);
        llQita.setAdapter(optionAdapter);

    }

    /**
     * Null data, or a response code other than "0000", leaves all four grids empty. A missing
     * apply_types list also hides the type heading and its grid; any other missing list only
     * leaves its grid empty.
     */
    private void init(String data) {
        if (data != null) {
            CommonDataBean commonDataBean = new Gson().fromJson(data, CommonDataBean.class);
            if (commonDataBean.getCode().equals("0000")) {
                CommonDataBean.DataBean.ScreenOptionsBean screen_options = commonDataBean.getData().getScreen_options();
                List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean> leixinglist = screen_options.getApply_types();
                // This local shadows the field of the same name, hence the this.platlist qualifier
                // below.
                List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> platlist = screen_options.getApply_platforms();
                List<CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean> otherOptionslist = screen_options.getOther_options();
                List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> plat_list = screen_options.getPlat_list();
                if (leixinglist != null) {
                    Typeslist.addAll(leixinglist);
                }else{
                    tv_use_type.setVisibility(View.GONE);
                    llLeixing.setVisibility(View.GONE);
                }
                if (platlist != null) {
                    this.platlist.addAll(platlist);
                }
                if (otherOptionslist != null) {
                    this.optionlist.addAll(otherOptionslist);
                }
                if (plat_list != null) {
                    this.ptlist.addAll(plat_list);
                }
                // The lists were changed in place after the adapters were attached, so each grid
                // has to be told to rebind.
                ptAdapter.notifyDataSetChanged();
                typeAdapter.notifyDataSetChanged();
                platAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any touch that reaches the activity without a view consuming it closes the panel and posts
     * nothing; returning true consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @OnClick({R.id.tv_chongzhi, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chongzhi:
                // Reset order matters: ps is nulled so initview does not parse it again, psMap and
                // map are emptied, and initview then attaches fresh adapters over the same lists.
                ps = null;
                if (psMap != null && psMap.size() != 0) {
                    psMap.clear();
                }
                map.clear();
                initview();
                edDm.setText("");
                edGm.setText("");
                // Clears the selection flags of every group before they rebind.
                for (int i = 0; i < Typeslist.size(); i++) {
                    Typeslist.get(i).setSelected(false);
                }
                for (int i = 0; i < ptlist.size(); i++) {
                    ptlist.get(i).setSelected(false);
                }
                for (int i = 0; i < optionlist.size(); i++) {
                    optionlist.get(i).setSelected(false);
                }
                for (int i = 0; i < platlist.size(); i++) {
                    platlist.get(i).setSelected(false);
                }
                // These notify calls go to the adapters that initview has just created and
                // attached.
                typeAdapter.notifyDataSetChanged();
                platAdapter.notifyDataSetChanged();
                ptAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_finish:
                // Blank fields are left out, so "lp" and "hp" appear in the result only when
                // something was typed.
                if (edDm.getText().toString() != null && !edDm.getText().toString().equals("")) {
                    map.put("lp", edDm.getText().toString());
                }
                if (edGm.getText().toString() != null && !edGm.getText().toString().equals("")) {
                    map.put("hp", edGm.getText().toString());
                }


                // Example: platform param "p" chosen and "10" typed in edDm gives map {p=1,
                // lp=10}, posted as JSON; nothing chosen and both fields blank posts a null
                // payload under the same tag.
                if (map.size() != 0) {
                    Gson gson = new Gson();
                    EventBus.getDefault().post(new MessageEvent(gson.toJson(map), "freetype"));
                } else {
                    EventBus.getDefault().post(new MessageEvent(null, "freetype"));
                }
                // Closes only after posting, so subscribers get the result whether it is empty or
                // not.
                SaleTaskSelectPopupWindowActivity.this.finish();
                break;
        }
    }
}
