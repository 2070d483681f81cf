/*
 * Click handler on the full-page specials screen that clears Utils.sel_special_value, opens
 * Hamburger_menu and finishes, with the new screen sliding in from the bottom.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

class Specials_fullpage$2 implements View.OnClickListener {
    final Specials_fullpage specialsFullpage;

    Specials_fullpage$2(Specials_fullpage specialsFullpage) {
this.specialsFullpage = specialsFullpage;
    }

    @Override
    public void onClick(View v) {
        Utils.sel_special_value="";

        Intent in = new Intent(specialsFullpage, Hamburger_menu.class);
        specialsFullpage.startActivity(in);
        specialsFullpage.finish();
        // The enter animation slides the menu up from the bottom; 0 gives the closing specials
        // page no exit animation.
        specialsFullpage.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
