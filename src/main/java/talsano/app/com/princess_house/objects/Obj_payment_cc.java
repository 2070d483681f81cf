/*
 * One card payment line: sequence, type, amount, status, authorised date and card ending; fields
 * start null.
 */
package talsano.app.com.princess_house.objects;

public class Obj_payment_cc {

  public String SequenceNumber;
  public String Type;
  public String Amount;
  public String Status;
  public String AuthorizedDate;
  public String EndingIn;

}
