/*
 * Blog reference: key, value, content URL, publication date and priority, all strings.
 */
package talsano.app.com.princess_house.objects;

public class Obj_blog_ref {

    public String value="";
    public String key="";
    public String ContentUrl="";
    public String pub_date="";
    public String priority="";



}
