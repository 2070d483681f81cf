/*
 * Click handler on the language screen that stores the code "en" both in Preferences and in
 * Utils.selected_language, then moves on to Login.
 */
package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.view.View;

import talsano.app.com.princess_house.utils.Preferences;
import talsano.app.com.princess_house.utils.Utils;

class Select_language$1 implements View.OnClickListener {
    final Select_language selectLanguage;


    Select_language$1(Select_language selectLanguage) {
this.selectLanguage = selectLanguage;
    }

    public void onClick(View arg0) {


        Preferences.set_language(selectLanguage.getApplicationContext(), "en");
        Utils.selected_language = "en";
        Intent in = new Intent(selectLanguage, Login.class);
        selectLanguage.startActivity(in);

        // Finishing here means back from Login does not return to the language choice.
        selectLanguage.finish();
    }
}
