/*
 * Serves a fake backend from a JSON seed loaded off the class path by loadSeed; the constructor
 * reads the version policy from it, and everything else is kept in the maps below. Catalog, city,
 * store, promo and rule lookups scan the seed arrays in order and give null when nothing matches.
 * Output passes through localize, which deep-copies the JSON, collapses objects with only
 * two-letter keys (the default locale's one holding a primitive) to the text of the locale, and
 * drops keys starting with stub_, so products can keep those keys until served. A phone's User is
 * created on its first userForLogin, tokens from issueToken map back to it, and deleteUser removes
 * it from both maps and unlinks its orders.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data and mutable state of the backend stand-in: the seed (catalog, cities, stores, zones, texts),
 * users with their tokens, SMS codes, addresses, bonuses and favorites, orders, payments and the log
 * of received requests. Callers synchronize on this object.
 */
final class StubState {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject seed;
    final SecureRandom random = new SecureRandom();

    String minVersion;
    String latestVersion;
    boolean paymentsApproved;

    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, Order> ordersByHash = new LinkedHashMap<>();
    final Map<String, Payment> paymentsById = new LinkedHashMap<>();
    final List<Received> received = new ArrayList<>();
    private long nextUserId = 1;
    private long nextAddressId = 1;
    long nextOrderItemId = 1;

    static final class Sms {
        String code;
        long issuedAtMs;
        boolean used;
    }

    static final class User {
        final JsonObject json = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        final Set<Long> favorites = new LinkedHashSet<>();
        JsonObject bonuses;
    }

    static final class Order {
        JsonObject json;
        User user;
        String cityTextId;
    }

    static final class Payment {
        String id;
        String orderHash;
        String returnUrl;
        String status;
    }

    record Received(String path, JsonObject content) {
    }

    StubState(JsonObject seed) {
        this.seed = seed;
        JsonObject policy = seed.getAsJsonObject("version_policy");
        minVersion = policy.get("min_supported").getAsString();
        latestVersion = policy.get("latest").getAsString();
    }

    static JsonObject loadSeed() {
        try (InputStream in = StubState.class.getResourceAsStream("/backendstub/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backendstub/seed.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backendstub/seed.json", e);
        }
    }

    // ---------- texts and cities ----------

