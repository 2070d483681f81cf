/*
 * Opens the card.io scanner and, once it returns a scan result, passes that card back as this
 * activity's result and finishes.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import talsano.app.com.princess_house.R;

/**
 * Starts the card scanner and hands the scanned card back to Pay_Now.
 */
public class Scan_Card extends Activity {
    /**
     * Request code that ties the scanner's answer to the call in onScanPress.
     */
    static final int SCAN_REQUEST = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_card);
        findViewById(R.id.btn_scan).setOnClickListener(new Scan_Card$1(this));
    }

    void onScanPress(View v) {
        startActivityForResult(new Intent(this, CardIOActivity.class), SCAN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns no data or no result extra, so nothing happens and this screen
        // stays open; resultCode itself is not checked.
        if (requestCode == SCAN_REQUEST && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard card = (CreditCard) data.getSerializableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            setResult(RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
            finish();
        }
    }
}
