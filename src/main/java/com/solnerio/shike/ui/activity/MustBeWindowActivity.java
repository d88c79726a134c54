/*
 * Shows a filter panel with two grids of items from a classification passed in the intent, plus
 * two text fields, and posts the chosen filter back as a MustBeEvent. An earlier selection arrives
 * as the JSON string "ps"; it is parsed into psMap, which pre-marks items and fills the fields.
 * map collects the current choices: each chosen item's param name maps to "1", and the fields add
 * "lp" and "hp". The finish button posts map as JSON tagged with fragmentType, or null when map is
 * empty, then closes the panel. initview must run before init, because init fills the lists behind
 * the adapters that initview creates.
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
import com.solnerio.shike.event.MustBeEvent;
import com.solnerio.shike.model.musrbe.MustBeClassifyBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MustBeWindowActivity extends Activity {

    /**
     * llQita shows the multi-select other options (adapter3), and llFs shows the single-select
     * platforms (adapter2).
     */
    RecyclerView llQita;
    RecyclerView llFs;
    EditText edDm;
    EditText edGm;
    TextView tvChongzhi;
    TextView tvFinish;
    TextView tv_use_type;

    private List<MustBeClassifyBean.DataEntity.EntityBean> platlist = new ArrayList<>();
    private List<MustBeClassifyBean.DataEntity.EntityBean> optionlist = new ArrayList<>();
    private CommonAdapter adapter2;
    private CommonAdapter adapter3;
    /**
     * Current selection: item param name mapped to "1", plus "lp" and "hp" from the fields. Its
     * JSON form is what gets posted.
     */
    private Map<String,String> map = new HashMap<>();

    /**
     * Earlier selection as a JSON object string; null or "0" means there was none.
     */
    private String ps;
    private Map<String, String> psMap;
    private String fragmentType;
    private MustBeClassifyBean.DataEntity.Convert_optionsEntity classifyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager unless it is already the current activity, which avoids adding
        // it twice.
        if (AppManager.getAppManager().currentActivity() != this) {
            AppManager.getAppManager().addActivity(this);
        }
        // Pans the window for the keyboard instead of resizing it, so the grids keep their size
        // while the fields are being edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_mustbe_popuwindow);
        ButterKnife.bind(this);
        ps = getIntent().getStringExtra("ps");
        fragmentType = getIntent().getStringExtra("fragmentType");
        // May be null, in which case init leaves both grids empty.
        classifyData = (MustBeClassifyBean.DataEntity.Convert_optionsEntity) getIntent().getSerializableExtra("classifyData");
        initview();
        init();
    }

    private void initview() {
        // Without an earlier selection psMap stays null, and every psMap check below treats that
        // as "nothing preselected".
        if (ps != null && !ps.equals("0"))
            psMap = new Gson().fromJson(ps, new TypeToken<HashMap<String, String>>() {}.getType());
        // Both grids use three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        llQita.setLayoutManager(manager);
        GridLayoutManager manager3 = new GridLayoutManager(this, 3);
        llFs.setLayoutManager(manager3);

        // Fields are prefilled only from the "lp" and "hp" keys of the earlier selection.
        if(psMap != null && psMap.containsKey("lp"))
            edDm.setText(psMap.get("lp"));
        if(psMap != null && psMap.containsKey("hp"))
            edGm.setText(psMap.get("hp"));

        // Single-select grid: at most one platform is chosen at a time.
        adapter2 = new CommonAdapter<MustBeClassifyBean.DataEntity.EntityBean>(this, R.layout.layout_select_item, platlist) {

            @Override
            protected void convert(ViewHolder holder, final MustBeClassifyBean.DataEntity.EntityBean platbean, final int position) {
                final TextView tv_name = holder.getView(R.id.name);
                tv_name.setText(platbean.getName());

                // An item whose param name is still a key in psMap is forced to selected each time
                // it is bound, until a click in this grid removes those keys.
                if (psMap != null && psMap.size() != 0)
                    for (Map.Entry<String, String> entry : psMap.entrySet())
                        if (entry.getKey().equals(platbean.getParam_name())) {
                            tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_name.setBackgroundResource(R.drawable.select_bg);
                            map.put(platbean.getParam_name(), "1");
                            platbean.setSelected(true);
                            break;
                        }

                // Brings the view colours and map in line with the item's flag on every bind, so a
                // rebind after a click updates all items.
                if (platbean.isSelected()) {
                    tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_name.setBackgroundResource(R.drawable.select_bg);
                    map.put(platbean.getParam_name(), "1");
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.gray_text_color));
                    tv_name.setBackgroundResource(R.drawable.bg_text_black);
                    map.remove(platbean.getParam_name());
                }

                tv_name.setOnClickListener(new View.OnClickListener() {               //点选单选切换选中事件
                    @Override
                    public void onClick(View view) {
                        // Removes every platform key from psMap so earlier choices stop forcing
                        // selection, and clears all other items. For example, with A selected, a
                        // click on B leaves only B selected; a second click on B leaves nothing
                        // selected.
                        for (int i = 0; i < platlist.size(); i++) {
                            if (psMap != null && psMap.size() != 0)
                                if (psMap.containsKey(platlist.get(i).getParam_name())) {
                                    psMap.remove(platlist.get(i).getParam_name());
                                    map.remove(platlist.get(i).getParam_name());
                                }
                            if (i != position)
                                platlist.get(i).setSelected(false);
                        }
                        boolean selected = platbean.isSelected();
                        platbean.setSelected(!selected);
                        // A full rebind is needed because the clicks changed other items' flags as
                        // well.
                        adapter2.notifyDataSetChanged();
                    }
                });
            }
        };

        // Multi-select grid: each option toggles on its own.
        adapter3 = new CommonAdapter<MustBeClassifyBean.DataEntity.EntityBean>(this, R.layout.layout_select_item, optionlist) {
            @Override
            protected void convert(ViewHolder holder, final MustBeClassifyBean.DataEntity.EntityBean OptionsBean, final int position) {
                final TextView tv_name = holder.getView(R.id.name);
                tv_name.setText(OptionsBean.getName());
                // Marks options that were chosen in the earlier selection.
                if (psMap != null && psMap.size() != 0)
                    for (Map.Entry<String, String> entry : psMap.entrySet())
                        if (entry.getKey().equals(OptionsBean.getParam_name())) {
                            tv_name.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_name.setBackgroundResource(R.drawable.select_bg);
                            map.put(OptionsBean.getParam_name(), "1");
                            OptionsBean.setSelected(true);
                            break;
                        }

                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle updates this view and map directly, with no rebind, because
                        // no other option changes.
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
        // Attached before init fills the lists, which then notifies both adapters.
        llFs.setAdapter(adapter2);
        llQita.setAdapter(adapter3);
    }

    private void init() {
        if (classifyData != null) {
            List<MustBeClassifyBean.DataEntity.EntityBean> options = classifyData.getOther_options();
            List<MustBeClassifyBean.DataEntity.EntityBean> platforms = classifyData.getApply_platforms();
            if (platforms != null) {
                platlist.addAll(platforms);
            }
            if (options != null) {
                optionlist.addAll(options);
            }
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that the panel's views do not consume closes it without posting an event.
        finish();
        return true;
    }


    /**
     * Called through the view binding for the reset and finish buttons; it switches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chongzhi:        //重置
                // Clearing ps and psMap first means initview below parses nothing and rebuilds the
                // adapters with no preselection.
                ps = null;
                if (psMap != null && psMap.size() != 0)
                    psMap.clear();
                map.clear();
                // Creates new adapters over the same lists and attaches them to both grids.
                initview();
                edDm.setText("");
                edGm.setText("");
                // Clears every selection flag, so no item shows as chosen after the reset.
                for (int i = 0; i < platlist.size(); i++) {
                    platlist.get(i).setSelected(false);
                }
                for (int i = 0; i < optionlist.size(); i++) {
                    optionlist.get(i).setSelected(false);
                }
                adapter2.notifyDataSetChanged();
                break;
            case R.id.tv_finish:    //完成
                // lp and hp are added only when their fields are non-empty; otherwise those keys
                // are left out of the posted filter.
                if (edDm.getText().toString() != null && !edDm.getText().toString().equals("")){
                    map.put("lp", edDm.getText().toString());
                }
                if (edGm.getText().toString() != null && !edGm.getText().toString().equals("")){
                    map.put("hp", edGm.getText().toString());
                }
                // For example, platform "x" chosen and a low value of 10 post a JSON object such
                // as {"x":"1","lp":"10"}.
                if (map.size() != 0) {
                    EventBus.getDefault().post(new MustBeEvent(new Gson().toJson(map), fragmentType));
                } else {
                    // A null message tells the receiving screen that no filter is set.
                    EventBus.getDefault().post(new MustBeEvent(null, fragmentType));
                }
                finish();
                break;
        }
    }
}
