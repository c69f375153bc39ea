/*
 * Feeds a grid with one centred text tile for each GridItem, with the item's drawable shown above
 * the text. The drawable is found by name through ResContainer. getCount and getView read the
 * caller's list on every call, so changes to that list show up the next time the grid asks for
 * tiles.
 */
package com.lenovo.share.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.share.control.GridItem;
import com.lenovo.share.tool.ResContainer;

import java.util.ArrayList;

/**
 * Shows one tile per item: the icon named by the item above its text. The list is kept by
 * reference, not copied.
 */
public class GridAdapter extends BaseAdapter {
	private Context myContext;
	private ArrayList<GridItem> gList;

	public GridAdapter(Context context, ArrayList<GridItem> list) {
		this.myContext = context;
		this.gList = list;
	}

	@Override
	public int getCount() {
		return gList.size();
	}

	@Override
	public Object getItem(int position) {
		return gList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to an item only while the list order
		// stays the same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView. Gravity, text and icon are all set
		// again below, so a reused tile never keeps another item's content.
		TextView tile = (convertView instanceof TextView) ? (TextView) convertView : new TextView(myContext);
		GridItem item = gList.get(position);
		tile.setGravity(Gravity.CENTER);
		tile.setText(item.getText());
		// Only the top slot gets a drawable. When no drawable has the item's image name,
		// ResContainer returns 0 and the top slot is left empty.
		tile.setCompoundDrawablesWithIntrinsicBounds(0,
				ResContainer.getResourceId(myContext, ResContainer.ResType.DRAWABLE, item.getImage()), 0, 0);
		return tile;
	}
}
