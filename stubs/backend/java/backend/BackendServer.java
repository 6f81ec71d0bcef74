package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement for the app's backend, which cannot be had: a small HTTP server on the loopback
 * that answers the app's POST requests (form parameters, JSON replies) from one data file,
 * backend-data.json. It checks mobile and password, issues and checks tokens, drops them on
 * logout, takes recharges off the balance (refusing one over the balance or for an unknown
 * operator), reports balances as they now stand, lists operators and answers the checkout, whose
 * pay answer always stays unpaid. State lives in memory; reset() reloads the data file.
 */
public class BackendServer {

    private final HttpServer server;
    private final String dataJson;
    private JSONObject data;
    /** token -> {mobile, platform} */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** order id -> order (mobile, amount, attempts) */
    private final Map<String, JSONObject> orders = new HashMap<>();
    private int orderCount;

    public BackendServer(int port, String dataJson) throws Exception {
        this.dataJson = dataJson;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Reads backend-data.json from the class path. */
    public static String readDataFile() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            return read(in);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the data file: balances, sessions and orders. */
    public synchronized void reset() throws Exception {
        data = new JSONObject(dataJson);
        tokens.clear();
        orders.clear();
        orderCount = 0;
    }

    /** The balance a user now has. */
    public synchronized String balanceOf(String mobile) throws Exception {
        return user(mobile).getString("balance");
    }

    /** The payment attempts recorded for an order. */
    public synchronized JSONArray attemptsOf(String orderId) throws Exception {
        return orders.get(orderId).getJSONArray("attempts");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        String type = "application/json; charset=utf-8";
        try {
            String page = page(exchange.getRequestURI().getPath());
            if (page != null) {
                reply = page;
                type = "text/html; charset=utf-8";
            } else {
                Map<String, String> params = parse(read(exchange.getRequestBody()));
                String token = exchange.getRequestHeaders().getFirst("token");
                JSONObject answer = answer(exchange.getRequestURI().getPath(), params, token);
                if (answer == null) {
                    status = 404;
                    answer = failed("Not found");
                }
                reply = answer.toString();
            }
        } catch (Exception e) {
            status = 400;
            reply = "{\"statuscode\":\"FAILED\",\"status\":\"Bad request\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The policy page at this path (the More tab's policy screens load them), or null. */
    private synchronized String page(String path) throws Exception {
        JSONObject pages = data.getJSONObject("pages");
        return pages.has(path) ? pages.getString(path) : null;
    }

    synchronized JSONObject answer(String path, Map<String, String> params, String headerToken) throws Exception {
        switch (path) {
            case "/api/login":
                return login(params);
            case "/api/userdata":
            case "/api/homedata": {
                JSONObject user = user(params.get("userid"));
                if (!data.getString("appkey").equals(params.get("appkey")) || user == null) {
                    return failed("Unknown user");
                }
                if (path.equals("/api/homedata")) {
                    return copy(data.getJSONObject("home"), success("Home data"));
                }
                JSONObject login = user.getJSONObject("login");
                JSONObject reply = success("User data");
                for (String key : new String[]{"firstname", "lastname", "email", "separatedmrbalance"}) {
                    reply.put(key, login.getString(key));
                }
                for (String key : new String[]{"balance", "dmrbalance", "profileupdated", "profileverified"}) {
                    reply.put(key, user.getString(key));
                }
                return reply;
            }
            case "/api/balance": {
                JSONObject user = userOf(headerToken);
                if (!data.getString("appkey").equals(params.get("appkey")) || user == null) {
                    return failed("Session expired, please sign in again");
                }
                return success("Balance").put("balance", user.getString("balance"))
                        .put("dmrbalance", user.getString("dmrbalance"));
            }
            case "/api/contactus":
                return copy(data.getJSONObject("contact"), success("Contact details"));
            case "/api/logout":
            case "/api/logoutall": {
                String mobile = params.get("userid");
                if (user(mobile) == null) {
                    return failed("Unknown user");
                }
                boolean all = path.equals("/api/logoutall");
                Iterator<String[]> it = tokens.values().iterator();
                while (it.hasNext()) {
                    String[] session = it.next();
                    if (session[0].equals(mobile) && (all || session[1].equals(params.get("platform")))) {
                        it.remove();
                    }
                }
                return success(all ? "Logged out from all devices" : "Logged out");
            }
            case "/api/userdetails": {
                JSONObject user = userOf(params.get("token"));
                if (user == null) {
                    return failed("Session expired, please sign in again");
                }
                if (user.isNull("userdetails")) {
                    return failed("Service not enabled for this account");
                }
                return copy(user.getJSONObject("userdetails"), success("User details"));
            }
            case "/api/recharge":
                return recharge(params);
            case "/api/operators": {
                if (userOf(params.get("token")) == null) {
                    return failed("Session expired, please sign in again");
                }
                JSONArray list = data.getJSONObject("operators").optJSONArray(String.valueOf(params.get("listtype")));
                return success("Operators").put("operators", list == null ? new JSONArray() : list);
            }
            case "/api/pg/order":
                return pgOrder(params);
            case "/api/pg/pay": {
                String mobile = tokenOwner(params.get("token"));
                JSONObject order = orders.get(String.valueOf(params.get("order_id")));
                if (mobile == null || order == null || !order.getString("mobile").equals(mobile)) {
                    return failed("Unknown order");
                }
                order.getJSONArray("attempts").put(new JSONObject(params));
                return new JSONObject().put("statuscode", "UNPAID").put("status", "Payment not completed")
                        .put("order_id", params.get("order_id")).put("mode", String.valueOf(params.get("mode")));
            }
            default:
                return null;
        }
    }

    private JSONObject login(Map<String, String> params) throws Exception {
        String mobile = String.valueOf(params.get("mobile"));
        JSONObject user = user(mobile);
        String token = params.get("token");
        if (token != null) {
            // session refresh: the token must still belong to this user
            if (user == null || !mobile.equals(tokenOwner(token))) {
                return failed("Session expired, please sign in again");
            }
        } else {
            if (user == null || !user.getString("password").equals(params.get("password"))) {
                return failed("Invalid mobile number or password");
            }
            token = UUID.randomUUID().toString();
            tokens.put(token, new String[]{mobile, String.valueOf(params.get("platform"))});
        }
        JSONObject reply = copy(user.getJSONObject("login"), success("Login successful"));
        return reply.put("balance", user.getString("balance")).put("dmrbalance", user.getString("dmrbalance"))
                .put("apiToken", token);
    }

    private JSONObject recharge(Map<String, String> params) throws Exception {
        JSONObject user = userOf(params.get("token"));
        if (user == null) {
            return new JSONObject().put("statuscode", "ERROR").put("status", "Session expired, please sign in again");
        }
        BigDecimal balance = new BigDecimal(user.getString("balance"));
        JSONObject operator = operator(String.valueOf(params.get("operator")));
        String number = params.get("number") == null ? "" : params.get("number").trim();
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(params.get("amount")).trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        String refusal = null;
        if (operator == null) {
            refusal = "Unknown operator";
        } else if (number.isEmpty()) {
            refusal = "Enter the number";
        } else if (amount.signum() <= 0) {
            refusal = "Invalid amount";
        } else if (amount.compareTo(balance) > 0) {
            refusal = "Insufficient balance";
        }
        if (refusal != null) {
            return new JSONObject().put("statuscode", "FAILED").put("status", refusal).put("balance", money(balance));
        }
        balance = balance.subtract(amount);
        user.put("balance", money(balance));
        user.getJSONObject("login").put("lastrecharge", new JSONObject().put("providername", operator.getString("name"))
                .put("mn", number).put("amt", money(amount))
                .put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("status", "SUCCESS"));
        return success("Payment of " + money(amount) + " to " + operator.getString("name") + " for " + number
                + " successful").put("balance", money(balance));
    }

    private JSONObject pgOrder(Map<String, String> params) throws Exception {
        String mobile = tokenOwner(params.get("token"));
        if (mobile == null) {
            return failed("Session expired, please sign in again");
        }
        JSONObject user = user(mobile);
        JSONObject login = user.getJSONObject("login");
        BigDecimal min = new BigDecimal(login.getString("pgminamt"));
        BigDecimal max = new BigDecimal(login.getString("pgmaxamt"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(params.get("amount")).trim());
        } catch (NumberFormatException e) {
            amount = null;
        }
        if (amount == null || amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return failed("Amount must be between " + min + " and " + max);
        }
        String orderId = "ORD" + (1001 + orderCount++);
        orders.put(orderId, new JSONObject().put("mobile", mobile).put("amount", money(amount))
                .put("attempts", new JSONArray()));
        JSONObject pg = data.getJSONObject("pg");
        return success("Order created").put("order_id", orderId).put("amount", money(amount))
                .put("customer", new JSONObject()
                        .put("name", login.getString("firstname") + " " + login.getString("lastname"))
                        .put("email", login.getString("email")).put("phone", mobile))
                .put("netbanking", pg.getJSONArray("netbanking")).put("wallet", pg.getJSONArray("wallet"))
                .put("emi", pg.getJSONArray("emi"));
    }

    private JSONObject user(String mobile) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("mobile").equals(mobile)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private String tokenOwner(String token) {
        String[] session = token == null ? null : tokens.get(token);
        return session == null ? null : session[0];
    }

    private JSONObject userOf(String token) throws Exception {
        String mobile = tokenOwner(token);
        return mobile == null ? null : user(mobile);
    }

    private JSONObject operator(String code) throws Exception {
        JSONObject lists = data.getJSONObject("operators");
        for (Iterator<String> it = lists.keys(); it.hasNext(); ) {
            JSONArray list = lists.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("code").equals(code)) {
                    return list.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JSONObject success(String status) throws Exception {
        return new JSONObject().put("statuscode", "SUCCESS").put("status", status);
    }

    private static JSONObject failed(String status) throws Exception {
        return new JSONObject().put("statuscode", "FAILED").put("status", status);
    }

    private static JSONObject copy(JSONObject from, JSONObject to) throws Exception {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            to.put(key, from.get(key));
        }
        return to;
    }

    private static Map<String, String> parse(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Standalone start: java backend.BackendServer [port] [data file]; default 8080 and the class-path copy. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String json = args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)
                : readDataFile();
        BackendServer backend = new BackendServer(port, json);
        System.out.println("Backend replacement listening on http://127.0.0.1:" + backend.getPort());
    }
}
