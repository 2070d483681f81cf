/*
 * Hot-news reference with key, value and content URL, plus a nested list of further Obj_hot_ref
 * entries.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_hot_ref {

     public String value="";
     public String key="";
     public String ContentUrl="";


 public ArrayList<Obj_hot_ref> ref_urls_hot= new ArrayList<>();

}