    /** Replaces every {"ru": .., "en": ..} text by the one of the locale (else the default locale) and drops stub_ keys. */
    JsonElement localize(JsonElement e, String locale) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(localize(item, locale));
            }
            return out;
        }
        if (!e.isJsonObject()) {
            return e.deepCopy();
        }
        JsonObject o = e.getAsJsonObject();
        String fallback = seed.get("default_locale").getAsString();
        if (o.has(fallback) && o.get(fallback).isJsonPrimitive() && o.keySet().stream().allMatch(k -> k.length() == 2)) {
            return (o.has(locale) ? o.get(locale) : o.get(fallback)).deepCopy();
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (!entry.getKey().startsWith("stub_")) {
                out.add(entry.getKey(), localize(entry.getValue(), locale));
            }
        }
        return out;
    }

    String text(JsonElement e, String locale) {
        JsonElement t = localize(e, locale);
        return t.isJsonNull() ? null : t.getAsString();
    }

    JsonObject city(String textId) {
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("text_id").getAsString().equals(textId)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject cityData(String textId) {
        return seed.getAsJsonObject("city_data").getAsJsonObject(textId);
    }

    /** The city whose center is nearest to the point. */
    String nearestCity(double lat, double lon) {
        String best = seed.get("default_city").getAsString();
        double bestMeters = Double.MAX_VALUE;
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject();
            double d = Geo.meters(lat, lon, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble());
            if (d < bestMeters) {
                bestMeters = d;
                best = city.get("text_id").getAsString();
            }
        }
        return best;
    }

    List<Geo.Place> places(String locale) {
        List<Geo.Place> all = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            String textId = c.getAsJsonObject().get("text_id").getAsString();
            String name = text(c.getAsJsonObject().get("city_name"), locale);
            all.addAll(Geo.places(textId, name, cityData(textId).getAsJsonArray("gazetteer")));
        }
        return all;
    }

    // ---------- catalog ----------

    JsonObject tag(long id) {
        for (JsonElement t : seed.getAsJsonArray("tags")) {
            if (t.getAsJsonObject().get("tag_id").getAsLong() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject category(long id) {
        for (JsonElement m : seed.getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("id").getAsLong() == id) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** Menu categories of a city, with their images, as the app's MenuCategory. */
    JsonArray menu(String cityTextId, String locale) {
        JsonArray out = new JsonArray();
        for (JsonElement id : cityData(cityTextId).getAsJsonArray("menu")) {
            JsonObject c = localize(category(id.getAsLong()), locale).getAsJsonObject();
            String textId = c.get("text_id").getAsString();
            c.add("images_mobile", images(c.get("id").getAsLong(), "menu/" + textId + ".png", "menu_mobile"));
            c.add("images_mobile_2", images(c.get("id").getAsLong() + 1000, "menu/" + textId + "_drawer.png", "menu_mobile_2"));
            out.add(c);
        }
        return out;
    }

    /**
     * Products of a city (seed list less the city's exclusions) keyed by id, as the app's Product:
     * prices times the city's price factor, tag ids expanded to tags, default images and flags.
     * Seed-only keys (stub_...) are kept here; {@link #localize} drops them when serving.
     */
    Map<Long, JsonObject> products(String cityTextId) {
        JsonObject data = cityData(cityTextId);
        double factor = data.get("price_factor").getAsDouble();
        Set<Long> excluded = new LinkedHashSet<>();
        for (JsonElement id : data.getAsJsonArray("exclude_products")) {
            excluded.add(id.getAsLong());
        }
        Map<Long, JsonObject> out = new LinkedHashMap<>();
        int position = 1;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            long id = p.get("id").getAsLong();
            if (excluded.contains(id)) {
                continue;
            }
            for (String key : new String[]{"price", "price_old"}) {
                if (p.has(key) && !p.get(key).isJsonNull()) {
                    p.addProperty(key, (float) Math.round(p.get(key).getAsDouble() * factor));
                }
            }
            if (p.has("tags")) {
                JsonArray tags = new JsonArray();
                for (JsonElement t : p.getAsJsonArray("tags")) {
                    tags.add(tag(t.getAsLong()).deepCopy());
                }
                p.add("tags", tags);
            }
            putIfAbsent(p, "position", position++);
            putIfAbsent(p, "is_delivery", true);
            putIfAbsent(p, "is_new", false);
            putIfAbsent(p, "is_action", false);
            putIfAbsent(p, "weight_type", "г");
            if (!p.has("images")) {
                p.add("images", images(id, "products/" + p.get("text_id").getAsString() + ".png", "product_mobile"));
            }
            out.put(id, p);
        }
        return out;
    }

    private static void putIfAbsent(JsonObject o, String key, Object value) {
        if (!o.has(key)) {
            if (value instanceof Number n) {
                o.addProperty(key, n);
            } else if (value instanceof Boolean b) {
                o.addProperty(key, b);
            } else {
                o.addProperty(key, String.valueOf(value));
            }
        }
    }

    static JsonArray images(long id, String filename, String section) {
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("filename", filename);
        image.addProperty("section", section);
        JsonArray list = new JsonArray();
        list.add(image);
        return list;
    }

    JsonArray stores(String cityTextId) {
        return cityData(cityTextId).getAsJsonArray("stores");
    }

    /** A store of any city; null when unknown. */
    JsonObject storeById(long id) {
        for (String city : seed.getAsJsonObject("city_data").keySet()) {
            for (JsonElement s : stores(city)) {
                if (s.getAsJsonObject().get("id").getAsLong() == id) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static Set<Long> stopped(JsonObject store) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement id : store.getAsJsonArray("stub_stopped_products")) {
            ids.add(id.getAsLong());
        }
        return ids;
    }

    JsonObject promoCode(String code) {
        for (JsonElement p : seed.getAsJsonArray("promo_codes")) {
            if (p.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject cartRule(long id) {
        for (JsonElement r : seed.getAsJsonArray("cart_rules")) {
            if (r.getAsJsonObject().get("id").getAsLong() == id) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------- users ----------

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    String newCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String newHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** The user of a phone, created on first login with the seed's welcome bonuses. */
    User userForLogin(String phone) {
        User user = usersByPhone.get(phone);
        if (user != null) {
            return user;
        }
        user = new User();
        JsonObject j = user.json;
        j.addProperty("id", nextUserId++);
        j.add("name", JsonNull.INSTANCE);
        j.addProperty("phone", phone);
        j.add("email", JsonNull.INSTANCE);
        j.add("birth_day", JsonNull.INSTANCE);
        j.add("sex", JsonNull.INSTANCE);
        j.addProperty("sms_subscription", true);
        j.addProperty("email_subscription", true);
        j.add("email_confirmed", JsonNull.INSTANCE);
        j.addProperty("phone_confirmed", LocalDateTime.now().format(DATE_TIME));
        j.add("vk_id", JsonNull.INSTANCE);
        j.add("fb_id", JsonNull.INSTANCE);
        j.add("ok_id", JsonNull.INSTANCE);
        j.add("tw_id", JsonNull.INSTANCE);
        j.addProperty("has_franchise", false);
        j.addProperty("phone_subscription", true);
        j.addProperty("uber", false);
        j.addProperty("order_count", 0);
        user.bonuses = welcomeBonuses();
        usersByPhone.put(phone, user);
        return user;
    }

    private JsonObject welcomeBonuses() {
        JsonObject seedBonuses = seed.getAsJsonObject("new_user_bonuses");
        JsonObject b = new JsonObject();
        b.add("has_card", seedBonuses.get("has_card"));
        b.add("discount", seedBonuses.get("discount"));
        JsonArray products = new JsonArray();
        for (JsonElement e : seedBonuses.getAsJsonArray("products")) {
            JsonObject gift = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("product_id", gift.get("product_id"));
            p.add("qty", gift.get("qty"));
            p.addProperty("expiry", LocalDateTime.now().plusDays(gift.get("days").getAsLong()).format(DATE_TIME));
            products.add(p);
        }
        b.add("products", products);
        JsonArray promo = new JsonArray();
        for (JsonElement e : seedBonuses.getAsJsonArray("promo")) {
            JsonObject code = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("promocode", code.get("promocode"));
            p.addProperty("expiry", LocalDateTime.now().plusDays(code.get("days").getAsLong()).format(DATE_TIME));
            p.add("name", code.get("name"));
            p.add("action", code.get("action"));
            promo.add(p);
        }
        b.add("promo", promo);
        b.add("balance", seedBonuses.get("balance"));
        return b;
    }

    String issueToken(User user) {
        String token = newHex(16);
        usersByToken.put(token, user);
        return token;
    }

    void deleteUser(User user) {
        usersByPhone.values().remove(user);
        usersByToken.values().removeIf(u -> u == user);
        for (Order order : ordersByHash.values()) {
            if (order.user == user) {
                order.user = null;
            }
        }
    }

    /** Adds an address to the user's list unless the same street, house and apartment is there; returns the stored one. */
    JsonObject saveAddress(User user, JsonObject address) {
        for (JsonObject a : user.addresses) {
            if (same(a, address, "city") && same(a, address, "street") && same(a, address, "house") && same(a, address, "apartment")) {
                for (String key : address.keySet()) {
                    if (!key.equals("id") && !address.get(key).isJsonNull()) {
                        a.add(key, address.get(key));
                    }
                }
                return a;
            }
        }
        JsonObject stored = address.deepCopy();
        stored.addProperty("id", nextAddressId++);
        user.addresses.add(stored);
        return stored;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        String x = a.has(key) && !a.get(key).isJsonNull() ? a.get(key).getAsString() : "";
        String y = b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : "";
        return x.equalsIgnoreCase(y);
    }
}
