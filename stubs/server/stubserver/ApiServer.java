// Stand-in for the app's API server (users, configs, products, orders, features) and its billing
// side: JSON over HTTP on 127.0.0.1, state in memory; orders stay unpaid until markPaid is called.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    static class ProductFeature {
        String feature = "MUYU";
        boolean limitAmount;
        boolean limitExpireTime;
        int expireLength;
        String expireUnit;
    }

    static class Product {
        long id;
        String name;
        int price;
        List<ProductFeature> productFeatures = new ArrayList<>();
    }

    static class UserFeature {
        String feature;
        boolean limitExpireTime;
        Long expireTime;
    }

    static class User {
        final String password;
        final Map<String, UserFeature> features = new LinkedHashMap<>();

        User(String password) {
            this.password = password;
        }
    }

    static class Order {
        String orderNo;
        long productId;
        String payType;
        String payStatus = "PENDING";
        int price;
        String payUrl;
        transient String user;
    }

    private static ApiServer running;

    private final Gson gson = new Gson();
    private final int port;
    private final Map<String, String> configs = new LinkedHashMap<>();
    private final List<Product> products = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private String lastOrderNo;
    private int orderSeq;

    private ApiServer(int port) throws IOException {
        this.port = port;
        configs.put("app_download_url", "http://127.0.0.1:" + port + "/app");
        configs.put("wxappId", "");
        configs.put("disableAlipay", "false");
        products.add(product(1, "1个月VIP", 18, 1));
        products.add(product(2, "12个月VIP", 68, 12));
        products.add(product(3, "终身VIP", 128, 0));
        // Each Robolectric sandbox (another graphics mode, say) loads its own copy of this class;
        // the port's HttpServer is kept JVM-wide and handed to the newest copy.
        String key = "stubserver.http." + port;
        HttpServer http = (HttpServer) System.getProperties().get(key);
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.start();
            System.getProperties().put(key, http);
        } else {
            http.removeContext("/");
        }
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running there. */
    public static synchronized ApiServer start(int port) {
        if (running == null || running.port != port) {
            try {
                running = new ApiServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static synchronized ApiServer get() {
        return running;
    }

    public static void main(String[] args) {
        start(18080);
        System.out.println("ApiServer stand-in on http://127.0.0.1:18080/");
    }

    /** Forgets users, logins and orders; configs and products stay. */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        orders.clear();
        lastOrderNo = null;
    }

    public synchronized boolean hasUser(String name) {
        return users.containsKey(name);
    }

    public synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    /** The billing side: the only way an order becomes PAID; grants its product's features. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        if (!"PENDING".equals(order.payStatus)) {
            return;
        }
        order.payStatus = "PAID";
        User user = users.get(order.user);
        if (user == null) {
            return;
        }
        for (ProductFeature pf : product(order.productId).productFeatures) {
            UserFeature had = user.features.get(pf.feature);
            UserFeature granted = new UserFeature();
            granted.feature = pf.feature;
            if (pf.limitExpireTime && (had == null || had.limitExpireTime)) {
                Calendar expire = Calendar.getInstance();
                if (had != null && had.expireTime > expire.getTimeInMillis()) {
                    expire.setTimeInMillis(had.expireTime);
                }
                expire.add(Calendar.MONTH, pf.expireLength);
                granted.limitExpireTime = true;
                granted.expireTime = expire.getTimeInMillis();
            }
            user.features.put(pf.feature, granted);
        }
    }

    /** The billing side, for tests only: ends an order as REFUNDED or CLOSED. */
    public synchronized void setPayStatus(String orderNo, String status) {
        orders.get(orderNo).payStatus = status;
    }

    private static Product product(long id, String name, int price, int months) {
        Product product = new Product();
        product.id = id;
        product.name = name;
        product.price = price;
        ProductFeature feature = new ProductFeature();
        if (months > 0) {
            feature.limitExpireTime = true;
            feature.expireLength = months;
            feature.expireUnit = "MONTH";
        }
        product.productFeatures.add(feature);
        return product;
    }

    private Product product(long id) {
        for (Product product : products) {
            if (product.id == id) {
                return product;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        String text;
        try {
            if (path.startsWith("/pay/")) {
                type = "text/html; charset=utf-8";
                text = payPage(path.substring("/pay/".length()));
            } else {
                JsonElement json = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Map<String, Object> reply = route(path, json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
                text = reply == null ? null : gson.toJson(reply);
            }
            if (text == null) {
                status = 404;
                text = gson.toJson(fail("not found"));
            }
        } catch (RuntimeException e) {
            status = 400;
            text = gson.toJson(fail("bad request"));
        }
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized Map<String, Object> route(String path, JsonObject body) {
        String name = tokens.get(str(body, "token"));
        switch (path) {
            case "/api/config":
                return ok(configs);
            case "/api/product/list":
                return ok(products);
            case "/api/user/register": {
                String username = str(body, "username");
                String password = str(body, "password");
                if (username.isEmpty() || password.isEmpty()) {
                    return fail("用户名和密码不能为空");
                }
                if (users.containsKey(username)) {
                    return fail("用户名已存在");
                }
                users.put(username, new User(password));
                return ok(null);
            }
            case "/api/user/login": {
                User user = users.get(str(body, "username"));
                if (user == null || !user.password.equals(str(body, "password"))) {
                    return fail("用户名或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, str(body, "username"));
                Map<String, Object> loginData = new LinkedHashMap<>();
                loginData.put("token", token);
                loginData.put("userFeatures", new ArrayList<>(user.features.values()));
                loginData.put("configs", configs);
                return ok(loginData);
            }
            case "/api/user/delete":
                if (name == null) {
                    return fail("请先登录");
                }
                users.remove(name);
                tokens.values().removeIf(name::equals);
                return ok(null);
            case "/api/user/features":
                return name == null ? fail("请先登录") : ok(new ArrayList<>(users.get(name).features.values()));
            case "/api/order/create": {
                if (name == null) {
                    return fail("请先登录");
                }
                Product product = product(body.has("productId") ? body.get("productId").getAsLong() : 0);
                if (product == null) {
                    return fail("商品不存在");
                }
                // WeChat pay is not configured here (wxappId is empty): Alipay only.
                if (!"ALIPAY_APP".equals(str(body, "payType"))) {
                    return fail("暂不支持该支付方式");
                }
                Order order = new Order();
                order.orderNo = System.currentTimeMillis() + String.format("%04d", ++orderSeq);
                order.productId = product.id;
                order.payType = str(body, "payType");
                order.price = product.price;
                order.payUrl = "http://127.0.0.1:" + port + "/pay/" + order.orderNo;
                order.user = name;
                orders.put(order.orderNo, order);
                lastOrderNo = order.orderNo;
                return ok(order);
            }
            case "/api/order/status": {
                Order order = orders.get(str(body, "orderNo"));
                return order == null ? fail("订单不存在") : ok(order);
            }
            default:
                return null;
        }
    }

    private synchronized String payPage(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><p>订单 " + order.orderNo + "</p><p>金额 "
                + order.price + " 元</p><p>" + ("PAID".equals(order.payStatus) ? "已支付" : "待支付")
                + "</p></body></html>";
    }

    private static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("message", "ok");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("message", message);
        return reply;
    }
}
