/*
 * Close button listener for the menu: a click finishes the menu activity.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

class Hamburger_menu$1 implements View.OnClickListener {
    final Hamburger_menu menu;

    Hamburger_menu$1(Hamburger_menu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.finish();
    }
}
