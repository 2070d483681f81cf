// Stand-in for the sync server (the part of Couchbase Sync Gateway that a one-shot pull replication
// of Couchbase Lite 1.4 talks to): serves the documents of stubs/data/sync-docs.json as
// generation-1 revisions through _changes and _all_docs, and keeps the replicator's checkpoints.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Every revision is generation 1, its id a hash of the document's JSON, and sequences are array
 * positions; checkpoint PUTs are stored whatever _rev they carry and always answer rev 0-1,
 * whereas Sync Gateway rejects a stale _rev with 409 and advances the rev.
 */
public class SyncGateway extends StandInServer {
    private final JSONArray docs;
    private final Map<String, String> checkpoints = new HashMap<String, String>();

    public SyncGateway() throws Exception {
        docs = new JSONObject(data("sync-docs.json")).getJSONArray("docs");
        for (int i = 0; i < docs.length(); i++) {
            JSONObject doc = docs.getJSONObject(i);
            doc.put("_rev", "1-" + Integer.toHexString(doc.toString().hashCode()));
        }
    }

    @Override
    protected synchronized void answer(HttpExchange exchange, String path, Map<String, String> query, String body) throws Exception {
        String local = path.contains("/_local/") ? path.substring(path.indexOf("/_local/") + 8) : null;
        String method = exchange.getRequestMethod();
        if (local != null && method.equals("PUT")) {
            checkpoints.put(local, body);
            send(exchange, 201, new JSONObject().put("id", "_local/" + local).put("ok", true).put("rev", "0-1").toString());
        } else if (local != null) {
            String saved = checkpoints.get(local);
            send(exchange, saved == null ? 404 : 200, saved == null ? "{\"error\":\"not_found\",\"reason\":\"missing\"}" : saved);
        } else if (path.endsWith("/_changes")) {
            JSONObject options = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
            long since = Long.parseLong(options.optString("since", query.containsKey("since") ? query.get("since") : "0"));
            JSONArray results = new JSONArray();
            for (int seq = (int) since + 1; seq <= docs.length(); seq++) {
                JSONObject doc = docs.getJSONObject(seq - 1);
                results.put(new JSONObject().put("seq", seq).put("id", doc.getString("_id"))
                        .put("changes", new JSONArray().put(new JSONObject().put("rev", doc.getString("_rev")))));
            }
            send(exchange, 200, new JSONObject().put("results", results).put("last_seq", docs.length()).toString());
        } else if (path.endsWith("/_all_docs")) {
            JSONArray keys = new JSONObject(body).getJSONArray("keys");
            JSONArray rows = new JSONArray();
            for (int k = 0; k < keys.length(); k++) {
                for (int i = 0; i < docs.length(); i++) {
                    JSONObject doc = docs.getJSONObject(i);
                    if (doc.getString("_id").equals(keys.getString(k))) {
                        rows.put(new JSONObject().put("id", doc.getString("_id")).put("key", doc.getString("_id"))
                                .put("value", new JSONObject().put("rev", doc.getString("_rev"))).put("doc", doc));
                    }
                }
            }
            send(exchange, 200, new JSONObject().put("rows", rows).toString());
        } else {
            send(exchange, 404, "{\"error\":\"not_found\",\"reason\":\"missing\"}");
        }
    }
}
