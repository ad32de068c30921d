/*
 * Stand-in for the app's REST backend, used in tests and by the app's start command: a small HTTP
 * server on 127.0.0.1 that computes its answers from backendstub/seed.json and the requests it
 * receives. It is not the real backend. Online payments stay unpaid unless test code switches them
 * on with setPaymentsApproved(true).
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The backend stand-in: server, router and the API that tests and the start code call. */
public final class BackendStub {

    /** A 1x1 transparent PNG, served for every /img/... path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final int TTL_NOT_EXPIRED = 5;
    private static final int WRONG_SMS_CODE = 2;
    private static final int ORDER_NOT_FOUND = 107;
    private static final int TRANSACTION_EXISTS = 108;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final StubState state;
    private final OrderDesk desk;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    private BackendStub(StubState state, HttpServer server, ExecutorService executor) {
        this.state = state;
        this.desk = new OrderDesk(state);
        this.server = server;
        this.executor = executor;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Binds 127.0.0.1 on a free port, loads seed.json and returns the running server. */
    public static BackendStub start() {
        StubState state = new StubState(StubState.loadSeed());
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            BackendStub stub = new BackendStub(state, server, executor);
            server.createContext("/", stub::handle);
            server.setExecutor(executor);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    /** "http://127.0.0.1:port", without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    /** baseUrl() + "/img"; any path below it answers a tiny PNG. */
    public String imageUrl() {
        return baseUrl + "/img";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued for the phone (digits only are compared), or null. */
    public String smsCodeFor(String phone) {
        synchronized (state) {
            StubState.Sms sms = state.sms.get(StubState.digits(phone));
            return sms == null ? null : sms.code;
        }
    }

    /** check_version policy: below minSupported answers 2, below latest 1, else 0. */
    public void setMinVersion(String minSupported, String latest) {
        synchronized (state) {
            state.minVersion = minSupported;
            state.latestVersion = latest;
        }
    }

    /**
     * Test switch for online payments. Off (the default): the payment page cancels the payment and
     * google_pay answers not paid. On: the payment page and google_pay mark the order paid.
     */
    public void setPaymentsApproved(boolean approved) {
        synchronized (state) {
            state.paymentsApproved = approved;
        }
    }

    /** Test switch for a price change: the city's prices become the seed's times factor from the next request on. */
    public void setPriceFactor(String cityTextId, double factor) {
        synchronized (state) {
            state.cityData(cityTextId).addProperty("price_factor", factor);
        }
    }

    /** Orders created so far, as stored, oldest first. */
    public List<JsonObject> orders() {
        synchronized (state) {
            List<JsonObject> list = new ArrayList<>();
            state.ordersByHash.values().forEach(o -> list.add(o.json.deepCopy()));
            return list;
        }
    }

    /** Query parameters and JSON body fields (merged) of the requests received on paths ending with pathSuffix, oldest first. */
    public List<JsonObject> requests(String pathSuffix) {
        synchronized (state) {
            List<JsonObject> list = new ArrayList<>();
            for (StubState.Received r : state.received) {
                if (r.path().endsWith(pathSuffix)) {
                    list.add(r.content().deepCopy());
                }
            }
            return list;
        }
    }

    // ---------- HTTP ----------

    /** One parsed request. endpoint is "/group/action" under /api/{locale}/{city}, else the whole path. */
    private record Call(String method, String path, String endpoint, String locale, String city,
                        Map<String, String> query, JsonObject body, StubState.User user) {

        String q(String name) {
            String v = query.get(name);
            if (v == null && body != null && body.has(name) && !body.get(name).isJsonNull()) {
                v = body.get(name).getAsString();
            }
            return v;
        }
    }

    /** One answer: a JSON envelope, a redirect or raw bytes. */
    private record Reply(int status, JsonObject json, String location, byte[] bytes) {
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = parse(exchange);
            synchronized (state) {
                if (call.path().startsWith("/api/")) {
                    state.received.add(new StubState.Received(call.path(), recorded(call)));
                }
                reply = route(call);
            }
        } catch (RuntimeException e) {
            System.err.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " failed: " + e);
            e.printStackTrace();
            reply = httpError(500, 500, "Internal error: " + e.getMessage());
        }
        try (exchange) {
            if (reply.location() != null) {
                exchange.getResponseHeaders().set("Location", reply.location());
                exchange.sendResponseHeaders(reply.status(), -1);
                return;
            }
            byte[] bytes;
            if (reply.bytes() != null) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                bytes = reply.bytes();
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                bytes = gson.toJson(reply.json()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private Call parse(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        JsonObject body = null;
        byte[] raw = exchange.getRequestBody().readAllBytes();
        if (raw.length > 0) {
            try {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                } else {
                    body = new JsonObject();
                    body.add("body", parsed);
                }
            } catch (RuntimeException e) {
                body = new JsonObject();
                body.addProperty("body", new String(raw, StandardCharsets.UTF_8));
            }
        }

        String[] segments = path.replaceAll("^/+", "").split("/");
        String endpoint = path;
        String locale = state.seed.get("default_locale").getAsString();
        String city = state.seed.get("default_city").getAsString();
        if (segments.length >= 4 && segments[0].equals("api")) {
            if (!segments[1].startsWith("{")) {
                locale = segments[1];
            }
            if (!segments[2].startsWith("{")) {
                city = segments[2];
            }
            endpoint = "/" + String.join("/", Arrays.copyOfRange(segments, 3, segments.length));
        }

        StubState.User user = null;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            synchronized (state) {
                user = state.usersByToken.get(authorization.substring("Bearer ".length()).trim());
            }
        }
        return new Call(exchange.getRequestMethod(), path, endpoint, locale, city, query, body, user);
    }

    private static JsonObject recorded(Call call) {
        JsonObject content = new JsonObject();
        call.query().forEach(content::addProperty);
        if (call.body() != null) {
            call.body().entrySet().forEach(e -> content.add(e.getKey(), e.getValue().deepCopy()));
        }
        return content;
    }

    // ---------- router ----------

    private Reply route(Call c) {
        if (c.path().startsWith("/img/") || c.path().equals("/img")) {
            return new Reply(200, null, null, PNG);
        }
        if (c.path().startsWith("/pay/")) {
            return payPage(c.path().substring("/pay/".length()));
        }
        if (!c.endpoint().equals(c.path()) && state.city(c.city()) == null) {
            return httpError(404, 404, "Unknown city " + c.city());
        }
        switch (c.endpoint()) {
            // geo
            case "/api/geo/get_address": return geocode(c);
            case "/api/geo/suggest": return suggest(c);
            case "/geo/city_info": return cityInfo(c);
            case "/geo/list_city": return ok("city", state.localize(state.seed.get("cities"), c.locale()));
            case "/geo/list_country": return ok("countries", state.localize(state.seed.get("countries"), c.locale()));
            case "/geo/delivery_zone": return deliveryZone(c);
            // user
            case "/phone/validate": return validatePhone(c);
            case "/user/register_or_auth": return registerOrAuth(c);
            case "/api/user": return c.user() == null ? unauthorized() : ok("user", c.user().json.deepCopy());
            case "/api/user/update": return updateUser(c);
            case "/api/user/delete": return deleteUser(c);
            case "/api/user/update_address": return updateAddress(c);
            case "/user/addresses": return addresses(c);
            case "/user/get_bonuses": return bonuses(c);
            case "/product/get_favorite": return favorites(c);
            case "/product/toggle_favorite": return toggleFavorite(c);
            // catalog and texts
            case "/menu/get_list": return ok("menu", state.menu(c.city(), c.locale()));
            case "/product/get_list": return products(c);
            case "/product/get_recommendations": return recommendations(c);
            case "/store/get_list_city": return ok("stores", state.localize(state.stores(c.city()), c.locale()));
            case "/api/store/get_stopped_products": return stoppedProducts(c);
            case "/api/tag/get_list": return tags(c);
            case "/static_page/index": return staticPages(c);
            case "/setting/social": return ok("social", state.localize(state.cityData(c.city()).get("social"), c.locale()));
            case "/banner/slider": return ok("slider", state.localize(state.cityData(c.city()).get("slider"), c.locale()));
            case "/stock": return ok("stock", state.localize(state.cityData(c.city()).get("stock"), c.locale()));
            case "/api/application/info": return applicationInfo(c);
            case "/api/setting/check_version": return checkVersion(c);
            // cart and orders
            case "/order2/delivery_check": return deliveryCheck(c);
            case "/order2/calculate": return outcome(desk.calculate(c.city(), c.locale(), body(c), bonusUser(c)));
            case "/order2/create": return outcome(desk.create(c.city(), c.locale(), body(c), c.user()));
            case "/order2/get_orders": return orders(c);
            case "/order2/get_order": return order(c);
            // payments
            case "/payment/register_transaction": return registerTransaction(c);
            case "/payment/check_payment_status": return paymentStatus(c);
            case "/api/payment/get_gateway_merchant_id": return merchantId(c);
            case "/api/payment/google_pay": return googlePay(c);
            // recorded only
            case "/api/device/identify":
            case "/api/push/process":
                return ok(new JsonObject());
            default:
                return httpError(404, 404, "Not found: " + c.method() + " " + c.path());
        }
    }

    // ---------- envelopes ----------

    private static Reply ok(JsonElement data) {
        return new Reply(200, envelope(200, "OK", "success", data), null, null);
    }

    private static Reply ok(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return ok(data);
    }

    /**
     * HTTP 200 whose body.code is not 200: the app's "logical error", parsed as the call's response
     * type (ValidatePhoneResponse gives TtlNotExpiredError; cart responses give their cart error).
     */
    private static Reply logical(int code, String message, JsonObject data) {
        return new Reply(200, envelope(code, message, "error", data), null, null);
    }

    /**
     * Non-2xx: the app parses the body as NetBaseErrorResponse; body.code 2 gives WrongSmsCodeError,
     * cart and payment codes (e.g. 107, 108) give their ShoppingCartProcessError.
     */
    private static Reply httpError(int status, int code, String message) {
        return new Reply(status, envelope(code, message, "error", new JsonObject()), null, null);
    }

    private static Reply unauthorized() {
        return httpError(401, 401, "Unauthorized");
    }

    private static JsonObject envelope(int code, String message, String result, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("result", result);
        o.add("data", data);
        return o;
    }

    private static Reply outcome(OrderDesk.Outcome o) {
        return o.code == OrderDesk.OK ? ok(o.data) : logical(o.code, o.message, o.data);
    }

    private static JsonObject body(Call c) {
        return c.body() == null ? new JsonObject() : c.body();
    }

    // ---------- geo ----------

    private Reply geocode(Call c) {
        List<Geo.Place> places = state.places(c.locale());
        double[] point = Geo.parseLonLat(c.q("ll"));
        if (point == null && c.q("ll") == null) {
            point = "house".equals(c.q("kind")) ? null : Geo.parseLonLat(c.q("geocode"));
        }
        Geo.Place found = point != null ? Geo.reverse(places, point[0], point[1]) : Geo.forward(places, c.q("geocode"));
        JsonObject content = new JsonObject();
        if (found != null) {
            content.add("payload", found.toSuggestion());
        }
        return ok("content", content);
    }

    private Reply suggest(Call c) {
        double[] point = Geo.parseLonLat(c.q("ll"));
        JsonObject city = state.city(c.city());
        if (point == null) {
            point = new double[]{city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble()};
        }
        JsonArray payload = new JsonArray();
        for (Geo.Place p : Geo.suggest(state.places(c.locale()), c.q("geocode"), point[0], point[1], 10)) {
            payload.add(p.toSuggestion());
        }
        JsonObject content = new JsonObject();
        content.add("payload", payload);
        return ok("content", content);
    }

    private Reply cityInfo(Call c) {
        String city = c.city();
        try {
            city = state.nearestCity(Double.parseDouble(c.q("latitude")), Double.parseDouble(c.q("longitude")));
        } catch (RuntimeException ignored) {
            // no usable coordinates: the city of the path
        }
        return ok("info", state.cityData(city).get("info").deepCopy());
    }

    /** The city's zones as one GeoJSON Feature with a MultiPolygon; positions are [lat, lon] as the app reads them. */
    private Reply deliveryZone(Call c) {
        JsonArray polygons = new JsonArray();
        JsonArray zones = new JsonArray();
        for (JsonElement z : state.cityData(c.city()).getAsJsonArray("zones")) {
            JsonArray polygon = new JsonArray();
            polygon.add(z.getAsJsonObject().get("polygon").deepCopy());
            polygons.add(polygon);
            JsonObject info = new JsonObject();
            info.add("id", z.getAsJsonObject().get("id"));
            info.add("title", z.getAsJsonObject().get("title"));
            info.add("store_id", z.getAsJsonObject().get("store_id"));
            zones.add(info);
        }
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "MultiPolygon");
        geometry.add("coordinates", polygons);
        JsonObject properties = new JsonObject();
        properties.add("zones", zones);
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.add("properties", properties);
        feature.add("geometry", geometry);
        JsonArray features = new JsonArray();
        features.add(feature);
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return ok("zone", collection);
    }

