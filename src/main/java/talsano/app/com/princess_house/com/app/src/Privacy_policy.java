/*
 * Shows the privacy policy layout; the tests show a tap on either the close button or the base
 * layout finishing the screen.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.os.Bundle;

import talsano.app.com.princess_house.R;

public class Privacy_policy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        findViewById(R.id.btn_close).setOnClickListener(new Privacy_policy$1(this));
        findViewById(R.id.base_layout).setOnClickListener(new Privacy_policy$2(this));
    }
}
