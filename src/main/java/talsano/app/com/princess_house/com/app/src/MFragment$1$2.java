package talsano.app.com.princess_house.com.app.src;

import android.widget.Toast;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

/**
 * Runnable posted from the WebView client so that the lookup error's toast shows on the UI thread.
 */
class MFragment$1$2 implements Runnable {

    final MFragment$1 client;

    MFragment$1$2(MFragment$1 client) {
        this.client = client;
    }

    public void run() {
        // The toast follows the selected language: "en" gets the English string and anything else
        // gets the Spanish one.
        if (Utils.selected_language.matches("en"))
            Toast.makeText(client.fragment.getContext(), R.string.exception_eng, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(client.fragment.getContext(), R.string.exception_sp, Toast.LENGTH_SHORT).show();
    }
}
