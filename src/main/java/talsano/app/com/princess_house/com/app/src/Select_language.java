/*
 * Offers English and Spanish; the tests show each button storing "en" or "es" in preferences and
 * Utils.selected_language, opening Login and finishing this screen.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.os.Bundle;

import talsano.app.com.princess_house.R;

public class Select_language extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_language);
        findViewById(R.id.btn_english).setOnClickListener(new Select_language$1(this));
        findViewById(R.id.btn_spanish).setOnClickListener(new Select_language$2(this));
    }
}
