// Stand-in for the card scanner library's CardIOActivity (a camera device, not rebuilt): the card is
// typed into four fields and handed back as a CreditCard under EXTRA_SCAN_RESULT.
package io.card.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Takes the card from four typed number fields instead of the camera and ignores any options in
 * the starting intent; an empty expiry month or year comes back as 0.
 */
public class CardIOActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_SCAN_RESULT = "io.card.payment.scanResult";
    private EditText number, month, year, cvv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        number = field(layout, "Card number");
        month = field(layout, "Expiry month (MM)");
        year = field(layout, "Expiry year (YYYY)");
        cvv = field(layout, "CVV");
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(this);
        layout.addView(done);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(field);
        return field;
    }

    @Override
    public void onClick(View v) {
        CreditCard card = new CreditCard();
        card.cardNumber = number.getText().toString();
        card.expiryMonth = month.length() > 0 ? Integer.parseInt(month.getText().toString()) : 0;
        card.expiryYear = year.length() > 0 ? Integer.parseInt(year.getText().toString()) : 0;
        card.cvv = cvv.getText().toString();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCAN_RESULT, card));
        finish();
    }
}
