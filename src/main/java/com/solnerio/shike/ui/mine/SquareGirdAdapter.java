/*
 * Supplies grid cells from a list of maps, each read for an "ItemText" string and an "ItemImage"
 * drawable resource id. Cells are inflated from the layout resource given to the constructor and
 * keep a holder in their tag for reuse. Entries with no text or a zero image id become hidden
 * filler cells.
 */
package com.solnerio.shike.ui.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.ui.adapter.MyBaseAdapter;

import java.util.HashMap;
import java.util.List;

public class SquareGirdAdapter extends MyBaseAdapter
{
	private int columsPerRow;//每行显示的数量
	private int resource;
	private Context mContext;

	public SquareGirdAdapter(Context context,List<HashMap<String, Object>> dataSet, int columsPerRow, int resource) {
		super(dataSet);
		this.mContext = context;
		this.resource = resource;
		this.columsPerRow = columsPerRow;
	}

	public SquareGirdAdapter(List dataSet) {
		super(dataSet);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		ViewHolder holder ;
		// Inflation happens only when there is no recycled view; the holder saved as the tag lets
		// a reused view skip the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView=View.inflate(mContext,resource,null);
			holder.text=(TextView)convertView.findViewById(R.id.down_text_ID);
			holder.img=(ImageView)convertView.findViewById(R.id.up_image_ID);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		HashMap<String,Object>map=mDataSet.get(position);
		String text=(String)map.get("ItemText");
		// "ItemImage" must be stored as an Integer, because unboxing a missing value throws
		// NullPointerException.
		int imgId=(Integer)map.get("ItemImage");
		// Empty text or image id 0 marks a filler cell. INVISIBLE keeps its space in the grid, and
		// both branches set visibility because a recycled view may come from the other kind of
		// cell.
		if(text==null||"".equals(text)||imgId==0){
			holder.text.setVisibility(View.INVISIBLE);
            holder.img.setVisibility(View.INVISIBLE);
			// Both background colours start with alpha 00 in #AARRGGBB form, so either cell kind
			// stays fully transparent.
			convertView.setBackgroundColor(Color.parseColor("#00fafafa"));
        }else{
            holder.img.setImageResource(imgId);
			holder.text.setText(text);
			holder.text.setVisibility(View.VISIBLE);
			holder.img.setVisibility(View.VISIBLE);
			convertView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		}
		return convertView;

	}
	
	/**
	 * 定义一个视图持有者类
	 */
	class ViewHolder{
		TextView text;
		ImageView img;
	}
}
