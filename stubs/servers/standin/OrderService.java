// Stand-in for the order server (PH_MFT_API/api/, not rebuilt), over stubs/data/orders.json kept in
// memory: GET orders?userid= (the user's orders, card charges under "CreditCards"), GET
// orderstatus?orderid=, and POST payment, accepted when 0 < Amount <= Balance (records the charge and
// lowers Balance and TotalDue), else refused with a message.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Payments change only the in-memory copy of the orders, so each new instance starts again from
 * the data file, and a charge keeps only the card's last four digits.
 */
public class OrderService extends StandInServer {
    private final JSONArray orders;
    private int payments;

    public OrderService() throws Exception {
        orders = new JSONObject(data("orders.json")).getJSONArray("orders");
    }

    private JSONObject order(String order_id) throws Exception {
        for (int i = 0; i < orders.length(); i++) {
            if (orders.getJSONObject(i).getString("OrderId").equals(order_id)) return orders.getJSONObject(i);
        }
        return null;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    @Override
    protected synchronized void answer(HttpExchange exchange, String path, Map<String, String> query, String body) throws Exception {
        if (path.endsWith("/orders")) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < orders.length(); i++) {
                if (orders.getJSONObject(i).getString("UserId").equals(query.get("userid"))) list.put(orders.getJSONObject(i));
            }
            send(exchange, 200, list.toString());
        } else if (path.endsWith("/orderstatus")) {
            JSONObject order = order(query.get("orderid"));
            send(exchange, 200, order == null ? "{\"ErrorStatus\":\"true\",\"StatusText\":\"Order not found\"}"
                    : new JSONObject().put("OrderId", order.get("OrderId")).put("StatusTypeId", order.get("StatusTypeId"))
                    .put("StatusText", order.get("StatusText")).put("Balance", order.get("Balance"))
                    .put("ErrorStatus", order.get("ErrorStatus")).toString());
        } else if (path.endsWith("/payment")) {
            JSONObject request = new JSONObject(body);
            JSONObject order = order(request.optString("OrderId"));
            double amount;
            try {
                amount = Double.parseDouble(request.optString("Amount").replace(",", ""));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (order == null) {
                send(exchange, 200, "{\"Status\":\"Failure\",\"Message\":\"Order not found\"}");
            } else if (amount <= 0 || amount > Double.parseDouble(order.getString("Balance"))) {
                send(exchange, 200, "{\"Status\":\"Failure\",\"Message\":\"The amount must be more than 0 and at most the balance of $" + order.getString("Balance") + "\"}");
            } else {
                String card = request.optString("CardNumber");
                JSONArray charges = order.getJSONArray("CreditCards");
                charges.put(new JSONObject().put("SequenceNumber", String.valueOf(charges.length() + 1)).put("Type", request.optString("CardType"))
                        .put("Amount", money(amount)).put("Status", "Approved").put("AuthorizedDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()))
                        .put("EndingIn", card.substring(Math.max(0, card.length() - 4))));
                order.put("Balance", money(Double.parseDouble(order.getString("Balance")) - amount));
                order.put("TotalDue", money(Double.parseDouble(order.getString("TotalDue")) - amount));
                send(exchange, 200, new JSONObject().put("Status", "Success").put("PaymentId", "PAY-" + (++payments))
                        .put("Balance", order.getString("Balance")).put("Message", "Payment of $" + money(amount) + " approved").toString());
            }
        } else {
            send(exchange, 404, "{\"Status\":\"Failure\",\"Message\":\"Not found\"}");
        }
    }
}