    // ---------- user ----------

    private Reply validatePhone(Call c) {
        String phone = StubState.digits(c.q("phone"));
        if (phone.isEmpty()) {
            return httpError(400, 400, "phone is required");
        }
        JsonObject sms = state.seed.getAsJsonObject("sms");
        long ttlMs = sms.get("ttl_seconds").getAsLong() * 1000;
        long now = System.currentTimeMillis();
        StubState.Sms last = state.sms.get(phone);
        if (last != null && now - last.issuedAtMs < ttlMs) {
            JsonObject data = new JsonObject();
            data.addProperty("ttl", (int) Math.ceil((ttlMs - (now - last.issuedAtMs)) / 1000.0));
            return logical(TTL_NOT_EXPIRED, "Код уже отправлен", data);
        }
        StubState.Sms issued = new StubState.Sms();
        issued.code = state.newCode(sms.get("code_length").getAsInt());
        issued.issuedAtMs = now;
        state.sms.put(phone, issued);
        System.out.println("[backend] SMS code for " + c.q("phone") + ": " + issued.code);
        JsonObject data = new JsonObject();
        data.addProperty("ttl", sms.get("ttl_seconds").getAsInt());
        return ok(data);
    }

    private Reply registerOrAuth(Call c) {
        String phone = StubState.digits(c.q("phone"));
        String code = c.q("code");
        StubState.Sms sms = state.sms.get(phone);
        long lifetimeMs = state.seed.getAsJsonObject("sms").get("code_lifetime_seconds").getAsLong() * 1000;
        if (sms == null || sms.used || code == null || !sms.code.equals(code.trim())
                || System.currentTimeMillis() - sms.issuedAtMs > lifetimeMs) {
            return httpError(400, WRONG_SMS_CODE, "Неверный код из SMS");
        }
        sms.used = true;
        StubState.User user = state.userForLogin(phone);
        JsonObject data = new JsonObject();
        data.addProperty("token", state.issueToken(user));
        data.add("user", user.json.deepCopy());
        return ok(data);
    }

