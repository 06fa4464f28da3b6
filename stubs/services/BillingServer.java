package services;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the payment SDK's billing server, which can't be had: a plain server on loopback
 * that answers com.zalleria.dialogs.DeviceHelper's calls (form fields posted to /zalleria/<call>,
 * a JSON answer). It keeps the app's products and which of them are paid for, in memory. The app
 * is LIVE, has only the user accounts a test adds, and nothing is paid for: every payment call answers unpaid, and
 * only a test's own call (setPaid) marks a product paid.
 * - products: the products, each with its prices in the payment methods and its Android Market id,
 *   and the app's Market key.
 * - status: "Sms_Finish" for a paid product, "Sms_Pending" otherwise.
 * - zong_verify, google_checkout, sms_allowed: the method may be used; alipay_order: an order to pay.
 * - account_url: the address of the account page; alipay_update: an update (the Alipay app's
 *   download) when the device has no Alipay app.
 * - login, settings, reset_pin: the accounts a test adds (addAccount), logged in by device.
 * - GET <page>: the account's pages (account, purchase_history, contact, phone_request) and the
 *   store page of More Apps (appstore), which links the apps a test adds (addApp).
 * The SDK reaches it through the system property zalleria.server.url (see README).
 * Alone: java -cp target/classes services.BillingServer [port], with the game's seven credit packs.
 */
public class BillingServer {

    private static final String[] ALL_METHODS = {"PAYPAL", "ZONG", "MACROKIOSK", "VC", "MOL", "CHERRY_CREDITS",
            "AMAZON", "ALIPAY", "GOOGLE_MARKET"};

    private final HttpServer server;
    /** Id to name, type and price in US dollars. */
    private final Map<String, Object[]> products = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    /** Account to password, name and mail address; device to the account logged in on it. */
    private final Map<String, String[]> accounts = new HashMap<>();
    private final Map<String, String> loggedIn = new HashMap<>();
    /** The store page's apps: name to the address of its APK. */
    private final Map<String, String> apps = new LinkedHashMap<>();
    /** The app's Android Market key, which Market's answers would be signed with. */
    private final String googlePublicKey;

