/*
 * Follow-on link with Id, Link and Title; LiteViews_fullpage builds one per NextLinks array
 * element.
 */
package talsano.app.com.princess_house.objects;

public class Obj_next_link {

public String Id="";
public String Link="";
public String Title="";

}
