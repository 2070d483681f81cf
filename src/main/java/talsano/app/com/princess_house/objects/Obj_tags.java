/*
 * Holds a single tag name string, empty by default.
 */
package talsano.app.com.princess_house.objects;

public class Obj_tags {

  public  String tag_name="";
}
