package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Geometry and the small address gazetteer of the backend stand-in. Points are [latitude, longitude]. */
final class Geo {

    private static final Pattern HOUSE = Pattern.compile("(?<![\\p{L}\\d])(\\d+[\\p{L}]?(?:/\\d+)?)(?![\\p{L}\\d])");
    private static final double REVERSE_MAX_METERS = 1500;

    private Geo() {
    }

    /** One house of the gazetteer, in the shape of the app's AddressSuggestion. */
    record Place(String cityTextId, String cityName, String street, String aliases, String house, double lat, double lon) {

        JsonObject toSuggestion() {
            JsonObject o = new JsonObject();
            o.addProperty("address", house == null ? cityName + ", " + street : cityName + ", " + street + ", " + house);
            o.addProperty("city", cityName);
            o.addProperty("street", street);
            o.addProperty("house", house);
            o.addProperty("latitude", lat);
            o.addProperty("longitude", lon);
            o.addProperty("is_house", house != null);
            return o;
        }
    }

    /** Ray casting over a ring of [lat, lon] points. */
    static boolean inPolygon(double lat, double lon, JsonArray ring) {
        boolean inside = false;
        int n = ring.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double latI = ring.get(i).getAsJsonArray().get(0).getAsDouble();
            double lonI = ring.get(i).getAsJsonArray().get(1).getAsDouble();
            double latJ = ring.get(j).getAsJsonArray().get(0).getAsDouble();
            double lonJ = ring.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((lonI > lon) != (lonJ > lon) && lat < (latJ - latI) * (lon - lonI) / (lonJ - lonI) + latI) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** Great-circle distance in meters. */
    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Parses the app's "lon, lat" text; null when it is not two numbers. */
    static double[] parseLonLat(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Forward geocoding: the best house (or street) of the gazetteer named in the text, or null. */
    static Place forward(List<Place> places, String text) {
        List<Place> found = search(places, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Reverse geocoding: the nearest house within REVERSE_MAX_METERS, or null. */
    static Place reverse(List<Place> places, double lat, double lon) {
        Place best = null;
        double bestMeters = REVERSE_MAX_METERS;
        for (Place p : places) {
            double d = meters(lat, lon, p.lat(), p.lon());
            if (d <= bestMeters) {
                best = p;
                bestMeters = d;
            }
        }
        return best;
    }

    /** Suggestions for a typed text, nearest to the given point first. */
    static List<Place> suggest(List<Place> places, String text, double lat, double lon, int limit) {
        List<Place> found = search(places, text);
        found.sort(Comparator.comparingDouble(p -> meters(lat, lon, p.lat(), p.lon())));
        return found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
    }

    /**
     * Every house whose street (or alias) and city words cover the words of the text; when the text
     * holds a house number, only houses starting with it. A street named without a known house gives
     * the street itself (house null, at its first house).
     */
    private static List<Place> search(List<Place> places, String text) {
        List<Place> result = new ArrayList<>();
        if (text == null || text.isBlank()) {
            return result;
        }
        String normalized = normalize(text);
        String house = null;
        Matcher m = HOUSE.matcher(normalized);
        if (m.find()) {
            house = m.group(1);
        }
        String words = HOUSE.matcher(normalized).replaceAll(" ");
        List<String> streetsWithoutHouse = new ArrayList<>();
        for (Place p : places) {
            String haystack = normalize(p.cityName() + " " + p.cityTextId() + " " + p.street() + " " + p.aliases());
            if (!coversWords(haystack, words)) {
                continue;
            }
            if (house == null || p.house().startsWith(house)) {
                result.add(p);
            } else if (!streetsWithoutHouse.contains(p.cityTextId() + "|" + p.street())) {
                streetsWithoutHouse.add(p.cityTextId() + "|" + p.street());
            }
        }
        if (result.isEmpty()) {
            for (Place p : places) {
                if (streetsWithoutHouse.remove(p.cityTextId() + "|" + p.street())) {
                    result.add(new Place(p.cityTextId(), p.cityName(), p.street(), p.aliases(), null, p.lat(), p.lon()));
                }
            }
        }
        return result;
    }

    private static boolean coversWords(String haystack, String words) {
        boolean any = false;
        for (String w : words.split("\\s+")) {
            if (w.length() < 2 || IGNORED.contains(w)) {
                continue;
            }
            if (!haystack.contains(w)) {
                return false;
            }
            any = true;
        }
        return any;
    }

    private static final List<String> IGNORED = List.of("ул", "улица", "пр", "просп", "проспект", "д", "дом", "г", "город", "шоссе", "россия");

    private static String normalize(String s) {
        return s.toLowerCase(Locale.ROOT).replace('ё', 'е').replaceAll("[,.;:()\"']", " ").replaceAll("\\s+", " ").trim();
    }

    /** Flattens a city's gazetteer from seed.json into places. */
    static List<Place> places(String cityTextId, String cityName, JsonArray gazetteer) {
        List<Place> list = new ArrayList<>();
        if (gazetteer == null) {
            return list;
        }
        for (JsonElement e : gazetteer) {
            JsonObject street = e.getAsJsonObject();
            String name = street.get("street").getAsString();
            StringBuilder aliases = new StringBuilder();
            if (street.has("aliases")) {
                for (JsonElement a : street.getAsJsonArray("aliases")) {
                    aliases.append(a.getAsString()).append(' ');
                }
            }
            for (JsonElement h : street.getAsJsonArray("houses")) {
                JsonArray house = h.getAsJsonArray();
                list.add(new Place(cityTextId, cityName, name, aliases.toString(), house.get(0).getAsString(),
                        house.get(1).getAsDouble(), house.get(2).getAsDouble()));
            }
        }
        return list;
    }
}
