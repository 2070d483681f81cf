/*
 * Sales week, period and year with failure reason, group name and dashboard statistics; fields
 * start null.
 */
package talsano.app.com.princess_house.objects;

public class Obj_SalesData_New {

    public String salesweek;
    public String salesperiod;
    public String salesyear;

    public String FailureReason;
    public String GroupName;
    public String DashboardStatistics;

}
