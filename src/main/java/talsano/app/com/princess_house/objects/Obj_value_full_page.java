/*
 * Declares no members; Obj_fullPage keeps a list of these in val_list.
 */
package talsano.app.com.princess_house.objects;

public class Obj_value_full_page {

}
