/*
 * Empty-list placeholder that inflates layout_list_empty_view into itself in every constructor and
 * keeps references to its button text, message, tips, image and background container. The setters
 * change those inner views directly, so they rely on initView having found them in the inflated
 * layout.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.StringUtils;

public class MyListEmptyView extends LinearLayout
{
    private TextView tvGoGoodsList;

    private View bgView;

    private TextView tvEmptyMessage;

    private ImageView imgEmpty;
    private TextView tvTips;

    public MyListEmptyView(Context context) {
        super(context);
        initView();
    }

    public MyListEmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public MyListEmptyView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    public MyListEmptyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    private void initView()
    {
        // Passing this as the root attaches the inflated views to this layout and returns this
        // layout, so the lookups below search its children.
        View view = View.inflate(getContext(), R.layout.layout_list_empty_view, this);
        tvGoGoodsList = (TextView)view.findViewById(R.id.tvGoGoodsList);
        tvEmptyMessage = (TextView)view.findViewById(R.id.tvEmptyMessage);

        tvTips = (TextView)view.findViewById(R.id.tvTips);
        imgEmpty = (ImageView)view.findViewById(R.id.imgEmpty);

        bgView = view.findViewById(R.id.ll_no_apply);
    }

    /**
     * The listener goes only to tvGoGoodsList, not to the whole view, so clicks elsewhere on the
     * placeholder are not reported.
     */
    @Override
    public void setOnClickListener(OnClickListener l)
    {
        tvGoGoodsList.setOnClickListener(l);
    }

    public void setBtVisible(int visible)
    {
        tvGoGoodsList.setVisibility(visible);
    }

    public void setMessageText(String text)
    {
        tvEmptyMessage.setText(text);
    }

    public void setTips(String text){
        // When StringUtils.isEmpty reports the text as empty, the tips line is removed from the
        // layout instead of showing as a blank line.
        if (StringUtils.isEmpty(text)){
            tvTips.setVisibility(GONE);
        }else{
            tvTips.setVisibility(VISIBLE);
            tvTips.setText(text);
        }

    }

    public void setImgResource(int imgResource){
        imgEmpty.setImageResource(imgResource);
    }
    public void setTopMargin(int topMargin){
        LinearLayout.LayoutParams params = (LayoutParams) imgEmpty.getLayoutParams();
        // Changes the image's existing params object in place, so the new margin shows when the
        // layout is next laid out.
        params.topMargin = topMargin;
    }

    /**
     * 设置透明颜色
     *
     */
    public void setBackGroundViewColor() {
        // mutate() gives this view its own drawable state, so alpha 0 makes only this background
        // fully transparent, not other views that use the same drawable resource.
        bgView.getBackground().mutate().setAlpha(0);
    }
}
