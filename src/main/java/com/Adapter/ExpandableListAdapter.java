/*
 * Feeds an ExpandableListView from a list of header strings and a map from each header to its
 * rows. Every lookup goes from group position to header text, then through the map, so groups and
 * rows stay aligned only while each header is a key of the map. Two equal headers share one row
 * list. Row views are recycled through convertView, and only their text is reset.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.Model.ModelListItem;
import com.ElriTo.R;

import java.util.HashMap;
import java.util.List;

/**
 * Sponsor tiers for SponsersFragment: a group shows its tier name, a child its sponsor's name. A
 * tier whose list is null has no children.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> listDataHeader;
	/**
	 * Keyed by the header text, not its position. The adapter holds the caller's own list and map
	 * rather than copies.
	 */
	private HashMap<String, List<ModelListItem>> listDataChild;

	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<ModelListItem>> listChildData) {
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Example: with headers [Gold, Silver], groupPosition 1 looks up the map under Silver,
		// then takes row childPosition of that list.
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, unique only within one group. hasStableIds returns false, so
		// the list does not rely on them across data changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// A recycled row already has list_item's views, so only a fresh row is inflated. The text
		// is set on every call.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item, null);
		}
		TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
		txtListChild.setText(((ModelListItem) getChild(groupPosition, childPosition))
				.getModelname());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<ModelListItem> children = listDataChild.get(listDataHeader.get(groupPosition));
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_group, null);
		}
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.txt_heder_expandable_list);
		lblListHeader.setText((String) getGroup(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
