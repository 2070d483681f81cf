/*
 * Key and value strings, both empty by default; Obj_fullPage keeps a list of these.
 */
package talsano.app.com.princess_house.objects;

public class Obj_ReferenceUrl {

    public String value="";
    public String key="";

}
