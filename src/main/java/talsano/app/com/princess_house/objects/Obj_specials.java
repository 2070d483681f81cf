/*
 * Specials entry with the same text fields and lists as Obj_Dashboard but no date, priority or
 * publication fields; strings start empty, and next links come as Obj_next_link and Obj_blogpost
 * lists.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_specials {

  public  String language="";
  public  String value="";
  public  String id="";
  public  String sequence="";
  public  String title="";
  public  String type="";
  public  String url="";

  public String next_link_string="";
  public String category_string="";
  public String tag_string="";
  public String border_color="";
  public String InsideBoxColor="";

  public ArrayList<String> category=new ArrayList<>();
  public ArrayList<Obj_next_link> next_links=new ArrayList<>();
  public ArrayList<Obj_blogpost> nextBlogPostLinks=new ArrayList<>();
  public ArrayList<String> tags=new ArrayList<>();

}
