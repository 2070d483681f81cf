package talsano.app.com.princess_house.objects;

/**
 * One blog article of Utils.blog_url_Array: its title, publish date and HTML description.
 */
public class Obj_blog_url {

  public String title="";
  public String pub_date="";
  public String description="";

}
