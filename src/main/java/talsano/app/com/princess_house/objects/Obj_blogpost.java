/*
 * One blog post link: id, link, title and template page, plus its own tag and category lists, all
 * empty by default.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_blogpost {

 public String Id="";
 public String Link="";
 public String Title="";
 public String TemplatePage="";
 public ArrayList<String> blog_tags=new ArrayList<>();
 public ArrayList<String> blog_category=new ArrayList<>();


}
