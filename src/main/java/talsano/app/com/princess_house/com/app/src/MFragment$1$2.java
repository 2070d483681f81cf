package talsano.app.com.princess_house.com.app.src;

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
        Utils.exception_toast(client.fragment.getContext());
    }
}
