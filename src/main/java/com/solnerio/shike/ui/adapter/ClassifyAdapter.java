/*
 * Binds each grid cell to a map holding "ItemText" and "ItemImage" strings and loads the image
 * through Glide. Both views are hidden when either value is empty. getView sizes each newly
 * inflated cell from the screen width and the column count, and reuses cells through a ViewHolder
 * stored in the view's tag. Only the four-argument constructor stores the context, layout id and
 * column count that getView reads.
 */
package com.solnerio.shike.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;

import java.util.HashMap;
import java.util.List;

public class ClassifyAdapter extends MyBaseAdapter {

	
	private  int resource;
	
	private Context mContext;
	/**
	 * 每行列数
	 */
	private int columsPerRow;// 每行几列

	public ClassifyAdapter(Context context , List<HashMap<String, Object>> paramsList ,int columsPerRow ,int resource) {
		super(paramsList);
		mContext = context;
		this.resource = resource;
		this.columsPerRow = columsPerRow;
	}

	public ClassifyAdapter(List list) {
		super(list);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read on every bind, though the width is only used when a new cell is inflated.
		int width = ((WindowManager) mContext.getSystemService("window"))
				.getDefaultDisplay().getWidth();// 屏幕宽度

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, resource, null);
			holder.text = (TextView) convertView.findViewById(R.id.down_text_ID);
			holder.img = (ImageView) convertView.findViewById(R.id.up_image_ID);
			convertView.setTag(holder);
			// Height is one column's width plus 80 px; e.g. a 1080 px screen with 4 columns gives
			// 1080/4+80 = 350 px. It is set only at inflation, so recycled cells keep the height
			// they were first given.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT, width / columsPerRow + 80));
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HashMap<String, Object> object = mDataSet.get(position);

		String mText = (String) object.get("ItemText");
		String mImage = (String) object.get("ItemImage");

		// Both values must be present; a blank cell keeps its slot but shows nothing, so the
		// grid's columns stay aligned.
		if (TextUtils.isEmpty(mText) || TextUtils.isEmpty(mImage)) {
			holder.text.setVisibility(View.INVISIBLE);
			holder.img.setVisibility(View.INVISIBLE);
			// The leading 00 alpha makes this background fully transparent, as is the other
			// branch's.
			convertView.setBackgroundColor(Color.parseColor("#00fafafa"));
		} else {
			Glide.with(mContext).load(mImage)
					.into(holder.img);
			holder.text.setText(mText);
			holder.text.setVisibility(View.VISIBLE);
			holder.img.setVisibility(View.VISIBLE);
			convertView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		}
		return convertView;

	}

	class ViewHolder {
		TextView text;
		ImageView img;
	}
}
