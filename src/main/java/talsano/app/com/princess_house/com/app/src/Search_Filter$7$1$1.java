/*
 * Runnable that copies the tapped shipment type's text into txt_method_value and str_card_type. It
 * leaves the picker open, so the choice can still be applied or dropped by the panel buttons.
 */
package talsano.app.com.princess_house.com.app.src;

class Search_Filter$7$1$1 implements Runnable {
    final Search_Filter$7$1 listener;

    Search_Filter$7$1$1(Search_Filter$7$1 listener) {
this.listener = listener;
    }

    public void run() {

        listener.outer.searchFilter.txt_method_value.setText(listener.valueTV.getText());
        listener.outer.searchFilter.str_card_type = listener.valueTV.getText().toString();

    }
}
