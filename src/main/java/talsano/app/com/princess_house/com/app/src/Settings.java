/*
 * Wires the settings buttons to shared listener classes: one Settings$1 per language code, one
 * Settings$2 per policy screen class, Settings$3 for log out and Settings$4 for close. It
 * registers the base-activity receiver in onCreate and unregisters it in onDestroy. The tests show
 * log out finishing Dashboard, the order screens and Settings itself.
 */
package talsano.app.com.princess_house.com.app.src;

import android.os.Bundle;

import talsano.app.com.princess_house.R;

/**
 * Language, the two policies, log out and close.
 */
public class Settings extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        registerBaseActivityReceiver();
        findViewById(R.id.btn_english).setOnClickListener(new Settings$1(this, "en"));
        findViewById(R.id.btn_spanish).setOnClickListener(new Settings$1(this, "es"));
        findViewById(R.id.btn_privacy).setOnClickListener(new Settings$2(this, Privacy_policy.class));
        findViewById(R.id.btn_policy).setOnClickListener(new Settings$2(this, Acceptable_user_policies.class));
        findViewById(R.id.btn_logout).setOnClickListener(new Settings$3(this));
        findViewById(R.id.btn_close).setOnClickListener(new Settings$4(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBaseActivityReceiver();
    }
}