    public BillingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
            keys.initialize(1024);
            googlePublicKey = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        server.createContext("/zalleria/", this::answer);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BillingServer s = new BillingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        String[] ids = {"1039413", "1039415", "1039416", "1039458", "1039459", "1039460", "1039461"};
        int[] credits = {100, 250, 650, 1400, 3000, 7600, 16000};
        int[] dollars = {1, 2, 5, 10, 20, 50, 100};
        for (int i = 0; i < ids.length; i++) {
            s.addProduct(ids[i], credits[i] + " credits", "CONSUMABLE", dollars[i]);
        }
        System.out.println("Billing server at " + s.url());
    }

    /** The value for zalleria.server.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/zalleria/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addProduct(String id, String name, String type, int dollars) {
        products.put(id, new Object[] {name, type, dollars});
    }

    /** For tests only: whether the product counts as paid for. */
    public synchronized void setPaid(String productId, boolean isPaid) {
        if (isPaid) {
            paid.add(productId);
        } else {
            paid.remove(productId);
        }
    }

    public synchronized void addAccount(String account, String password, String name, String email) {
        accounts.put(account, new String[] {password, name, email});
    }

    public synchronized void addApp(String name, String apkUrl) {
        apps.put(name, apkUrl);
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/zalleria/".length());
        boolean page = exchange.getRequestMethod().equals("GET");
        Map<String, String> form = form(page ? String.valueOf(exchange.getRequestURI().getRawQuery())
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String account = page ? form.get("account") : loggedIn.get(form.get("device"));
        String[] user = account == null ? null : accounts.get(account);
        String json;
        if (page) {
            StringBuilder items = new StringBuilder();
            for (Map.Entry<String, String> app : call.equals("appstore") ? apps.entrySet() : Set.<Map.Entry<String, String>>of()) {
                items.append("<li><a href=\"").append(app.getValue()).append("\">").append(app.getKey()).append("</a>");
            }
            for (String id : call.equals("purchase_history") ? paid : Set.<String>of()) {
                items.append("<li>").append(products.get(id)[0]);
            }
            reply(exchange, "text/html", "<html><body><h1>" + call + "</h1><p>" + (user == null ? "" : user[1])
                    + "</p><ul>" + items + "</ul></body></html>");
            return;
        }
        switch (call) {
            case "products":
                StringBuilder list = new StringBuilder();
                for (Map.Entry<String, Object[]> p : products.entrySet()) {
                    list.append(list.length() > 0 ? "," : "").append(product(p.getKey(), p.getValue()));
                }
                json = "{\"ok\":true,\"environment\":\"LIVE\",\"appName\":" + quote(form.get("app"))
                        + ",\"marketReady\":true,\"googlePublicKey\":" + quote(googlePublicKey) + ",\"products\":[" + list + "]}";
                break;
            case "status":
                json = "{\"ok\":true,\"status\":\"" + (paid.contains(form.get("product")) ? "Sms_Finish" : "Sms_Pending")
                        + "\"}";
                break;
            case "account_url":
                json = "{\"ok\":true,\"url\":" + quote(url() + "account?app=" + form.get("app")) + "}";
                break;
            case "login":
                user = accounts.get(form.get("account"));
                if (user == null || !user[0].equals(form.get("password"))) {
                    json = "{\"ok\":false,\"error\":{\"title\":\"Login\",\"message\":\"Wrong account or password.\",\"code\":2}}";
                    break;
                }
                account = form.get("account");
                loggedIn.put(form.get("device"), account);
                // fall through: the account's settings
            case "settings":
                json = "{\"ok\":true,\"accountId\":" + quote(user == null ? "" : account) + ",\"accountName\":"
                        + quote(user == null ? "" : user[1]) + "}";
                break;
            case "reset_pin":
                json = user == null ? "{\"ok\":false,\"error\":{\"title\":\"Reset\",\"message\":\"Not logged in.\",\"code\":3}}"
                        : "{\"ok\":true,\"email\":" + quote(user[2]) + "}";
                break;
            case "alipay_update":
                boolean missing = form.getOrDefault("alipayVersion", "").isEmpty();
                json = "{\"ok\":true,\"needUpdate\":\"" + missing + "\",\"updateUrl\":"
                        + quote(missing ? url() + "alipay.apk" : "") + "}";
                break;
            case "alipay_order":
                json = "{\"ok\":true,\"order\":" + quote("product=" + form.get("product") + "&device=" + form.get("device")) + "}";
                break;
            case "zong_verify":
            case "google_checkout":
            case "sms_allowed":
                json = "{\"ok\":true}";
                break;
            default:
                json = "{\"ok\":false,\"error\":{\"title\":\"Payment\",\"message\":\"The payment was not made.\",\"code\":1}}";
        }
        reply(exchange, "application/json", json);
    }

    private static void reply(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String product(String id, Object[] p) {
        int dollars = (Integer) p[2];
        StringBuilder prices = new StringBuilder();
        StringBuilder methods = new StringBuilder();
        for (String method : ALL_METHODS) {
            boolean credits = method.equals("VC") || method.equals("CHERRY_CREDITS");
            prices.append(prices.length() > 0 ? "," : "").append('"').append(method).append("\":{\"price\":")
                    .append(credits ? dollars * 100 : dollars).append(",\"prefix\":\"").append(credits ? "" : "US$ ")
                    .append("\",\"suffix\":\"").append(credits ? " credits" : "").append("\"}");
            methods.append(methods.length() > 0 ? "," : "").append('"').append(method).append('"');
        }
        return "{\"id\":" + quote(id) + ",\"name\":" + quote((String) p[0]) + ",\"type\":" + quote((String) p[1])
                + ",\"price\":" + dollars + ",\"amountCents\":" + dollars * 100 + ",\"currency\":\"USD\""
                + ",\"entryPointUrl\":" + quote(url() + "zong?purchaseKey=" + id) + ",\"transactionRef\":\"T" + id + "\""
                + ",\"googleProductId\":" + quote("pack_" + id) + ",\"smsNumber\":\"55501\",\"smsText\":\"BUY " + id + "\",\"methods\":[\"PAYPAL\",\"ZONG\",\"MACROKIOSK\"]"
                + ",\"activeMethods\":[" + methods + "],\"prices\":{" + prices + "}}";
    }

    private static String quote(String text) {
        return "\"" + String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
