/*
 * Shows a filter panel of four three-column choice grids and a low/high value pair, and reports
 * the chosen filter over EventBus. onCreate reads a JSON filter from the "ps" extra; initview
 * parses it into psMap and builds one adapter per grid, and init then fills the adapters' lists
 * from the JSON in Constants.selectData. Each adapter's convert marks an item selected when psMap
 * names it or its flag is set, and keeps the shared map in step. Reset clears all of it, while
 * finish adds lp and hp and posts map as JSON tagged "freetype".
 */
package com.solnerio.shike.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.CommonDataBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields below are filled by the ButterKnife binding class, which also routes the reset
 * and finish clicks to onViewClicked; they stay null until ButterKnife.bind runs.
 */
public class SelectPopupWindowActivity extends Activity {

    /**
     * Grid for ptlist, drawn by adapter0.
     */
    RecyclerView llPingtai;
    /**
     * Grid for Typeslist via adapter1; hidden together with tv_use_type when the data has no apply
     * types.
     */
    RecyclerView llLeixing;
    /**
     * Grid for optionlist via adapter3, the only group where several items may be selected
     * together.
     */
    RecyclerView llQita;
    /**
     * Grid for platlist via adapter2.
     */
    RecyclerView llFs;
    /**
     * Low value field; prefilled from psMap's lp entry and sent back under the key lp.
     */
    EditText edDm;
    /**
     * High value field; prefilled from psMap's hp entry and sent back under the key hp.
     */
    EditText edGm;
    TextView tvChongzhi;
    TextView tvFinish;
    TextView tv_use_type;

