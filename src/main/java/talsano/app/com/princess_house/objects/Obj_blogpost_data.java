/*
 * Blog post group with category, tag, title, template page and logical tag, plus a list of
 * Obj_blog_ref references.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_blogpost_data {

  public  String category="";
  public  ArrayList<Obj_blog_ref> ReferenceUrl_array=new ArrayList<>();
  public  String Tag="";
  public  String TemplatePage="";
  public  String Title="";
  public  String logical_tag="";

}