    private Reply updateUser(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        JsonObject body = body(c);
        for (String key : new String[]{"name", "email", "birth_day", "sex"}) {
            if (body.has(key)) {
                c.user().json.add(key, body.get(key).deepCopy());
            }
        }
        for (String key : new String[]{"sms_subscription", "email_subscription", "phone_subscription"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                JsonElement v = body.get(key);
                boolean on = v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsInt() != 0;
                c.user().json.addProperty(key, on);
            }
        }
        return ok("user", c.user().json.deepCopy());
    }

    private Reply deleteUser(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        state.deleteUser(c.user());
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        return ok(data);
    }

    private Reply updateAddress(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        JsonObject address = body(c).deepCopy();
        if (address.has("id") && address.get("id").getAsLong() > 0) {
            for (JsonObject stored : c.user().addresses) {
                if (stored.get("id").getAsLong() == address.get("id").getAsLong()) {
                    address.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
                    return ok("address", stored.deepCopy());
                }
            }
        }
        return ok("address", state.saveAddress(c.user(), address).deepCopy());
    }

    private Reply addresses(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        JsonArray list = new JsonArray();
        c.user().addresses.forEach(a -> list.add(a.deepCopy()));
        return ok("addresses", list);
    }

    private Reply bonuses(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        JsonObject bonuses = c.user().bonuses.deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement p : bonuses.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("qty").getAsInt() > 0) {
                products.add(p);
            }
        }
        bonuses.add("products", products);
        return ok(bonuses);
    }

    private Reply favorites(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        JsonArray ids = new JsonArray();
        c.user().favorites.forEach(ids::add);
        return ok("product_ids", ids);
    }

    private Reply toggleFavorite(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        long id = Long.parseLong(c.q("product_id"));
        boolean inserted = c.user().favorites.add(id);
        if (!inserted) {
            c.user().favorites.remove(id);
        }
        return ok("state", new JsonPrimitive(inserted ? "inserted" : "deleted"));
    }

    /** The user whose phone is the calculate body's bonus_phone. */
    private StubState.User bonusUser(Call c) {
        String phone = StubState.digits(OrderDesk.string(body(c), "bonus_phone"));
        return phone.isEmpty() ? null : state.usersByPhone.get(phone);
    }

    // ---------- catalog and texts ----------

    private Reply products(Call c) {
        JsonArray list = new JsonArray();
        state.products(c.city()).values().forEach(p -> list.add(state.localize(p, c.locale())));
        return ok("product", list);
    }

    /** Other visible products of the same category, most popular first. */
    private Reply recommendations(Call c) {
        Map<Long, JsonObject> products = state.products(c.city());
        JsonObject product = products.get(Long.parseLong(c.q("product_id")));
        int limit = c.q("quantity") == null ? 3 : Integer.parseInt(c.q("quantity"));
        JsonArray ids = new JsonArray();
        if (product != null) {
            products.values().stream()
                    .filter(p -> p.get("menu_id").getAsLong() == product.get("menu_id").getAsLong())
                    .filter(p -> p.get("id").getAsLong() != product.get("id").getAsLong())
                    .filter(p -> !p.has("type") && !p.has("stub_promo_only"))
                    .sorted(Comparator.comparingInt(p -> -(p.has("popular") ? p.get("popular").getAsInt() : 0)))
                    .limit(limit)
                    .forEach(p -> ids.add(p.get("id")));
        }
        return ok("products", ids);
    }

    private Reply stoppedProducts(Call c) {
        JsonArray ids = new JsonArray();
        try {
            JsonObject store = state.storeById(Long.parseLong(c.q("store_id")));
            if (store != null) {
                StubState.stopped(store).forEach(ids::add);
            }
        } catch (RuntimeException ignored) {
            // no or bad store_id: nothing stopped
        }
        return ok("stopped_products", ids);
    }

    /** The tag list as the app's TagExt reads it: the id under "id" (products carry their tags keyed "tag_id", as the app's Tag). */
    private Reply tags(Call c) {
        JsonArray tags = state.localize(state.seed.get("tags"), c.locale()).getAsJsonArray();
        for (JsonElement t : tags) {
            t.getAsJsonObject().add("id", t.getAsJsonObject().remove("tag_id"));
        }
        return ok("tags", tags);
    }

    private Reply staticPages(Call c) {
        JsonArray pages = new JsonArray();
        for (JsonElement p : state.seed.getAsJsonArray("static_pages")) {
            if (p.getAsJsonObject().get("text_id").getAsString().equals(c.q("text_id"))) {
                pages.add(state.localize(p, c.locale()));
            }
        }
        return ok("page", pages);
    }

    private Reply applicationInfo(Call c) {
        String city = c.q("city") != null && state.city(c.q("city")) != null ? c.q("city") : c.city();
        String locale = c.q("lang") != null ? c.q("lang") : c.locale();
        JsonObject data = new JsonObject();
        JsonElement popup = state.cityData(city).get("popup");
        if (popup != null && !popup.isJsonNull()) {
            data.add("popup", state.localize(popup, locale));
        }
        return ok(data);
    }

    private Reply checkVersion(Call c) {
        String version = c.q("version") == null ? "0" : c.q("version");
        JsonObject data = new JsonObject();
        if (compareVersions(version, state.minVersion) < 0) {
            data.addProperty("code", 2);
            data.addProperty("message", "Эта версия приложения больше не поддерживается. Обновите приложение.");
        } else if (compareVersions(version, state.latestVersion) < 0) {
            data.addProperty("code", 1);
            data.addProperty("message", "Доступна новая версия приложения.");
        } else {
            data.addProperty("code", 0);
            data.addProperty("message", "");
        }
        data.add("link", state.seed.getAsJsonObject("version_policy").get("link"));
        return ok(data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int yi = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (xi != yi) {
                return Integer.compare(xi, yi);
            }
        }
        return 0;
    }

    // ---------- cart and orders ----------

    private Reply deliveryCheck(Call c) {
        JsonObject body = body(c);
        if (!body.has("latitude") || !body.has("longitude")) {
            return httpError(400, 400, "latitude and longitude are required");
        }
        List<Long> ids = new ArrayList<>();
        OrderDesk.array(body, "product_ids").forEach(id -> ids.add(id.getAsLong()));
        float sum = body.has("order_sum") ? Float.parseFloat(body.get("order_sum").getAsString()) : 0f;
        return outcome(desk.deliveryCheck(c.city(), body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble(),
                sum, ids, OrderDesk.string(body, "delivery_date")));
    }

    private Reply orders(Call c) {
        if (c.user() == null) {
            return unauthorized();
        }
        List<StubState.Order> mine = new ArrayList<>();
        for (StubState.Order o : state.ordersByHash.values()) {
            if (o.user == c.user()) {
                mine.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            list.add(mine.get(i).json.deepCopy());
        }
        return ok("orders", list);
    }

    private Reply order(Call c) {
        StubState.Order o = state.ordersByHash.get(c.q("order_hash"));
        if (o == null) {
            return httpError(404, 404, "Order not found");
        }
        return ok("order", o.json.deepCopy());
    }

    // ---------- payments ----------

    private StubState.Payment lastPayment(String orderHash) {
        StubState.Payment last = null;
        for (StubState.Payment p : state.paymentsById.values()) {
            if (p.orderHash.equals(orderHash)) {
                last = p;
            }
        }
        return last;
    }

    private Reply registerTransaction(Call c) {
        String hash = c.q("order_hash");
        if (hash == null || !state.ordersByHash.containsKey(hash)) {
            return httpError(400, ORDER_NOT_FOUND, "Заказ не найден");
        }
        StubState.Payment last = lastPayment(hash);
        if (last != null && !"failed".equals(last.status)) {
            return httpError(400, TRANSACTION_EXISTS, "Оплата по заказу уже зарегистрирована");
        }
        StubState.Payment payment = new StubState.Payment();
        payment.id = state.newHex(8);
        payment.orderHash = hash;
        payment.returnUrl = c.q("return_url");
        payment.status = "incomplete";
        state.paymentsById.put(payment.id, payment);
        JsonObject data = new JsonObject();
        data.addProperty("paymentFormUrl", baseUrl + "/pay/" + payment.id + "?order_hash="
                + URLEncoder.encode(hash, StandardCharsets.UTF_8));
        return ok(data);
    }

    /** The payment page: paid when test code approved payments, else cancelled; then back to the app's return URL. */
    private Reply payPage(String id) {
        StubState.Payment payment = state.paymentsById.get(id);
        if (payment == null) {
            return httpError(404, 404, "Unknown payment");
        }
        if ("incomplete".equals(payment.status)) {
            payment.status = state.paymentsApproved ? "success" : "failed";
            if (state.paymentsApproved) {
                state.ordersByHash.get(payment.orderHash).json.addProperty("payment_status", 1);
            }
        }
        if (payment.returnUrl == null || payment.returnUrl.isEmpty()) {
            return ok("status", new JsonPrimitive(payment.status));
        }
        return new Reply(302, null, payment.returnUrl, null);
    }

    private Reply paymentStatus(Call c) {
        String hash = c.q("order_hash");
        StubState.Order order = hash == null ? null : state.ordersByHash.get(hash);
        if (order == null) {
            return httpError(400, ORDER_NOT_FOUND, "Заказ не найден");
        }
        StubState.Payment last = lastPayment(hash);
        String status = order.json.get("payment_status").getAsInt() == 1 ? "success" : last == null ? "incomplete" : last.status;
        return ok("status", new JsonPrimitive(status));
    }

    private Reply merchantId(Call c) {
        if (c.q("order_hash") == null || !state.ordersByHash.containsKey(c.q("order_hash"))) {
            return httpError(400, ORDER_NOT_FOUND, "Заказ не найден");
        }
        JsonObject inner = new JsonObject();
        inner.add("gatewayMerchantId", state.seed.get("gateway_merchant_id"));
        return ok("data", inner);
    }

    private Reply googlePay(Call c) {
        StubState.Order order = c.q("order_hash") == null ? null : state.ordersByHash.get(c.q("order_hash"));
        if (order == null) {
            return httpError(400, ORDER_NOT_FOUND, "Заказ не найден");
        }
        String token = c.q("payment_token");
        // No payment gateway is contacted and the token's content is never checked: any non-blank
        // token pays the order once payments are approved, and any token leaves it unpaid while
        // they are not.
        boolean paid = state.paymentsApproved && token != null && !token.isBlank();
        if (paid) {
            StubState.Payment payment = new StubState.Payment();
            payment.id = state.newHex(8);
            payment.orderHash = order.json.get("hash").getAsString();
            payment.status = "success";
            state.paymentsById.put(payment.id, payment);
            order.json.addProperty("payment_status", 1);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("success", paid);
        return ok("data", inner);
    }
}
