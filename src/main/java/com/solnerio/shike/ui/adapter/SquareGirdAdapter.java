/*
 * Binds each square grid cell to a map holding an "ItemText" string and an Integer drawable id
 * under "ItemImage". A tv_sin badge label appears on fixed positions. Cells are reused through a
 * ViewHolder stored in the view's tag and made square from the screen width and the column count.
 * Only the four-argument constructor stores the context, layout id and column count that getView
 * reads.
 */
package com.solnerio.shike.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;

import java.util.HashMap;
import java.util.List;

public class SquareGirdAdapter extends MyBaseAdapter {

    private  int resource;

    private Context mContext;
    /**
     * 每行列数
     */
    private int columsPerRow;// 每行几列

    public SquareGirdAdapter(Context context , List<HashMap<String, Object>> paramsList , int columsPerRow ,int resource) {
        super(paramsList);
        mContext = context;
        this.resource = resource;
        this.columsPerRow = columsPerRow;
    }

    public SquareGirdAdapter(List list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int width = ((WindowManager) mContext.getSystemService("window"))
                .getDefaultDisplay().getWidth();// 屏幕宽度

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, resource, null);
            holder.text = (TextView) convertView.findViewById(R.id.down_text_ID);
            holder.img = (ImageView) convertView.findViewById(R.id.up_image_ID);
            holder.tv_sin = (TextView) convertView.findViewById(R.id.tv_sin);
            convertView.setTag(holder);
            // Height equals one column's width, so cells are square; e.g. 1080 px over 4 columns
            // gives 270 px.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT, width / columsPerRow));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HashMap<String, Object> object = mDataSet.get(position);

        String mText = (String) object.get("ItemText");
        // Unboxing throws NullPointerException if the map has no ItemImage entry; a value of 0
        // marks a missing image.
        int mImage = (Integer) object.get("ItemImage");

        if (mText == null || "".equals(mText)||mImage==0) {
            holder.text.setVisibility(View.INVISIBLE);
            holder.img.setVisibility(View.INVISIBLE);
            // An empty cell hides its text and image but shows the badge view.
            holder.tv_sin.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(Color.parseColor("#00fafafa"));
        } else {
            holder.img.setImageResource(mImage);
            holder.text.setText(mText);
            holder.text.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
        // Badge text depends only on position: positions 0 and 1 get 提升中奖率, position 4 gets 天天抽奖,
        // and every other position hides the badge. Because this runs after the branch above, it
        // overrides the VISIBLE set for empty cells at those other positions.
        if(position==0){
            holder.tv_sin.setText("提升中奖率");
        }else if(position==1){
            holder.tv_sin.setText("提升中奖率");
        }else if(position==4){
            holder.tv_sin.setText("天天抽奖");
        }else {
            holder.tv_sin.setVisibility(View.GONE);
        }
        return convertView;

    }

    class ViewHolder {
        TextView text;
        ImageView img;
        TextView tv_sin;
    }
}
