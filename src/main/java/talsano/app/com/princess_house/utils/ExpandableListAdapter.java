/*
 * Supplies an ExpandableListView from an ordered list of group titles and a map from each title to
 * its child texts. Group and child rows are single TextViews from the platform's simple layouts.
 * Every count and item lookup goes through the title, so each title needs a map entry or the
 * lookup throws a NullPointerException.
 */
package talsano.app.com.princess_house.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Group titles with their child texts. ExpandableListView never calls an OnItemClickListener, so a
 * child row's click is handed to the context's onItemClick, with the child's position in its group
 * as position and the group's position as id.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> expandableListTitle;
    private final Map<String, List<String>> expandableListDetail;
    private final int type;

    public ExpandableListAdapter(Context context, List<String> expandableListTitle, Map<String, List<String>> expandableListDetail, int type) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
        this.type = type;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks the children up by title, so two equal titles share one child list.
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups and change when the data
        // does; hasStableIds returns false to say so.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; the cast works because both platform layouts
        // used here have a TextView as their root.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        row.setText((String) getGroup(groupPosition));
        return row;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText((String) getChild(groupPosition, childPosition));
        // A context that does not implement the listener gets no child click handling here. E.g.
        // tapping the third child of the second group calls onItemClick(parent, row, 2, 1).
        if (context instanceof AdapterView.OnItemClickListener) {
            // A new listener is set on each bind because recycled rows move between positions; it
            // captures the positions of this bind.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AdapterView.OnItemClickListener) context).onItemClick((AdapterView<?>) parent, v, childPosition, groupPosition);
                }
            });
        }
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
