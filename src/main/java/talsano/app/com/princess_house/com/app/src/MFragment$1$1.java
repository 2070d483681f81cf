/*
 * Runnable that calls display() on its client's fragment; MFragment$1 posts it to the UI thread.
 */
package talsano.app.com.princess_house.com.app.src;

class MFragment$1$1 implements Runnable {

    final MFragment$1 client;

    MFragment$1$1(MFragment$1 client) {
        this.client = client;
    }

    public void run() {
        client.fragment.display();
    }
}
