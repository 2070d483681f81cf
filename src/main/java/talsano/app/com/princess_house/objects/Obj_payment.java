/*
 * One order's payment record: order references, sales year, week and period, shipment type, dates,
 * amounts and status, all strings that start null, with the order's card payment lines kept in
 * list_payment_cc_details.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_payment {

  public String WebRef;
  public String OrderId;
  public String HostessName;
  public String Year;
  public String Week;
  public String Period;
  public String ShipmentTypeId;
  public String ShipmentTypeText;
  public String OrderReceivedDate;
  public String PaymentPending;
  public String PaymentRceived;
  public String CreditCards;
  public String ConfirmForShipmentAsIs;
  public String DueDate;
  public String Balance;
  public String DeductionsAdjustments;
  public String TotalDue;
  public String ErrorStatus;
  public String StatusTypeId;
  public String StatusText;

  public ArrayList<Obj_payment_cc> list_payment_cc_details =new ArrayList<>();

}
