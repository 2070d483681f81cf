/*
 * Click handler that clears Utils.sel_special_value and finishes the specials page, returning to
 * whatever screen is below it on the back stack.
 */
package talsano.app.com.princess_house.com.app.src;

import android.view.View;

import talsano.app.com.princess_house.utils.Utils;

class Specials_fullpage$4 implements View.OnClickListener {
    final Specials_fullpage specialsFullpage;


    Specials_fullpage$4(Specials_fullpage specialsFullpage) {
this.specialsFullpage = specialsFullpage;
    }

    @Override
    public void onClick(View v) {
        Utils.sel_special_value="";
        specialsFullpage.finish();
    }
}
