/*
 * Personal, group and incentive sales texts, each with a second field suffixed _es.
 */
package talsano.app.com.princess_house.objects;

public class Obj_SalesData {

    public String personal_data="";
    public String group_data="";
    public String incentive_data="";



    public String personal_data_es="";
    public String group_data_es="";
    public String incentive_data_es="";

}