    /**
     * The backing lists are shared with their adapters by reference, so they are filled in place
     * by init and never replaced; each change needs notifyDataSetChanged to show.
     */
    private List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean> Typeslist = new ArrayList<>();
    /**
     * All four adapters are created anew on each initview call, including the one made by reset.
     */
    private CommonAdapter adapter1;
    private CommonAdapter adapter0;
    private CommonAdapter adapter2;
    private CommonAdapter adapter3;
    private List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> platlist = new ArrayList<>();
    private List<CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean> optionlist = new ArrayList<>();
    /**
     * Same element type as platlist, but feeds the llPingtai grid through adapter0 while platlist
     * feeds llFs.
     */
    private List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> ptlist = new ArrayList<>();
    /**
     * Filter parsed from the ps extra; null when the extra is missing or "0". Its keys preselect
     * items with a matching param_name, and a click in a single-select group removes that group's
     * keys so the preselection stops reapplying.
     */
    private Map<String, String> psMap;
    /**
     * Raw JSON from the launching intent; set to null by reset.
     */
    private String ps;
    /**
     * Result being built: each selected param_name maps to "1", and lp and hp map to the typed
     * values. Shared by all four groups and rewritten on every bind, so it follows what the grids
     * currently show.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        // Skips registration when AppManager already reports this activity as current.
        if (AppManager.getAppManager().currentActivity() != this) {
            AppManager.getAppManager().addActivity(this);
        }
        //软键盘弹出时平移窗口
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_select_popupwindow);
        // Order matters: views must be bound before initview touches them, ps must be read before
        // initview parses it, and init must follow initview because it notifies the adapters
        // created there.
        ButterKnife.bind(this);
        ps = getIntent().getStringExtra("ps");
        initview();
        init();
    }

    private void initview() {
        // A value of "0" means no incoming filter and leaves psMap null.
        if (ps != null && !ps.equals("0")) {
            psMap = (Map<String, String>) new Gson().fromJson(ps, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        // Each grid lays its items out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        llPingtai.setLayoutManager(manager);
        GridLayoutManager managerl = new GridLayoutManager(this, 3);
        llLeixing.setLayoutManager(managerl);
        GridLayoutManager managerlq = new GridLayoutManager(this, 3);
        llQita.setLayoutManager(managerlq);
        GridLayoutManager managerfs = new GridLayoutManager(this, 3);
        llFs.setLayoutManager(managerfs);
        // Prefills the range fields from the previous filter when it carried them.
        if (psMap != null && psMap.containsKey("lp")) {
            edDm.setText(psMap.get("lp"));
        }
        if (psMap != null && psMap.containsKey("hp")) {
            edGm.setText(psMap.get("hp"));
        }

        // Single-select group over ptlist. convert first forces the item selected if psMap names
        // it, then styles it from its flag and puts or removes its param_name in map to match.
        adapter0 = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean>(this, R.layout.layout_select_item, ptlist) {
            @Override
            protected void convert(ViewHolder holder, CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean ptBean, int position) {
                TextView view = holder.getView(R.id.name);
                view.setText(ptBean.getName());
                // While the key stays in psMap this re-selects the item on every bind, so only a
                // click that removes the key can clear it.
                if (psMap != null && psMap.size() != 0) {
                    for (Map.Entry<String, String> entry : psMap.entrySet()) {
                        if (entry.getKey().equals(ptBean.getParam_name())) {
                            view.setTextColor(getResources().getColor(R.color.theme_color));
                            view.setBackgroundResource(R.drawable.select_bg);
                            map.put(ptBean.getParam_name(), "1");
                            ptBean.setSelected(true);
                            break;
                        }
                    }
                }
                // The flag, not psMap, decides the final style, so an item selected by an earlier
                // click stays selected across rebinds.
                if (ptBean.isSelected()) {
                    view.setTextColor(getResources().getColor(R.color.theme_color));
                    view.setBackgroundResource(R.drawable.select_bg);
                    map.put(ptBean.getParam_name(), "1");
                } else {
                    view.setTextColor(getResources().getColor(R.color.gray_text_color));
                    view.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(ptBean.getParam_name());
                }
                // Clears this group's keys from psMap and map, deselects every other item, then
                // toggles this one, so at most one item stays selected and clicking the selected
                // one leaves none. Example: item 0 preselected, click item 2: item 0's key and
                // flag are cleared, item 2 is set, and the rebind leaves only item 2's name in
                // map.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < ptlist.size(); i++) {
                            String param_name = ptlist.get(i).getParam_name();
                            if (psMap != null && psMap.size() != 0) {
                                if (psMap.containsKey(param_name)) {
                                    psMap.remove(param_name);
                                    map.remove(param_name);
                                }
                            }
                            // position is compared with list indexes, so it must equal the item's
                            // index in ptlist.
                            if (i != position) {
                                ptlist.get(i).setSelected(false);
                            }
                        }
                        // The loop skipped index position, so the clicked item still holds its old
                        // state here and this toggle flips it.
                        boolean yh = ptBean.isSelected();
                        ptBean.setSelected(!yh);
                        // A full rebind restyles every item and rewrites map from the new flags.
                        adapter0.notifyDataSetChanged();
                    }
                });
            }
        };
        // Same single-select behaviour as adapter0, over Typeslist.
        adapter1 = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean>(this, R.layout.layout_select_item, Typeslist) {
            @Override
            protected void convert(ViewHolder holder, CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean applyTypesBean, int position) {
                TextView view = holder.getView(R.id.name);
                view.setText(applyTypesBean.getName());
                if (psMap != null && psMap.size() != 0) {
                    for (Map.Entry<String, String> entry : psMap.entrySet()) {
                        if (entry.getKey().equals(applyTypesBean.getParam_name())) {
                            view.setTextColor(getResources().getColor(R.color.theme_color));
                            view.setBackgroundResource(R.drawable.select_bg);
                            map.put(applyTypesBean.getParam_name(), "1");
                            applyTypesBean.setSelected(true);
                            break;
                        }
                    }
                }
                if (applyTypesBean.isSelected()) {
                    view.setTextColor(getResources().getColor(R.color.theme_color));
                    view.setBackgroundResource(R.drawable.select_bg);
                    map.put(applyTypesBean.getParam_name(), "1");
                } else {
                    view.setTextColor(getResources().getColor(R.color.gray_text_color));
                    view.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(applyTypesBean.getParam_name());
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < Typeslist.size(); i++) {
                            String param_name = Typeslist.get(i).getParam_name();
                            if (psMap != null && psMap.size() != 0) {
                                if (psMap.containsKey(param_name)) {
                                    psMap.remove(param_name);
                                    map.remove(param_name);
                                }
                            }
                            if (i != position) {
                                Typeslist.get(i).setSelected(false);
                            }
                        }
                        boolean yh = applyTypesBean.isSelected();
                        applyTypesBean.setSelected(!yh);
                        adapter1.notifyDataSetChanged();
                    }
                });
            }
        };
        // Same single-select behaviour as adapter0, over platlist.
        adapter2 = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean>(this, R.layout.layout_select_item, platlist) {
            @Override
            protected void convert(ViewHolder holder, CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean platbean, int position) {
                TextView view = holder.getView(R.id.name);
                view.setText(platbean.getName());
                if (psMap != null && psMap.size() != 0) {
                    for (Map.Entry<String, String> entry : psMap.entrySet()) {
                        if (entry.getKey().equals(platbean.getParam_name())) {
                            view.setTextColor(getResources().getColor(R.color.theme_color));
                            view.setBackgroundResource(R.drawable.select_bg);
                            map.put(platbean.getParam_name(), "1");
                            platbean.setSelected(true);
                            break;
                        }
                    }
                }
                if (platbean.isSelected()) {
                    view.setTextColor(getResources().getColor(R.color.theme_color));
                    view.setBackgroundResource(R.drawable.select_bg);
                    map.put(platbean.getParam_name(), "1");
                } else {
                    view.setTextColor(getResources().getColor(R.color.gray_text_color));
                    view.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(platbean.getParam_name());
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < platlist.size(); i++) {
                            if (psMap != null && psMap.size() != 0) {
                                if (psMap.containsKey(platlist.get(i).getParam_name())) {
                                    psMap.remove(platlist.get(i).getParam_name());
                                    map.remove(platlist.get(i).getParam_name());
                                }
                            }
                            if (i != position) {
                                platlist.get(i).setSelected(false);
                            }
                        }
                        boolean yh = platbean.isSelected();
                        platbean.setSelected(!yh);
                        adapter2.notifyDataSetChanged();
                    }
                });
            }
        };
        // Multi-select group over optionlist: a click changes only the clicked item.
        adapter3 = new CommonAdapter<CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean>(this, R.layout.layout_select_item, optionlist) {
            @Override
            protected void convert(ViewHolder holder, CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean OptionsBean, int position) {
                TextView tv_name = holder.getView(R.id.name);
                tv_name.setText(OptionsBean.getName());
                if (psMap != null && psMap.size() != 0) {
                    for (Map.Entry<String, String> entry : psMap.entrySet()) {
                        if (entry.getKey().equals(OptionsBean.getParam_name())) {
                            tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_name.setBackgroundResource(R.drawable.select_bg);
                            map.put(OptionsBean.getParam_name(), "1");
                            OptionsBean.setSelected(true);
                            break;
                        }
                    }
                }
                if (OptionsBean.isSelected()) {
                    tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_name.setBackgroundResource(R.drawable.select_bg);
                    map.put(OptionsBean.getParam_name(), "1");
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.gray_text_color));
                    tv_name.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(OptionsBean.getParam_name());
                }
                // Toggles the item and restyles only this view and its map entry without a rebind.
                // Its psMap key, if any, stays in place, so a later rebind marks it selected
                // again.
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean b = OptionsBean.isSelected();
                        OptionsBean.setSelected(!b);
                        if (b) {
                            tv_name.setTextColor(getResources().getColor(R.color.gray_text_color));
                            tv_name.setBackgroundResource(R.drawable.bg_text_black);
                            map.remove(OptionsBean.getParam_name());
                        } else {
                            tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_name.setBackgroundResource(R.drawable.select_bg);
                            map.put(OptionsBean.getParam_name(), "1");
                        }
                    }
                });
            }
        };
        llPingtai.setAdapter(adapter0);
        llLeixing.setAdapter(adapter1);
        llFs.setAdapter(adapter2);
        llQita.setAdapter(adapter3);
    }

    /**
     * Loads the choices from the JSON held in Constants.selectData; the grids stay empty when it
     * is null or its code is not "0000".
     */
    private void init() {
        String selectData = Constants.selectData;
        if (selectData != null) {
            CommonDataBean commonDataBean = new Gson().fromJson(selectData, CommonDataBean.class);
            String code = commonDataBean.getCode();
            if (code.equals("0000")) {
                CommonDataBean.DataBean.ScreenOptionsBean screen_options = commonDataBean.getData().getScreen_options();
                List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyTypesBean> apply_types = screen_options.getApply_types();
                List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> apply_platforms = screen_options.getApply_platforms();
                List<CommonDataBean.DataBean.ScreenOptionsBean.OtherOptionsBean> other_options = screen_options.getOther_options();
                List<CommonDataBean.DataBean.ScreenOptionsBean.ApplyPlatformsBean> plat_list = screen_options.getPlat_list();
                // A missing apply_types list hides both the type heading and its grid; other
                // missing lists just leave their grid empty.
                if (apply_types != null) {
                    Typeslist.addAll(apply_types);
                } else {
                    tv_use_type.setVisibility(View.GONE);
                    llLeixing.setVisibility(View.GONE);
                }
                if (apply_platforms != null) {
                    platlist.addAll(apply_platforms);
                }
                if (other_options != null) {
                    optionlist.addAll(other_options);
                }
                if (plat_list != null) {
                    ptlist.addAll(plat_list);
                }
                // The adapters were built over empty lists in initview, so they must be told the
                // lists changed.
                adapter0.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
            }
        }
    }

