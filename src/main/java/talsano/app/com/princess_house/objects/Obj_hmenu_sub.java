/*
 * Submenu entry: id, template page and title, with category and tag string lists and a list of
 * Obj_blog_ref references.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_hmenu_sub {


  public  String id="";
  public  String TemplatePage="";
  public  String Title="";
  public ArrayList<String> category=new ArrayList<>();
  public ArrayList<String> tags=new ArrayList<>();
  public ArrayList<Obj_blog_ref> ReferenceUrl_array=new ArrayList<>();
}
