/*
 * Decides whether a tap on a menu group header opens a screen or expands the group.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;
import android.widget.ExpandableListView;

import talsano.app.com.princess_house.utils.Utils;

class Hamburger_menu$2 implements ExpandableListView.OnGroupClickListener {
    final Hamburger_menu menu;

    Hamburger_menu$2(Hamburger_menu menu) {
        this.menu = menu;
    }

    /** A group with only the "None" placeholder opens its own Link; other groups expand. */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Group positions index Utils.ExpListItems, which Hamburger_menu.onCreate built in the
        // same order as the adapter's titles, so position 2 is the third group.
        ExpandListGroup group = Utils.ExpListItems.get(groupPosition);
        // The placeholder check is exact and case-sensitive.
        if (group.getItems().size() == 1 && "None".equals(group.getItems().get(0).getTitle())) {
            menu.open_link(group.getlink(), group.gettitle(), group.getExternalURL());
            // Returning true consumes the click, so a group whose only row is the placeholder
            // never expands.
            return true;
        }
        // False leaves the default handling, so the group expands or collapses.
        return false;
    }
}
