// Stand-in for the sign-in service (not rebuilt): POST login with {"username","password"} is checked
// against stubs/data/users.json; it answers the user's id, role, inspiration messages and sales
// figures with "status":"success", or "status":"failure" and a message.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class SignInService extends StandInServer {
    private final JSONArray users;

    public SignInService() throws Exception {
        users = new JSONObject(data("users.json")).getJSONArray("users");
    }

    @Override
    protected void answer(HttpExchange exchange, String path, Map<String, String> query, String body) throws Exception {
        if (!path.endsWith("/login")) {
            send(exchange, 404, "{\"status\":\"failure\",\"message\":\"Not found\"}");
            return;
        }
        JSONObject request = new JSONObject(body);
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("username").equals(request.optString("username")) && user.getString("password").equals(request.optString("password"))) {
                JSONObject answer = new JSONObject(user.toString());
                answer.remove("password");
                send(exchange, 200, answer.put("status", "success").toString());
                return;
            }
        }
        send(exchange, 200, "{\"status\":\"failure\",\"message\":\"Invalid user name or password\"}");
    }
}