    /**
     * Activity.onTouchEvent only receives touches that no view in the window consumed; each one
     * closes the screen without posting any result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Handles the reset and finish buttons wired up by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset: drops the incoming filter and map, rebuilds the grids with initview (psMap is
            // now empty, so nothing is preselected), empties the range fields and clears every
            // flag before redrawing.
            case R.id.tv_chongzhi:
                ps = null;
                if (psMap != null && psMap.size() != 0) {
                    psMap.clear();
                }
                map.clear();
                // initview replaces all four adapters, so the notify calls below act on the new
                // ones.
                initview();
                edDm.setText("");
                edGm.setText("");
                for (int i = 0; i < Typeslist.size(); i++) {
                    Typeslist.get(i).setSelected(false);
                }
                for (int i = 0; i < platlist.size(); i++) {
                    platlist.get(i).setSelected(false);
                }
                for (int i = 0; i < ptlist.size(); i++) {
                    ptlist.get(i).setSelected(false);
                }
                for (int i = 0; i < optionlist.size(); i++) {
                    optionlist.get(i).setSelected(false);
                }
                adapter0.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
                break;
            // Finish: adds each range value that is not empty, then posts map as JSON, or null
            // when map is empty. Example: platform p1 selected and 10 typed in the low field gives
            // a JSON object with p1 set to "1" and lp set to "10".
            case R.id.tv_finish:
                if (edDm.getText().toString() != null && !edDm.getText().toString().equals("")) {
                    map.put("lp", edDm.getText().toString());
                }
                if (edGm.getText().toString() != null && !edGm.getText().toString().equals("")) {
                    map.put("hp", edGm.getText().toString());
                }
                if (map.size() != 0) {
                    String s = new Gson().toJson(map);
                    EventBus.getDefault().post(new MessageEvent(s, "freetype"));
                } else {
                    EventBus.getDefault().post(new MessageEvent(null, "freetype"));
                }
                finish();
                break;
        }
    }

    /**
     * The exit animation is set after super.finish so it applies to this activity's closing.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_right_in, android.R.anim.slide_out_right);
    }
}
