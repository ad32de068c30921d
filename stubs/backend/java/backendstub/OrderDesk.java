package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cart side of the backend stand-in: store schedules, delivery_check, calculate and create. The
 * answers carry the app's cart error codes (ShoppingCartProcessError.ErrorCode). Times are local
 * times of this JVM's default zone. Callers hold the StubState lock.
 */
final class OrderDesk {

    static final int OK = 200;
    static final int NOT_DELIVERY = 101;
    static final int STORE_NOT_WORK = 104;
    static final int NOT_FOUND_PRODUCT = 105;
    static final int NOT_FOUND_TOPPING = 106;
    static final int PICKUP_NOT_AVAILABLE = 112;
    static final int DELIVERY_NOT_AVAILABLE = 113;
    static final int NEED_PROMO_CODE = 115;
    static final long CUTLERY_ID = 1139L;

    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    private final StubState state;

    OrderDesk(StubState state) {
        this.state = state;
    }

    /** A computed answer: code 200 with data, or a cart error code with its data. */
    static final class Outcome {
        final int code;
        final String message;
        final JsonObject data;
        JsonObject zone;
        JsonObject store;
        Calc calc;

        Outcome(int code, String message, JsonObject data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** Priced cart: the response order plus what create needs. */
    static final class Calc {
        JsonObject order;
        final List<JsonObject> lines = new ArrayList<>();
        final List<JsonObject> giftLines = new ArrayList<>();
        float total;
    }

    // ---------- schedules ----------

    /** Opening window of a weekday in minutes [from, to); to may pass 1440 (open over midnight); null when closed. */
    static int[] window(JsonObject store, DayOfWeek day) {
        JsonObject schedule = store.getAsJsonObject("schedule");
        String key = DAYS[day.getValue() - 1];
        if (schedule == null || !schedule.has(key) || schedule.get(key).isJsonNull()) {
            return null;
        }
        JsonObject d = schedule.getAsJsonObject(key);
        int from = minutes(d.get("from").getAsString());
        int to = minutes(d.get("to").getAsString());
        if (to <= from) {
            to += 1440;
        }
        return new int[]{from, to};
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static boolean isOpen(JsonObject store, LocalDateTime t) {
        int now = t.getHour() * 60 + t.getMinute();
        int[] today = window(store, t.getDayOfWeek());
        if (today != null && today[0] <= now && now < today[1]) {
            return true;
        }
        int[] yesterday = window(store, t.getDayOfWeek().minus(1));
        return yesterday != null && yesterday[1] > 1440 && now < yesterday[1] - 1440;
    }

    /** The first moment from t on when the store is open within a week; null when it stays closed. */
    static LocalDateTime nextOpening(JsonObject store, LocalDateTime t) {
        if (isOpen(store, t)) {
            return t;
        }
        for (int i = 0; i <= 7; i++) {
            LocalDate day = t.toLocalDate().plusDays(i);
            int[] w = window(store, day.getDayOfWeek());
            if (w != null) {
                LocalDateTime open = day.atStartOfDay().plusMinutes(w[0]);
                if (open.isAfter(t)) {
                    return open;
                }
            }
        }
        return null;
    }

    static LocalDateTime parseDate(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        try {
            return LocalDateTime.parse(text.trim(), StubState.DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---------- delivery_check ----------

    /**
     * Picks the zone containing the point and checks its store: stopped products (113), opening hours
     * (104 for an asked time or no opening within a week, 101 with open_at otherwise) and the zone's
     * minimum (101 with order_min; a sum of 0, the app's check of an address alone, skips it). Outside
     * every zone: 101.
     */
    Outcome deliveryCheck(String cityTextId, double lat, double lon, float orderSum, List<Long> productIds, String deliveryDate) {
        JsonObject cityData = state.cityData(cityTextId);
        JsonObject zone = null;
        for (JsonElement z : cityData.getAsJsonArray("zones")) {
            if (Geo.inPolygon(lat, lon, z.getAsJsonObject().getAsJsonArray("polygon"))) {
                zone = z.getAsJsonObject();
                break;
            }
        }
        if (zone == null) {
            return withErrors(NOT_DELIVERY, "Адрес вне зоны доставки", new JsonObject());
        }
        JsonObject store = state.storeById(zone.get("store_id").getAsLong());

        List<Long> stopped = stoppedAmong(store, productIds);
        if (!stopped.isEmpty()) {
            return productsError(DELIVERY_NOT_AVAILABLE, "Часть товаров сейчас недоступна для доставки", stopped);
        }

        LocalDateTime asked = parseDate(deliveryDate);
        LocalDateTime now = LocalDateTime.now();
        if (asked != null && !isOpen(store, asked)) {
            return withErrors(STORE_NOT_WORK, "Ресторан не работает в выбранное время", new JsonObject());
        }
        if (asked == null && !isOpen(store, now)) {
            LocalDateTime opens = nextOpening(store, now);
            if (opens == null) {
                return withErrors(STORE_NOT_WORK, "Ресторан временно не работает", new JsonObject());
            }
            JsonObject errors = new JsonObject();
            errors.addProperty("open_at", opens.withSecond(0).withNano(0).format(StubState.DATE_TIME));
            return withErrors(NOT_DELIVERY, "Ресторан сейчас закрыт", errors);
        }

        float orderMin = zone.get("order_min").getAsFloat();
        if (orderSum > 0 && orderSum < orderMin) {
            JsonObject errors = new JsonObject();
            errors.addProperty("order_min", orderMin);
            return withErrors(NOT_DELIVERY, "Сумма заказа меньше минимальной", errors);
        }

        boolean onlyCash = state.city(cityTextId).get("only_cash").getAsBoolean();
        JsonObject pay = store.getAsJsonObject("stub_payments");
        JsonObject delivery = new JsonObject();
        delivery.addProperty("cash", pay.get("cash").getAsBoolean());
        delivery.addProperty("card_courier", !onlyCash && pay.get("card_courier").getAsBoolean());
        delivery.addProperty("card_online", !onlyCash && pay.get("card_online").getAsBoolean());
        delivery.addProperty("is_google_pay", !onlyCash && pay.get("google_pay").getAsBoolean());
        delivery.addProperty("delivery_price", zone.get("delivery_price").getAsFloat());
        delivery.addProperty("avg_delivery_time", zone.get("avg_delivery_time").getAsInt());
        delivery.addProperty("store_id", store.get("id").getAsLong());
        delivery.addProperty("order_min_price", orderMin);
        delivery.addProperty("pickup", false);
        JsonObject data = new JsonObject();
        data.add("delivery", delivery);
        Outcome ok = new Outcome(OK, "OK", data);
        ok.zone = zone;
        ok.store = store;
        return ok;
    }

    /**
     * Pickup at a store: it must take pickup orders (112), hold none of the products in its stop
     * list (112 with their ids) and be open at the asked time, or now when none is asked (104).
     */
    Outcome pickupCheck(JsonObject store, List<Long> productIds, String deliveryDate) {
        if (!store.get("is_pickup").getAsBoolean()) {
            return withErrors(PICKUP_NOT_AVAILABLE, "Самовывоз из этого ресторана недоступен", new JsonObject());
        }
        List<Long> stopped = stoppedAmong(store, productIds);
        if (!stopped.isEmpty()) {
            return productsError(PICKUP_NOT_AVAILABLE, "Часть товаров сейчас недоступна для самовывоза", stopped);
        }
        LocalDateTime asked = parseDate(deliveryDate);
        if (!isOpen(store, asked != null ? asked : LocalDateTime.now())) {
            return withErrors(STORE_NOT_WORK, "Ресторан не работает в выбранное время", new JsonObject());
        }
        JsonObject delivery = new JsonObject();
        delivery.addProperty("delivery_price", 0f);
        delivery.addProperty("store_id", store.get("id").getAsLong());
        delivery.addProperty("pickup", true);
        JsonObject data = new JsonObject();
        data.add("delivery", delivery);
        Outcome ok = new Outcome(OK, "OK", data);
        ok.store = store;
        return ok;
    }

    // ---------- calculate ----------

    /**
     * Prices the cart of a city: unit price plus toppings or constructor components (free component
     * types cost 0), unknown or everywhere-stopped products (105), unknown toppings (106), promo-only
     * products without their code (115), promo codes (an unknown one is not applicable), promo discount, the phone's bonus
     * discount and gifts, and the city's cart offers with the gifts chosen from them.
     */
    Outcome calculate(String cityTextId, String locale, JsonObject body, StubState.User user) {
        Map<Long, JsonObject> products = state.products(cityTextId);
        JsonArray items = array(body, "items");

        String promoText = string(body, "promo_code");
        JsonObject promo = null;
        if (promoText != null && !promoText.isBlank()) {
            promo = state.promoCode(promoText);
        }

        List<Long> unknown = new ArrayList<>();
        List<Long> needPromo = new ArrayList<>();
        boolean badTopping = false;
        Set<Long> stoppedEverywhere = stoppedInEveryStore(cityTextId);
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long id = item.get("product_id").getAsLong();
            JsonObject p = products.get(id);
            if (p == null || stoppedEverywhere.contains(id)) {
                unknown.add(id);
                continue;
            }
            if (p.has("stub_promo_only") && !unlocks(promo, id)) {
                needPromo.add(id);
            }
            Map<Long, Float> allowed = childPrices(p, products);
            for (JsonElement c : array(item, "child")) {
                if (!allowed.containsKey(c.getAsJsonObject().get("product_id").getAsLong())) {
                    badTopping = true;
                }
            }
        }
        if (!unknown.isEmpty()) {
            return productsError(NOT_FOUND_PRODUCT, "Некоторых товаров нет в наличии", unknown);
        }
        if (badTopping) {
            return withErrors(NOT_FOUND_TOPPING, "Добавка не найдена", new JsonObject());
        }
        if (!needPromo.isEmpty()) {
            return productsError(NEED_PROMO_CODE, "Товар доступен только с промокодом", needPromo);
        }

        Calc calc = new Calc();
        JsonArray outItems = new JsonArray();
        float subtotal = 0;
        int maxCutlery = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long id = item.get("product_id").getAsLong();
            int qty = item.get("qty").getAsInt();
            if (qty <= 0) {
                continue;
            }
            JsonObject p = products.get(id);
            float price = floatOf(p, "price");
            Map<Long, Float> allowed = childPrices(p, products);
            float unit = price;
            JsonArray children = new JsonArray();
            for (JsonElement c : array(item, "child")) {
                long childId = c.getAsJsonObject().get("product_id").getAsLong();
                int childQty = c.getAsJsonObject().get("qty").getAsInt();
                if (childQty <= 0) {
                    continue;
                }
                float childPrice = allowed.get(childId);
                unit += childPrice * childQty;
                JsonObject child = new JsonObject();
                child.addProperty("product_id", childId);
                child.addProperty("qty", childQty);
                child.addProperty("price", childPrice);
                children.add(child);
            }
            JsonObject line = new JsonObject();
            line.addProperty("product_id", id);
            line.addProperty("qty", qty);
            // "price" is the unit price with toppings, as the app's OrderCalculated.Item and cart row hold it
            line.addProperty("price", unit);
            line.addProperty("price_old", p.has("price_old") ? floatOf(p, "price_old") : 0f);
            line.addProperty("price_orig", unit);
            line.add("child", children);
            outItems.add(line);
            calc.lines.add(line);
            subtotal += unit * qty;
            JsonObject category = state.category(p.get("menu_id").getAsLong());
            maxCutlery += qty * (category == null ? 1 : category.get("max_cutlery").getAsInt());
        }

        // cart offers of the city reached by this subtotal, and the gifts chosen from them
        Set<Long> declined = new LinkedHashSet<>();
        for (JsonElement d : array(body, "rule_decline")) {
            declined.add(d.getAsLong());
        }
        JsonArray offers = new JsonArray();
        Map<Long, JsonObject> applicable = new LinkedHashMap<>();
        for (JsonElement r : state.cityData(cityTextId).getAsJsonArray("cart_rules")) {
            JsonObject rule = state.cartRule(r.getAsLong());
            if (subtotal < rule.get("min_total").getAsFloat()) {
                continue;
            }
            // a declined offer stays listed (the app lets the user choose it again); its gifts are not priced
            if (!declined.contains(rule.get("id").getAsLong())) {
                applicable.put(rule.get("id").getAsLong(), rule);
            }
            JsonObject offer = new JsonObject();
            offer.add("id", rule.get("id"));
            offer.add("title", rule.get("title"));
            offer.add("link", rule.get("link"));
            offer.add("gift_multiply", rule.get("gift_multiply"));
            JsonObject action = new JsonObject();
            action.add("gift_select", rule.get("groups").deepCopy());
            offer.add("action", action);
            offers.add(offer);
        }
        float offersTotal = 0;
        for (JsonElement s : array(body, "gift_select")) {
            JsonObject selection = s.getAsJsonObject();
            JsonObject rule = applicable.get(selection.get("rule_id").getAsLong());
            if (rule == null) {
                continue;
            }
            int groupsLeft = Math.max(1, rule.get("gift_multiply").getAsInt());
            for (JsonElement g : array(selection, "items")) {
                JsonObject chosen = g.getAsJsonObject();
                JsonObject offered = offeredProduct(rule, chosen.get("product_id").getAsLong());
                if (offered == null || groupsLeft-- <= 0) {
                    continue;
                }
                int qty = offered.get("qty").getAsInt();
                float price = offered.get("price").getAsFloat();
                offersTotal += price * qty;
                JsonObject gift = new JsonObject();
                gift.add("product_id", offered.get("product_id"));
                gift.addProperty("qty", qty);
                gift.addProperty("price", price);
                gift.addProperty("rule_id", rule.get("id").getAsLong());
                calc.giftLines.add(gift);
            }
        }

        // promo code
        float promoDiscount = 0;
        JsonObject promoResult = null;
        if (promo == null && promoText != null && !promoText.isBlank()) {
            // an unknown code prices the order without it, as a code that doesn't apply
            promoResult = new JsonObject();
            promoResult.addProperty("code", promoText);
            promoResult.addProperty("status", "not_applicable");
            promoResult.addProperty("message", "Промокод не найден");
            promoResult.addProperty("remark", "");
            promoResult.addProperty("discount", 0);
        } else if (promo != null) {
            promoResult = new JsonObject();
            promoResult.addProperty("code", promo.get("code").getAsString());
            boolean inCity = !promo.has("cities");
            for (JsonElement city : array(promo, "cities")) {
                inCity |= city.getAsString().equals(cityTextId);
            }
            if (promo.get("requires_login").getAsBoolean() && user == null) {
                promoResult.addProperty("status", "not_authorized");
                promoResult.addProperty("message", "Войдите, чтобы применить промокод");
                promoResult.add("remark", promo.get("message"));
            } else if (subtotal < promo.get("min_total").getAsFloat() || !inCity) {
                promoResult.addProperty("status", "not_applicable");
                promoResult.addProperty("message", "Промокод не действует для этого заказа");
                promoResult.add("remark", promo.get("message"));
            } else {
                float value = promo.get("value").getAsFloat();
                promoDiscount = "percent".equals(promo.get("kind").getAsString())
                        ? Math.round(subtotal * value / 100f) : Math.min(value, subtotal);
                promoResult.addProperty("status", "applied");
                promoResult.add("message", promo.get("message"));
                promoResult.addProperty("remark", "");
            }
            promoResult.addProperty("discount", promoDiscount);
        }

        // bonuses of the phone's user
        int phoneDiscountPercent = 0;
        JsonArray personalGifts = new JsonArray();
        if (user != null) {
            phoneDiscountPercent = user.bonuses.get("discount").getAsInt();
            for (JsonElement g : user.bonuses.getAsJsonArray("products")) {
                if (g.getAsJsonObject().get("qty").getAsInt() > 0) {
                    personalGifts.add(g.deepCopy());
                }
            }
        }
        float phoneDiscount = Math.round((subtotal - promoDiscount) * phoneDiscountPercent / 100f);

        calc.total = subtotal - promoDiscount - phoneDiscount + offersTotal;
        JsonObject order = new JsonObject();
        order.addProperty("total", calc.total);
        order.addProperty("subtotal", subtotal);
        order.addProperty("discount", promoDiscount + phoneDiscount);
        order.addProperty("max_cutlery", maxCutlery);
        order.add("items", outItems);
        order.add("special_offers", offers);
        JsonObject phoneBonuses = new JsonObject();
        phoneBonuses.addProperty("discount", phoneDiscountPercent);
        phoneBonuses.add("personal_gifts", personalGifts);
        order.add("phone_bonuses", phoneBonuses);
        if (promoResult != null) {
            order.add("promo_code", promoResult);
        }
        calc.order = order;
        JsonObject data = new JsonObject();
        data.add("order", order);
        Outcome ok = new Outcome(OK, "OK", data);
        ok.calc = calc;
        return ok;
    }

    private Set<Long> stoppedInEveryStore(String cityTextId) {
        Set<Long> common = null;
        for (JsonElement s : state.stores(cityTextId)) {
            Set<Long> stopped = StubState.stopped(s.getAsJsonObject());
            if (common == null) {
                common = stopped;
            } else {
                common.retainAll(stopped);
            }
        }
        return common == null ? new LinkedHashSet<>() : common;
    }

    private static boolean unlocks(JsonObject promo, long productId) {
        if (promo == null || !promo.has("unlocks")) {
            return false;
        }
        for (JsonElement id : promo.getAsJsonArray("unlocks")) {
            if (id.getAsLong() == productId) {
                return true;
            }
        }
        return false;
    }

    /** Toppings ("toppings" ids) and components ("product_toppings") a product may carry, with their unit prices. */
    private static Map<Long, Float> childPrices(JsonObject p, Map<Long, JsonObject> products) {
        Map<Long, Float> prices = new LinkedHashMap<>();
        for (JsonElement t : array(p, "toppings")) {
            JsonObject topping = products.get(t.getAsLong());
            if (topping != null) {
                prices.put(t.getAsLong(), floatOf(topping, "price"));
            }
        }
        for (JsonElement c : array(p, "product_toppings")) {
            JsonObject component = c.getAsJsonObject();
            JsonObject product = products.get(component.get("product_id").getAsLong());
            if (product == null) {
                continue;
            }
            JsonObject type = component.getAsJsonObject("type");
            boolean free = type != null && type.has("is_free") && type.get("is_free").getAsBoolean();
            prices.put(component.get("product_id").getAsLong(), free ? 0f : floatOf(product, "price"));
        }
        return prices;
    }

    private static JsonObject offeredProduct(JsonObject rule, long productId) {
        for (JsonElement group : rule.getAsJsonArray("groups")) {
            for (JsonElement p : group.getAsJsonArray()) {
                if (p.getAsJsonObject().get("product_id").getAsLong() == productId) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---------- create ----------

    /**
     * Validates the order like calculate and delivery_check (for its coordinates, total and
     * products), or pickupCheck when it names a store_id, checks the personal gifts against the
     * user's bonuses, then stores it with a new hash.
     */
    Outcome create(String cityTextId, String locale, JsonObject body, StubState.User user) {
        String phone = StubState.digits(string(body, "phone"));
        if (user == null && !phone.isEmpty()) {
            user = state.usersByPhone.get(phone);
        }
        Outcome priced = calculate(cityTextId, locale, body, user);
        if (priced.code != OK) {
            return priced;
        }
        Calc calc = priced.calc;

        Map<Long, JsonObject> products = state.products(cityTextId);
        List<Long> ids = new ArrayList<>();
        for (JsonObject line : calc.lines) {
            ids.add(line.get("product_id").getAsLong());
        }
        for (JsonObject gift : calc.giftLines) {
            ids.add(gift.get("product_id").getAsLong());
        }

        // personal gifts must be among the user's bonus products
        List<JsonObject> personal = new ArrayList<>();
        List<Long> missingGifts = new ArrayList<>();
        for (JsonElement g : array(body, "user_gifts")) {
            JsonObject wanted = g.getAsJsonObject();
            long id = wanted.get("product_id").getAsLong();
            int qty = wanted.get("qty").getAsInt();
            JsonObject owned = null;
            if (user != null) {
                for (JsonElement b : user.bonuses.getAsJsonArray("products")) {
                    if (b.getAsJsonObject().get("product_id").getAsLong() == id) {
                        owned = b.getAsJsonObject();
                    }
                }
            }
            if (owned == null || owned.get("qty").getAsInt() < qty || !products.containsKey(id)) {
                missingGifts.add(id);
            } else {
                personal.add(wanted);
                ids.add(id);
            }
        }
        if (!missingGifts.isEmpty()) {
            return productsError(NOT_FOUND_PRODUCT, "Подарок недоступен", missingGifts);
        }

        double lat = body.has("latitude") ? body.get("latitude").getAsDouble() : 0;
        double lon = body.has("longitude") ? body.get("longitude").getAsDouble() : 0;
        String deliveryDate = string(body, "delivery_date");
        // a store_id makes it a pickup order at that store; else the coordinates choose the zone
        JsonObject pickupStore = body.has("store_id") && !body.get("store_id").isJsonNull()
                ? state.storeById(body.get("store_id").getAsLong()) : null;
        Outcome delivery = pickupStore != null ? pickupCheck(pickupStore, ids, deliveryDate)
                : deliveryCheck(cityTextId, lat, lon, calc.total, ids, deliveryDate);
        if (delivery.code != OK) {
            return delivery;
        }
        float deliveryPrice = delivery.data.getAsJsonObject("delivery").get("delivery_price").getAsFloat();
        int avgMinutes = pickupStore != null ? minutes(pickupStore.get("cooking_time").getAsString())
                : delivery.zone.get("avg_delivery_time").getAsInt();

        for (JsonObject wanted : personal) {
            for (JsonElement b : user.bonuses.getAsJsonArray("products")) {
                JsonObject owned = b.getAsJsonObject();
                if (owned.get("product_id").getAsLong() == wanted.get("product_id").getAsLong()) {
                    owned.addProperty("qty", owned.get("qty").getAsInt() - wanted.get("qty").getAsInt());
                }
            }
        }

        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime when = parseDate(deliveryDate);
        if (when == null) {
            when = now.plusMinutes(avgMinutes);
        }
        String hash = state.newHex(16);

        JsonArray orderItems = new JsonArray();
        for (JsonObject line : calc.lines) {
            long parentId = state.nextOrderItemId++;
            JsonObject p = products.get(line.get("product_id").getAsLong());
            JsonObject top = orderItem(parentId, p, 0, floatOf(p, "price"), line.get("qty").getAsInt(), false, locale);
            top.addProperty("total", line.get("price").getAsFloat() * line.get("qty").getAsInt());
            orderItems.add(top);
            for (JsonElement c : line.getAsJsonArray("child")) {
                JsonObject child = c.getAsJsonObject();
                orderItems.add(orderItem(state.nextOrderItemId++, products.get(child.get("product_id").getAsLong()), parentId,
                        child.get("price").getAsFloat(), child.get("qty").getAsInt(), false, locale));
            }
        }
        for (JsonObject gift : calc.giftLines) {
            orderItems.add(orderItem(state.nextOrderItemId++, products.get(gift.get("product_id").getAsLong()), 0,
                    gift.get("price").getAsFloat(), gift.get("qty").getAsInt(), true, locale));
        }
        for (JsonObject gift : personal) {
            orderItems.add(orderItem(state.nextOrderItemId++, products.get(gift.get("product_id").getAsLong()), 0,
                    0f, gift.get("qty").getAsInt(), true, locale));
        }
        int cutlery = body.has("cutlery_qty") && !body.get("cutlery_qty").isJsonNull() ? body.get("cutlery_qty").getAsInt() : 0;
        if (cutlery > 0) {
            JsonObject item = new JsonObject();
            item.addProperty("id", state.nextOrderItemId++);
            item.addProperty("product_id", CUTLERY_ID);
            item.addProperty("parent_id", 0);
            item.addProperty("title", "Приборы");
            item.addProperty("price", 0f);
            item.addProperty("price_orig", 0f);
            item.addProperty("qty", cutlery);
            item.addProperty("is_gift", false);
            item.add("images", new JsonArray());
            orderItems.add(item);
        }

        JsonObject address = new JsonObject();
        address.addProperty("id", -1);
        address.add("city", body.get("city"));
        address.add("street", body.get("street"));
        address.add("house", body.get("house"));
        address.addProperty("entrance", body.has("entrance") && !body.get("entrance").isJsonNull() ? body.get("entrance").getAsString() : null);
        address.add("apartment", body.get("apartment"));
        address.add("floor", body.get("floor"));
        address.addProperty("latitude", lat);
        address.addProperty("longitude", lon);
        address.add("address", body.get("address"));
        if (user != null && pickupStore == null) {
            address = state.saveAddress(user, address).deepCopy();
        }

        JsonObject order = new JsonObject();
        order.addProperty("hash", hash);
        order.add("name", body.get("name"));
        order.addProperty("phone", phone);
        order.addProperty("total", calc.total + deliveryPrice);
        order.addProperty("total_dlv", deliveryPrice);
        order.addProperty("status_id", 1);
        order.addProperty("created_at", now.format(StubState.DATE_TIME));
        order.add("payment_type", body.get("payment_type"));
        order.addProperty("is_pickup", pickupStore != null);
        order.addProperty("delivery_date", when.format(StubState.DATE_TIME));
        order.addProperty("delivery_date_last", when.plusMinutes(state.seed.get("order_hold_minutes").getAsLong()).format(StubState.DATE_TIME));
        order.addProperty("payment_status", 0);
        order.addProperty("status", "Принят");
        order.add("store_address", delivery.store.get("address"));
        order.add("address", address);
        order.addProperty("cutlery_qty", String.valueOf(cutlery));
        order.add("email", user == null ? null : user.json.get("email"));
        order.add("items", orderItems);
        order.add("comment", body.get("comment"));
        order.add("promo_code", body.get("promo_code"));

        StubState.Order stored = new StubState.Order();
        stored.json = order;
        stored.user = user;
        stored.cityTextId = cityTextId;
        state.ordersByHash.put(hash, stored);
        if (user != null) {
            user.json.addProperty("order_count", user.json.get("order_count").getAsInt() + 1);
        }

        JsonObject created = new JsonObject();
        created.addProperty("hash", hash);
        JsonObject data = new JsonObject();
        data.add("order", created);
        return new Outcome(OK, "OK", data);
    }

    /** One line of a stored order, in the shape chosen for the app's ProductInOrder. */
    private JsonObject orderItem(long id, JsonObject product, long parentId, float price, int qty, boolean gift, String locale) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("product_id", product.get("id"));
        item.addProperty("parent_id", parentId);
        item.addProperty("title", state.text(product.get("title"), locale));
        item.addProperty("price", price);
        item.addProperty("price_orig", floatOf(product, "price"));
        item.addProperty("qty", qty);
        item.addProperty("is_gift", gift);
        item.add("images", product.get("images").deepCopy());
        return item;
    }

    // ---------- helpers ----------

    /** The products among productIds that the store's stop list holds, each once, in their order. */
    private static List<Long> stoppedAmong(JsonObject store, List<Long> productIds) {
        List<Long> stopped = new ArrayList<>();
        Set<Long> stopList = StubState.stopped(store);
        for (Long id : productIds) {
            if (stopList.contains(id) && !stopped.contains(id)) {
                stopped.add(id);
            }
        }
        return stopped;
    }

    static Outcome withErrors(int code, String message, JsonObject errors) {
        JsonObject data = new JsonObject();
        data.add("errors", errors);
        return new Outcome(code, message, data);
    }

    static Outcome productsError(int code, String message, List<Long> ids) {
        JsonArray list = new JsonArray();
        ids.forEach(list::add);
        JsonObject errors = new JsonObject();
        errors.add("products", list);
        JsonObject data = new JsonObject();
        data.add("errors", errors);
        data.add("products", list.deepCopy());
        return new Outcome(code, message, data);
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String string(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static float floatOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsFloat() : 0f;
    }
}
