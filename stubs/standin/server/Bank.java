/*
 * Part of the stand-in for the credit union's server (see BankServer): the bank's state, seeded
 * from bank-data.json, and the work on it that several routes share (finding members and accounts,
 * moving money and writing history), plus small JSON helpers.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Bank {
    /** The account lists of a member, in the order the app's MemberAccounts names them. */
    static final String[] KINDS = {"shares", "loans", "cards", "linkedAccounts"};

    final JsonObject data;
    private int nextId = 9000;

    private Bank(JsonObject data) {
        this.data = data;
    }

    static Bank load() {
        try (InputStream in = Bank.class.getResourceAsStream("bank-data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            expandAuthentication(data.getAsJsonObject("config"), data.get("authenticationRule"));
            return new Bank(data);
        } catch (Exception e) {
            throw new IllegalStateException("bank-data.json not on the class path", e);
        }
    }

    /** In the seed, a feature's "authentication" is just its login action type; here it gets its full rules (one rule, or the list the seed gives). */
    private static void expandAuthentication(JsonObject config, JsonElement rule) {
        for (Map.Entry<String, JsonElement> e : config.entrySet()) {
            if (e.getKey().equals("authentication") && e.getValue().isJsonPrimitive()) {
                JsonObject action = o("actionId", 1, "actionType", e.getValue().getAsString(), "isLoginAction", true);
                action.add("authenticationRules", rule.isJsonArray() ? rule.deepCopy() : a(rule));
                JsonObject authentication = o("featureName", e.getValue().getAsString().replace("Login", ""));
                authentication.add("featureActions", a(action));
                e.setValue(authentication);
            } else if (e.getValue().isJsonObject()) {
                expandAuthentication(e.getValue().getAsJsonObject(), rule);
            }
        }
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---- members and accounts

    JsonArray members() {
        return data.getAsJsonArray("members");
    }

    JsonObject member(Predicate<JsonObject> test) {
        for (JsonElement m : members()) {
            if (test.test(m.getAsJsonObject())) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> accounts(JsonObject member) {
        List<JsonObject> all = new ArrayList<>();
        for (String kind : KINDS) {
            all.addAll(list(member, kind));
        }
        return all;
    }

    /** An account of the member by identifier, card number, ACH id or suffix (the app sends whichever it has). */
    static JsonObject account(JsonObject member, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (JsonObject acct : accounts(member)) {
            for (String field : new String[]{"identifier", "cardNumber", "achID", "suffix"}) {
                if (key.equals(s(acct, field))) {
                    return acct;
                }
            }
        }
        return null;
    }

    static JsonObject accountOrFail(JsonObject member, String key) {
        JsonObject acct = account(member, key);
        if (acct == null) {
            throw new BankServer.Fail(404, "The account was not found.");
        }
        return acct;
    }

    static String kind(JsonObject acct) {
        switch (s(acct, "subAccountType")) {
            case "S": return "share";
            case "L": return "loan";
            case "CARD": return "card";
            default: return "linked";
        }
    }

    static String balanceKey(JsonObject acct) {
        return kind(acct).equals("card") ? "cardBal" : "balance";
    }

    static String name(JsonObject acct) {
        return acct.has("description") ? s(acct, "description") : s(acct, "cardDisplay");
    }

    /**
     * Moves money from one account of the member to another, as a transfer does, and writes it in
     * both histories. Shares hold money; loans and cards owe it, so paying one lowers its balance.
     */
    static BigDecimal[] transfer(JsonObject member, JsonObject from, JsonObject to, BigDecimal amount, String description) {
        if (amount == null || amount.signum() <= 0) {
            throw new BankServer.Fail(400, "Please enter an amount.");
        }
        if (from == to) {
            throw new BankServer.Fail(400, "Please choose two different accounts.");
        }
        if (!bool(from, "transferFrom") || !bool(to, "transferTo")) {
            throw new BankServer.Fail(400, "A transfer between these accounts is not allowed.");
        }
        if (!kind(from).equals("linked") && money(from, "available").compareTo(amount) < 0) {
            throw new BankServer.Fail(400, "Insufficient funds.");
        }
        BigDecimal[] balances = {money(from, balanceKey(from)), money(to, balanceKey(to)), null, null};
        String text = description == null || description.isEmpty() ? "Transfer" : description;
        post(from, amount.negate(), text + " to " + name(to));
        post(to, amount, text + " from " + name(from));
        balances[2] = money(from, balanceKey(from));
        balances[3] = money(to, balanceKey(to));
        return balances;
    }

    /** Adds an amount (negative = out) to an account and its history. Linked accounts are outside the bank. */
    static void post(JsonObject acct, BigDecimal amount, String description) {
        if (kind(acct).equals("linked")) {
            return;
        }
        int sign = kind(acct).equals("share") ? 1 : -1;
        String key = balanceKey(acct);
        acct.addProperty(key, fmt(money(acct, key).add(amount.multiply(BigDecimal.valueOf(sign)))));
        acct.addProperty("available", fmt(money(acct, "available").add(amount)));
        JsonObject item = o("effectiveDate", today(), "description", description, "additionalDescription", "Mobile banking",
                "amount", fmt(amount), "balance", s(acct, key), "isPending", false, "transactionType", "Transfer");
        list(acct, "history").add(0, item);
    }

    /** Where a page of history starts: at the continue key the app sends back (blank = the first page). */
    static int pageStart(String continueKey) {
        return continueKey.isEmpty() ? 0 : Integer.parseInt(continueKey);
    }

    /** Where it ends: ten items on; the app gets this back as the next continue key while items remain. */
    static int pageEnd(List<JsonObject> items, String continueKey) {
        return Math.min(items.size(), pageStart(continueKey) + 10);
    }

    // ---- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            obj.add((String) kv[i], el(kv[i + 1]));
        }
        return obj;
    }

    static JsonArray a(Object... items) {
        JsonArray arr = new JsonArray();
        for (Object item : items) {
            arr.add(el(item));
        }
        return arr;
    }

    static JsonArray a(List<? extends JsonElement> items) {
        JsonArray arr = new JsonArray();
        items.forEach(arr::add);
        return arr;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject obj, String key) {
        JsonElement v = obj == null ? null : obj.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static boolean bool(JsonObject obj, String key) {
        String v = s(obj, key);
        return v.equalsIgnoreCase("true") || v.equals("T") || v.equals("1");
    }

    static JsonObject obj(JsonObject obj, String key) {
        if (!obj.has(key) || !obj.get(key).isJsonObject()) {
            obj.add(key, new JsonObject());
        }
        return obj.getAsJsonObject(key);
    }

    /** The objects of an array member (made empty if missing), live: changes go into the data. */
    static List<JsonObject> list(JsonObject obj, String key) {
        if (!obj.has(key) || !obj.get(key).isJsonArray()) {
            obj.add(key, new JsonArray());
        }
        JsonArray arr = obj.getAsJsonArray(key);
        return new java.util.AbstractList<JsonObject>() {
            public JsonObject get(int i) { return arr.get(i).getAsJsonObject(); }
            public int size() { return arr.size(); }
            public JsonObject set(int i, JsonObject v) { return arr.set(i, v).getAsJsonObject(); }
            public void add(int i, JsonObject v) {
                arr.add(v);
                for (int j = arr.size() - 1; j > i; j--) arr.set(j, arr.get(j - 1));
                arr.set(i, v);
            }
            public JsonObject remove(int i) { return arr.remove(i).getAsJsonObject(); }
        };
    }

    static JsonObject find(JsonObject obj, String listKey, String idKey, String id) {
        for (JsonObject item : list(obj, listKey)) {
            if (s(item, idKey).equals(id)) {
                return item;
            }
        }
        throw new BankServer.Fail(404, "Not found: " + id);
    }

    /** A copy without the keys the server keeps for itself. */
    static JsonObject strip(JsonObject obj, String... keys) {
        JsonObject copy = obj.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    static BigDecimal money(JsonObject obj, String key) {
        String v = s(obj, key).replaceAll("[$,\\s]", "");
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static BigDecimal amount(String text) {
        try {
            return text == null || text.isBlank() ? null : new BigDecimal(text.replaceAll("[$,\\s]", ""));
        } catch (NumberFormatException e) {
            throw new BankServer.Fail(400, "Please enter a valid amount.");
        }
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String today() {
        return LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    static String required(JsonObject obj, String key) {
        String v = s(obj, key);
        if (v.isBlank()) {
            throw new BankServer.Fail(400, "Please fill in " + key + ".");
        }
        return v;
    }
}
