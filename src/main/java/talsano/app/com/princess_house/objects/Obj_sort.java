/*
 * Date, priority, URL and from-date strings, left null until set.
 */
package talsano.app.com.princess_house.objects;

public class Obj_sort {

   public String date;
   public String priority;
   public String url;

   public String from_date;
}
