/*
 * Part of the stand-in for the credit union's server (see BankServer): the REST routes. Their paths
 * come from the app's R.string.WebApi_* values (webapi.xml) and, for the routes that ConnectNative
 * templates name in their "source"/"api" keys, from "templateRoutes" in bank-data.json.
 */
package standin.server;

import static standin.server.Bank.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Rest {
    interface Handler {
        JsonElement handle(BankServer.Call c);
    }

    /** What goes back: the HTTP status and the body (null = none). */
    static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A route answer meaning "Integer": only the HTTP status counts. */
    private static final JsonElement STATUS_OK = new JsonPrimitive("status");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Bank bank;
    private final Map<String, Pattern> paths = new LinkedHashMap<>();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final List<String> open = new ArrayList<>();
    private final List<String> yesNo = new ArrayList<>();

    Rest(Bank bank) {
        this.bank = bank;
        readPaths();
        routes();
    }

    // ---- dispatch

    /**
     * The route whose path matches; where several do, the one with the fewest arguments
     * ("api/userdevices/add" before "api/userdevices/%s"). A path may carry a suffix the caller
     * appends ("/true" after WebApi_GetScheduledTransfers).
     */
    Answer handle(String method, String path, Map<String, String> query, JsonElement body, BankServer.Session session) {
        for (boolean exact : new boolean[]{true, false}) {
            String best = null;
            Matcher found = null;
            for (Map.Entry<String, Pattern> route : paths.entrySet()) {
                Matcher m = route.getValue().matcher(path);
                boolean hit = exact ? m.matches() : m.lookingAt() && path.charAt(m.end()) == '/';
                if (hit && (found == null || m.groupCount() < found.groupCount())) {
                    best = route.getKey();
                    found = m;
                }
            }
            if (found != null) {
                List<String> args = new ArrayList<>();
                for (int i = 1; i <= found.groupCount(); i++) {
                    args.add(found.group(i));
                }
                return run(best, new BankServer.Call(method, args, query, body, session));
            }
        }
        throw new BankServer.Fail(404, "No route " + path);
    }

    private Answer run(String name, BankServer.Call c) {
        Handler h = handlers.get(name);
        if (h == null) {
            throw new BankServer.Fail(404, "Route " + name + " is not served");
        }
        if (!open.contains(name) && (c.session.member == null || !c.session.verified)) {
            throw new BankServer.Fail(401, "Your session has timed out. Please sign in again.");
        }
        JsonElement result;
        try {
            result = h.handle(c);
        } catch (BankServer.Fail f) {
            if (!yesNo.contains(name) || f.status != 400) {
                throw f;
            }
            result = new JsonPrimitive(false);
        }
        if (result == STATUS_OK) {
            // Integer routes: the status is the answer; the body only has to parse as the request's kind.
            return new Answer(200, c.body.isJsonArray() ? new JsonArray() : new JsonObject());
        }
        if (result.isJsonObject() && !result.getAsJsonObject().has("wasSuccessful")) {
            result.getAsJsonObject().addProperty("wasSuccessful", true);
        }
        return new Answer(200, result);
    }

    /** WebApi_* paths from the app's webapi.xml; template paths from the seed. */
    private void readPaths() {
        String xml;
        try {
            Path file = Path.of(System.getProperty("standin.webapi", "src/main/res/values/webapi.xml"));
            if (Files.exists(file)) {
                xml = Files.readString(file);
            } else {
                try (InputStream in = Rest.class.getClassLoader().getResourceAsStream("webapi.xml")) {
                    xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("webapi.xml not found (set -Dstandin.webapi)", e);
        }
        Matcher m = Pattern.compile("<string name=\"WebApi_(\\w+)\"[^>]*>([^<]*)</string>").matcher(xml);
        while (m.find()) {
            paths.put(m.group(1), pattern(m.group(2)));
        }
        for (Map.Entry<String, JsonElement> e : bank.data.getAsJsonObject("templateRoutes").entrySet()) {
            paths.put(e.getKey(), pattern(e.getValue().getAsString()));
        }
    }

    private static Pattern pattern(String path) {
        StringBuilder regex = new StringBuilder();
        for (String piece : path.trim().split("%(\\d+\\$)?[sd]", -1)) {
            regex.append(regex.length() > 0 || path.startsWith("%") ? "([^/]+)" : "").append(Pattern.quote(piece));
        }
        return Pattern.compile(regex.toString());
    }

    private void on(String name, Handler h) {
        handlers.put(name, h);
    }

    private void pub(String name, Handler h) {
        open.add(name);
        on(name, h);
    }

    /** A Boolean route: a refusal (400) answers false. */
    private void yes(String name, Handler h) {
        yesNo.add(name);
        on(name, h);
    }

    /** A route that hands out a part of the seed as it stands. */
    private void seed(String name, String key) {
        on(name, c -> bank.data.getAsJsonObject("sso").get(key).deepCopy());
    }

    // ---- the routes

    private void routes() {
        JsonObject d = bank.data;
        // start-up
        pub("GetMobileConfig", c -> d.get("config").deepCopy());
        pub("GetStringResources", c -> o("resources", d.get("strings").deepCopy()));
        pub("GetDisclosures", c -> o("resources", d.get("disclosures").deepCopy()));
        pub("GetConnectNativeBundle", c -> Bundle.update(c.arg(0), d.getAsJsonObject("config").getAsJsonObject("connectNative")));
        pub("GetContactUsInfo", c -> d.get("contactUs").deepCopy());
        pub("GetCountryCodes", c -> o("countries", d.get("countries").deepCopy()));
        pub("GetCountryProvinces", c -> o("provinces", obj(d, "provinces").has(c.arg(0)) ? d.getAsJsonObject("provinces").get(c.arg(0)).deepCopy() : new JsonArray()));
        pub("PostRateAndReview", c -> {
            list(d, "ratings").add(c.json());
            return STATUS_OK;
        });
        pub("PostUpdateAlertsToken", c -> {
            obj(d, "pushTokens").addProperty(c.arg(0), c.arg(1));
            return new JsonPrimitive(true);
        });

        // sign-in
        pub("PostCheckAuthenticationMethod", this::checkMethod);
        pub("PostForgotUsername", c -> {
            JsonObject f = c.json();
            JsonObject m = bank.member(x -> s(x, "accountNumber").equals(required(f, "accountNumber")) && s(x, "ssnLast4").equals(required(f, "last4Ssn"))
                    && s(x, "email").equalsIgnoreCase(required(f, "emailAddress")) && s(x, "dob").equals(required(f, "dateOfBirth")));
            if (m == null) {
                throw new BankServer.Fail(404, "No member matches these details.");
            }
            list(m, "sentMessages").add(o("subject", "Your username", "text", s(m, "username")));
            named(c, m);
            return STATUS_OK;
        });
        pub("GetQuickAccountInfoAccounts", c -> quickAccountInfo(enrolledMember(c.arg(0)), true));
        on("GetFinishLogin", this::finishLogin);
        on("GetNextLoginSteps", this::nextLoginSteps);
        yes("PostAcknowledgeAlerts", c -> {
            for (JsonElement alert : c.body.getAsJsonArray()) {
                list(c.member(), "urgentAlerts").removeIf(x -> s(x, "alertMessageId").equals(s(alert.getAsJsonObject(), "alertMessageId")));
            }
            return new JsonPrimitive(true);
        });
        on("GetOutOfWalletQuestions", c -> {
            JsonArray questions = new JsonArray();
            list(d, "outOfWalletQuestions").forEach(q -> questions.add(strip(q, "answerId")));
            return o("questions", questions);
        });
        yes("PostOutOfWalletAnswers", c -> {
            for (JsonElement answer : c.body.getAsJsonArray()) {
                JsonObject q = find(d, "outOfWalletQuestions", "questionId", s(answer.getAsJsonObject(), "questionId"));
                if (!s(q, "answerId").equals(s(answer.getAsJsonObject(), "choiceId"))) {
                    return new JsonPrimitive(false);
                }
            }
            return new JsonPrimitive(true);
        });
        on("PostQuickAccessEnableMethod", c -> {
            String pin = required(c.json(), "pin");
            String device = required(c.json(), "deviceIdentifier");
            list(c.member(), "quickAccess").removeIf(x -> s(x, "deviceIdentifier").equals(device));
            JsonObject entry = o("deviceIdentifier", device, "pin", pin, "authenticationToken", UUID.randomUUID().toString(),
                    "biometricToken", bool(c.json(), "shouldEnableBiometric") ? UUID.randomUUID().toString() : null);
            list(c.member(), "quickAccess").add(entry);
            return o("authenticationToken", entry.get("authenticationToken"), "biometricToken", entry.get("biometricToken"));
        });
        on("PostQuickAccessDisableMethod", c -> o("success", list(c.member(), "quickAccess").removeIf(x -> s(x, "deviceIdentifier").equals(s(c.json(), "deviceIdentifier")))));
        // Also reached signed out, right after forgot username/password named the member (named()).
        pub("GetMemberPhoneNumbers", c -> o("phoneNumbers", known(c).get("phoneNumbers").deepCopy()));
        pub("PostSendSecurityCode", c -> {
            String phone = required(c.json(), "phoneNumber");
            known(c);
            find(c.member(), "phoneNumbers", "phoneNumber", phone);
            list(c.member(), "sentMessages").add(o("to", phone, "text", "Your security code is " + s(c.member(), "securityCode")));
            return o("successful", true, "requestType", c.json().get("requestType"), "requestId", bank.newId());
        });

        // accounts
        on("GetAccounts", c -> memberAccounts(c.member(), c.arg(0)));
        on("PostTransactionHistory", c -> history(c.member(), c.json()));
        yes("PostUpdateNickname", c -> {
            for (JsonElement n : c.json().getAsJsonArray("nicknames")) {
                JsonObject nick = n.getAsJsonObject();
                JsonObject acct = accountOrFail(c.member(), s(nick, "identifier").isEmpty() ? s(nick, "suffix") : s(nick, "identifier"));
                acct.addProperty(acct.has("description") ? "description" : "cardDisplay", required(nick, "alias"));
            }
            return new JsonPrimitive(true);
        });
        on("GetAccountPreferences", c -> obj(c.member(), "preferences").deepCopy());
        on("PostAccountPreferencesClosedAccounts", c -> {
            obj(c.member(), "preferences").addProperty("showClosedAccounts", bool(c.json(), "showClosedAccounts"));
            return obj(c.member(), "preferences").deepCopy();
        });
        on("GetQuickBalanceAccounts", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject acct : accounts(c.member())) {
                if (!kind(acct).equals("linked")) {
                    rows.add(o("account", s(c.member(), "accountNumber"), "accountSuffix", s(acct, "suffix").isEmpty() ? s(acct, "identifier") : s(acct, "suffix"),
                            "accountType", kind(acct), "available", cents(s(acct, "available")), "balance", cents(s(acct, balanceKey(acct))),
                            "category", kind(acct), "name", name(acct), "value", list(c.member(), "quickBalance").stream().anyMatch(x -> s(x, "identifier").equals(s(acct, "identifier")))));
                }
            }
            return o("accounts", rows, "retrievalDateTimeMillis", System.currentTimeMillis());
        });
        on("PostDeleteAllQuickBalancePreferences", c -> {
            list(c.member(), "quickBalance").clear();
            return STATUS_OK;
        });
        on("PostAddQuickBalancePreferences", c -> {
            for (JsonElement row : c.body.getAsJsonArray()) {
                list(c.member(), "quickBalance").add(o("identifier", s(accountOrFail(c.member(), s(row.getAsJsonObject(), "accountSuffix")), "identifier")));
            }
            return STATUS_OK;
        });
        on("GetQuickAccountInfoPreferences", c -> quickAccountInfo(c.member(), false));
        on("PostUpdateQuickAccountInfoPreferences", c -> {
            list(c.member(), "quickBalance").clear();
            for (JsonElement id : c.json().getAsJsonArray("preferences")) {
                list(c.member(), "quickBalance").add(o("identifier", s(accountOrFail(c.member(), id.getAsString()), "identifier")));
            }
            return quickAccountInfo(c.member(), false);
        });

        // transfers, first version
        on("PostTransfersGetAccounts", c -> {
            JsonObject chosen = account(c.member(), s(c.json(), "accountSuffix").isEmpty() ? s(c.json(), "accountNumber") : s(c.json(), "accountSuffix"));
            String flag = bool(c.json(), "isFromAccount") ? "transferTo" : "transferFrom";
            JsonObject other = memberAccounts(c.member(), "");
            for (String kind : KINDS) {
                list(other, kind).removeIf(x -> !bool(x, flag) || chosen != null && s(x, "identifier").equals(s(chosen, "identifier")));
            }
            JsonObject fees = memberAccounts(c.member(), "");
            list(fees, "shares").removeIf(x -> !bool(x, "allowFeeCharge"));
            for (String kind : new String[]{"loans", "cards", "linkedAccounts"}) {
                fees.add(kind, new JsonArray());
            }
            return o("transferAccounts", other, "feeAccounts", fees, "feeAmount", 0);
        });
        yes("PostTransfersSubmit", c -> {
            JsonObject t = c.json();
            JsonObject from = accountOrFail(c.member(), s(t, "fromSuffix").isEmpty() ? s(t, "fromAccount") : s(t, "fromSuffix"));
            JsonObject to = accountOrFail(c.member(), s(t, "toSuffix").isEmpty() ? s(t, "toAccount") : s(t, "toSuffix"));
            BigDecimal dollars = amount(s(t, "amount")).movePointLeft(2);
            transfer(c.member(), from, to, dollars, s(t, "transferDescription"));
            if (bool(t, "saveTransfer")) {
                saveTransfer(c.member(), s(from, "identifier"), s(to, "identifier"), "", fmt(dollars), s(t, "transferDescription"));
            }
            return new JsonPrimitive(true);
        });
        on("GetSavedTransfers", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : list(c.member(), "savedTransfers")) {
                JsonObject row = o("savedTransferId", t.get("savedTransferId"), "amount", cents(s(t, "amount")), "description", t.get("description"), "extraToPrincipal", false);
                for (String side : new String[]{"from", "to", "fee"}) {
                    JsonObject acct = account(c.member(), s(t, side + "Identifier"));
                    if (acct != null) {
                        String kind = kind(acct);
                        row.add(side + kind.substring(0, 1).toUpperCase() + kind.substring(1), inCents(strip(acct, "history")));
                    }
                }
                rows.add(row);
            }
            return o("savedTransfers", rows);
        });
        on("PostTransfersDeleteSavedTransfer", c -> o("success", list(c.member(), "savedTransfers").removeIf(x -> s(x, "savedTransferId").equals(c.arg(0)))));

        // transfers, v1
        on("GetSavedTransfers_v1", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : list(c.member(), "savedTransfers")) {
                JsonObject row = t.deepCopy();
                row.add("fromAccount", o("accountDescription", name(accountOrFail(c.member(), s(t, "fromIdentifier")))));
                row.add("toAccount", o("accountDescription", name(accountOrFail(c.member(), s(t, "toIdentifier")))));
                row.addProperty("amount", cents(s(t, "amount"))); // held in dollars; the app reads cents
                rows.add(row);
            }
            return o("savedTransfers", rows);
        });
        on("PostTransfersDeleteSavedTransfer_v1", c -> {
            find(c.member(), "savedTransfers", "savedTransferId", c.arg(0));
            list(c.member(), "savedTransfers").removeIf(x -> s(x, "savedTransferId").equals(c.arg(0)));
            return STATUS_OK;
        });
        on("PostTransfersSubmit_v1", c -> submitV1(c.member(), c.json()));
        on("PostTransfersSave_v1", c -> {
            JsonObject t = c.json();
            accountOrFail(c.member(), required(t, "fromAccountIdentifier"));
            accountOrFail(c.member(), required(t, "toAccountIdentifier"));
            String dollars = fmt(amount(required(t, "amount")).movePointLeft(2)); // the app sends cents
            return saveTransfer(c.member(), s(t, "fromAccountIdentifier"), s(t, "toAccountIdentifier"), s(t, "feeAccountIdentifier"), dollars, s(t, "description"));
        });
        on("GetTransferAccounts", c -> {
            JsonObject chosenFrom = account(c.member(), c.query.get("from"));
            JsonObject chosenTo = account(c.member(), c.query.get("to"));
            JsonArray from = new JsonArray(), to = new JsonArray(), fee = new JsonArray();
            for (JsonObject acct : accounts(c.member())) {
                if (bool(acct, "transferFrom") && acct != chosenTo) from.add(transferAccount(acct));
                if (bool(acct, "transferTo") && acct != chosenFrom) to.add(transferAccount(acct));
                if (bool(acct, "allowFeeCharge")) fee.add(transferAccount(acct));
            }
            return o("fromAccounts", from, "toAccounts", to, "feeAccounts", fee);
        });
        on("GetTransferPrototype", c -> {
            JsonObject from = account(c.member(), c.query.get("from"));
            JsonObject to = account(c.member(), c.query.get("to"));
            JsonArray amounts = new JsonArray();
            if (to != null && !kind(to).equals("share") && !kind(to).equals("linked")) {
                amounts.add(o("amount", kind(to).equals("card") ? s(to, "minimumDue") : s(to, "payment"), "type", "payment"));
                amounts.add(o("amount", kind(to).equals("card") ? s(to, "cardBal") : s(to, "lnPayoff"), "type", "payoff"));
            }
            String limit = from == null ? "" : s(from, "available");
            // no from account yet: no limit (the app reads the limit as a number)
            return limit.isEmpty() ? o("amounts", amounts) : o("limit", o("limit", cents(limit), "limitMessage", "You can transfer up to $" + limit + "."), "amounts", amounts);
        });
        on("GetScheduledTransfers", c -> {
            JsonArray rows = new JsonArray();
            list(c.member(), "scheduledTransfers").forEach(t -> rows.add(scheduled(c.member(), t)));
            return o("scheduledTransfers", rows);
        });
        on("GetScheduledTransfersForMonth", c -> occurrences(c.member(), c.arg(0)));
        on("GetScheduleTransferValidPaymentDates", c -> {
            JsonArray dates = new JsonArray();
            for (LocalDate day = LocalDate.now().plusDays(1); dates.size() < 90; day = day.plusDays(1)) {
                if (day.getDayOfWeek().getValue() < 6) dates.add(day.atStartOfDay().format(ISO));
            }
            return o("paymentDates", dates);
        });
        on("PostScheduledTransferAddUpdateTransfer", c -> { // a refusal: a 400 with its reason, which the app shows
            JsonObject t = c.json().getAsJsonObject("scheduledTransfer");
            accountOrFail(c.member(), required(t, "fromAccountIdentifier"));
            accountOrFail(c.member(), required(t, "toAccountIdentifier"));
            BigDecimal amount = amount(s(t, "amountInCents"));
            if (amount == null || amount.signum() <= 0) {
                throw new BankServer.Fail(400, "Please enter an amount.");
            }
            JsonObject stored = strip(t, "scheduledEvent");
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("scheduledEvent").entrySet()) {
                String key = e.getKey();
                if (key.endsWith("TimeUtc") || key.equals("maxOccurrences")) stored.add(key, e.getValue());
                else stored.add("scheduledEvent" + key.substring(0, 1).toUpperCase() + key.substring(1), e.getValue());
            }
            if (s(t, "id").isEmpty()) { // the app names the transfer it changes "id"
                stored.addProperty("scheduledTransferId", newIdFor("ST"));
                list(c.member(), "scheduledTransfers").add(stored);
            } else {
                JsonObject old = find(c.member(), "scheduledTransfers", "scheduledTransferId", s(t, "id"));
                stored.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            }
            return new JsonPrimitive(true);
        });

        yes("PostScheduledTransferSaveException", c -> {
            JsonObject run = c.json();
            JsonObject t = find(c.member(), "scheduledTransfers", "scheduledTransferId", required(run, "scheduledTransferId"));
            list(t, "transferExceptions").removeIf(x -> s(x, "runAtUtc").equals(required(run, "runAtUtc")));
            list(t, "transferExceptions").add(run);
            return new JsonPrimitive(true);
        });

        // card control
        on("GetCardControlIsUserRegistered", c -> {
            JsonObject cc = c.member().getAsJsonObject("cardControl");
            return o("subscriberReferenceId", cc.get("subscriberReferenceId"), "isRegistered", cc.get("isRegistered"), "cards", cards(cc), "branding", cc.get("branding"));
        });
        on("GetCardControlCards", c -> {
            JsonObject cc = c.member().getAsJsonObject("cardControl");
            return o("subscriberReferenceId", cc.get("subscriberReferenceId"), "cards", cards(cc), "branding", cc.get("branding"));
        });
        on("GetCardControlIsPrimaryDevice", c -> {
            JsonObject device = obj(c.member().getAsJsonObject("cardControl"), "primaryDevice").deepCopy();
            device.addProperty("isPrimary", s(device, "deviceUniqueId").equals(c.session.deviceIdentifier));
            return device;
        });
        on("PutCardControlIsPrimaryDevice", c -> {
            obj(c.member().getAsJsonObject("cardControl"), "primaryDevice").addProperty("deviceUniqueId", c.session.deviceIdentifier);
            return STATUS_OK;
        });
        on("PostCardControlUpdateCard", c -> updateCard(c.member(), c.json()));
        on("PostCardControlAddCard", c -> addCard(c.member(), c.json()));
        on("PostCardControlUpdateAlertDevice", c -> {
            JsonObject card = find(c.member().getAsJsonObject("cardControl"), "cards", "cardControlId", c.arg(0));
            find(c.member(), "userDevices", "deviceId", c.arg(1));
            card.addProperty("alertDeviceId", c.arg(1));
            return new JsonPrimitive(c.arg(1));
        });
        on("GetUserDevices", c -> {
            JsonArray rows = new JsonArray();
            list(c.member(), "userDevices").stream().filter(x -> s(x, "deviceType").equals(c.arg(0))).forEach(rows::add);
            return rows;
        });
        on("PostAddUserDevice", c -> {
            JsonObject device = c.json().deepCopy();
            required(device, "deliveryAddress");
            device.addProperty("deviceId", bank.newId());
            list(c.member(), "userDevices").add(device);
            return device;
        });
        on("GetCardControlPreferences", c -> o("alertAreas", find(c.member().getAsJsonObject("cardControl"), "cards", "cardControlId", c.arg(0)).get("alertAreas").deepCopy()));
        on("PostCardControlUpdatePreference", c -> {
            JsonObject pref = c.json().getAsJsonObject("alertPreference");
            JsonObject card = find(c.member().getAsJsonObject("cardControl"), "cards", "cardControlId", required(c.json(), "cardId"));
            for (JsonObject area : list(card, "alertAreas")) {
                List<JsonObject> prefs = list(area, "alertPreferences");
                for (int i = 0; i < prefs.size(); i++) {
                    if (s(prefs.get(i), "preferenceId").equals(s(pref, "preferenceId"))) {
                        prefs.set(i, pref.deepCopy());
                        return o("success", true, "alertPreference", pref);
                    }
                }
            }
            throw new BankServer.Fail(404, "No such alert preference.");
        });
        on("PutCardControlUpdateDeviceLocation", c -> {
            JsonObject device = obj(c.member().getAsJsonObject("cardControl"), "primaryDevice");
            for (String key : new String[]{"latitude", "longitude", "accuracy"}) device.add(key, c.json().get(key));
            boolean watching = list(c.member().getAsJsonObject("cardControl"), "cards").stream().anyMatch(x -> bool(x, "isMyLocationEnabled"));
            return o("shouldStopUpdatingLocation", !watching);
        });
        yes("PostValidateCreditCardCvv", c -> new JsonPrimitive(s(memberCard(c.member(), c.json()), "cvv").equals(required(c.json(), "cvv"))));
        yes("PostUpdateCreditCardPin", c -> {
            String pin = required(c.json(), "pin");
            if (!pin.matches("\\d{4}")) throw new BankServer.Fail(400, "A PIN has four digits.");
            memberCard(c.member(), c.json()).addProperty("pin", pin);
            return new JsonPrimitive(true);
        });

        // member info
        on("GetUserInfoAddresses", c -> o("addresses", c.member().get("addresses").deepCopy(), "canChangeAddress", true));
        on("GetUserInfoAddress", c -> o("address", list(c.member(), "addresses").stream().filter(x -> bool(x, "isDefaultAddress")).findFirst().orElse(null), "canChangeAddress", true));
        on("PostUserInfoChangeAddress", c -> o("successful", saveAddress(c.member(), c.json().getAsJsonObject("address")) != null));
        yes("PostUserInfoDeleteAddress", c -> new JsonPrimitive(deleteAddress(c.member(), c.arg(0))));
        on("PostMemberAddressDeleteAddress", c -> o("successful", deleteAddress(c.member(), c.arg(0))));
        on("GetUserInfoEmail", c -> {
            JsonObject email = list(c.member(), "emails").get(0);
            return o("canChangeEmail", true, "email", email.get("email"), "userDeviceId", email.get("userDeviceId"));
        });
        on("PostUserInfoChangeEmail", c -> {
            String email = required(c.json(), "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BankServer.Fail(400, "Please enter a valid e-mail address.");
            String id = s(c.json(), "userDeviceId");
            JsonObject row = list(c.member(), "emails").stream().filter(x -> s(x, "userDeviceId").equals(id)).findFirst().orElse(list(c.member(), "emails").get(0));
            row.addProperty("email", email);
            return o("success", true);
        });

        // partners and single sign-on
        on("GetBillPayAccounts", c -> o("billPayAccounts", c.member().get("billPayAccounts").deepCopy()));
        seed("PostBetterLobbySsoUrl", "betterLobby");
        seed("GetCreditCardMobileSsoUrlAndExternalBrowserFlag", "creditCard");
        seed("GetCreditCardMobileSsoUrlAndExternalBrowserFlagNoProvider", "myCardInfo");
        seed("GetDigitalWalletSsoToken", "digitalWallet");
        seed("GetDocumentCenter", "documentCenter");
        seed("GetFicoSsoUrl", "fico");
        seed("GetSavvyMoney", "savvyMoney");
        seed("GetMoneyDesktopUser", "moneyDesktopUser");
        seed("GetMoneyDesktopWidget", "moneyDesktopWidget");
        seed("GetSendMoneyUrl", "sendMoney");
        seed("GetLoanApplicationUrl", "loanApplication");
        seed("GetLoanOffersUrl", "loanOffers");
        on("TargetedMarketing", c -> d.get("marketing").deepCopy());

        // routes that ConnectNative templates name (src/main/assets/ConnectNative/*.json "source"/"api")
        on("Cardlytics", c -> {
            JsonObject state = c.json().deepCopy();
            state.addProperty("displayType", c.arg(0));
            list(c.member(), "offerDisplayStates").add(state);
            return o("success", true);
        });
        on("CN_Name", c -> o("firstName", c.member().get("firstName"), "lastName", c.member().get("lastName"), "name", s(c.member(), "firstName") + " " + s(c.member(), "lastName")));
        on("CN_Accounts", c -> {
            JsonObject all = memberAccounts(c.member(), "Summary");
            JsonArray rows = new JsonArray();
            for (String kind : KINDS) {
                for (JsonElement acct : all.getAsJsonArray(kind)) {
                    JsonObject row = acct.getAsJsonObject();
                    row.addProperty("description", name(row));
                    row.addProperty("availableBalance", s(row, "available")); // already in cents
                    rows.add(row);
                }
            }
            all.addProperty("description", "My accounts");
            return o("accounts", rows, "householdingAccounts", a(all), "summaryNotes", all.remove("summaryNotes"), "data", o("firstName", c.member().get("firstName")));
        });
        on("CN_AccountDetails", c -> {
            JsonObject acct = accountOrFail(c.member(), c.arg(0));
            JsonObject details = strip(acct, "history", "cvv", "pin");
            details.addProperty("description", name(acct));
            return o("subAccount", details);
        });
        on("CN_RegisteredCards", c -> o("cards", cards(c.member().getAsJsonObject("cardControl"))));
        on("CN_MemberCards", c -> c.member().get("memberCards").deepCopy());
        on("CN_AddCard", c -> addCard(c.member(), c.json()));
        on("CN_UserDevices", c -> a(list(c.member(), "userDevices")).deepCopy());
        on("CN_MemberAddresses", c -> o("addresses", c.member().get("addresses").deepCopy(), "canChangeAddress", true));
        on("CN_MemberAddress", c -> o("address", find(c.member(), "addresses", "addressId", c.arg(0)).deepCopy()));
        on("CN_SaveAddress", c -> o("success", true, "address", saveAddress(c.member(), c.json().has("address") ? c.json().getAsJsonObject("address") : c.json())));
        on("CN_UpdateAddress", c -> {
            JsonObject address = c.json().has("address") ? c.json().getAsJsonObject("address") : c.json();
            find(c.member(), "addresses", "addressId", required(address, "addressId"));
            return o("success", true, "address", saveAddress(c.member(), address));
        });
        on("CN_Email", c -> {
            if (c.method.equals("POST")) return handlers.get("PostUserInfoChangeEmail").handle(c);
            return handlers.get("GetUserInfoEmail").handle(c);
        });
        on("CN_Phones", c -> {
            JsonObject phones = obj(c.member(), "contactPhones");
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"homePhoneNumber", "mobilePhoneNumber", "workPhoneNumber"}) {
                if (c.method.equals("POST")) {
                    String phone = s(c.json(), key).replaceAll("\\D", "");
                    if (phone.length() != 10 && (!phone.isEmpty() || key.startsWith("mobile"))) throw new BankServer.Fail(400, "Please enter a ten-digit phone number.");
                    phones.addProperty(key, phone);
                }
                answer.addProperty(key, s(phones, key)); // each number the form reads, blank when the member has none
            }
            answer.addProperty("success", c.method.equals("POST")); // what the form checks after sending
            return answer;
        });
        on("CN_LinkedAccounts", c -> {
            JsonArray rows = new JsonArray();
            list(c.member(), "linkedAccounts").stream().filter(x -> !bool(x, "isDeleted") || "true".equals(c.query.get("showDeleted"))).forEach(x -> {
                JsonObject row = strip(x, "verifyAmounts");
                row.addProperty("accountNumber", "****" + s(x, "accountNumber").substring(Math.max(0, s(x, "accountNumber").length() - 4)));
                rows.add(row);
            });
            return o("accounts", rows);
        });
        on("CN_LinkedAccountAdd", c -> {
            JsonObject f = c.json();
            String routing = required(f, "routingNumber"), number = required(f, "accountNumber");
            if (!routing.matches("\\d{9}")) throw new BankServer.Fail(400, "A routing number has nine digits.");
            String id = newIdFor("LNK");
            int n = Integer.parseInt(id.substring(3));
            String nickname = s(f, "nickname").isEmpty() ? "Account " + number : s(f, "nickname");
            list(c.member(), "linkedAccounts").add(o("identifier", id, "achID", id, "subAccountType", "LINKED", "description", nickname, "nickname", nickname,
                    "institutionName", "Bank " + routing, "accountType", required(f, "accountType"), "routingNumber", routing, "accountNumber", number,
                    "balance", "0.00", "available", "0.00", "status", "Pending", "transferFrom", false, "transferTo", false,
                    "verifyAmounts", a(String.format("0.%02d", 1 + n % 49), String.format("0.%02d", 50 + n % 49))));
            return STATUS_OK;
        });
        on("CN_LinkedAccountVerify", c -> {
            JsonObject acct = find(c.member(), "linkedAccounts", "identifier", c.arg(0));
            List<BigDecimal> expected = new ArrayList<>(), given = new ArrayList<>();
            acct.getAsJsonArray("verifyAmounts").forEach(x -> expected.add(new BigDecimal(x.getAsString())));
            // The app's currency fields send whole cents ("7" for $0.07).
            given.add(amount(required(c.json(), "amount1")).movePointLeft(2));
            given.add(amount(required(c.json(), "amount2")).movePointLeft(2));
            expected.sort(null);
            given.sort(null);
            if (expected.get(0).compareTo(given.get(0)) != 0 || expected.get(1).compareTo(given.get(1)) != 0) {
                throw new BankServer.Fail(400, "The amounts do not match the deposits we made.");
            }
            acct.addProperty("status", "Verified");
            acct.addProperty("transferFrom", true);
            acct.addProperty("transferTo", true);
            return STATUS_OK;
        });
        on("CN_LinkedAccountDelete", c -> {
            find(c.member(), "linkedAccounts", "identifier", c.arg(0)).addProperty("isDeleted", true);
            return STATUS_OK;
        });
    }

    /** The app's account models carry money in cents and rates times 10000 (the seed holds dollars and percents). */
    private static JsonObject inCents(JsonObject acct) {
        for (String key : new String[]{"balance", "available", "payment", "lnPayoff", "cardBal", "creditLine", "minimumDue", "paymentRemaining",
                "lateCharges", "limitFrom", "limitTo", "feeAmountFrom", "feeAmountTo"}) {
            if (!s(acct, key).isEmpty()) acct.addProperty(key, cents(s(acct, key)));
        }
        if (!s(acct, "apr").isEmpty()) acct.addProperty("apr", new BigDecimal(s(acct, "apr")).movePointRight(4).toPlainString());
        return acct;
    }

    static String cents(String dollars) {
        return dollars.isEmpty() ? "0" : new BigDecimal(dollars).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount as a screen shows it ("$2,400.75"), for values the app shows as sent. */
    private static String shown(String dollars) {
        return java.text.NumberFormat.getCurrencyInstance(Locale.US).format(new BigDecimal(dollars));
    }

    private String newIdFor(String prefix) {
        return prefix + bank.newId();
    }

    // ---- sign-in

    private JsonElement checkMethod(BankServer.Call c) {
        JsonObject a = c.json();
        String method = s(a, "methodType");
        JsonObject m;
        String reason = "0";
        if (method.equalsIgnoreCase("Password")) {
            m = bank.member(x -> s(x, "username").equalsIgnoreCase(s(a, "username")));
            if (m == null) {
                reason = "13";
            } else if (s(m, "failedAttempts").equals("5")) {
                reason = "10";
            } else if (!s(m, "password").equals(s(a, "password"))) {
                // An RSA-encrypted password (a newer applicationVersionNumber) can't be read here, so it fails too.
                m.addProperty("failedAttempts", (int) money(m, "failedAttempts").longValue() + 1);
                reason = "8";
            }
        } else {
            String tokenKey = method.equalsIgnoreCase("Biometric") ? "biometricToken" : "authenticationToken";
            String token = required(a, "token");
            m = bank.member(x -> list(x, "quickAccess").stream().anyMatch(q -> s(q, tokenKey).equals(token)));
            JsonObject entry = m == null ? null : list(m, "quickAccess").stream().filter(q -> s(q, tokenKey).equals(token)).findFirst().get();
            if (entry == null || !s(a, "deviceIdentifier").isEmpty() && !s(entry, "deviceIdentifier").equals(s(a, "deviceIdentifier"))) {
                reason = "4";
            } else if (method.equalsIgnoreCase("PIN") && !s(entry, "pin").equals(s(a, "pin")) && !rsaEncrypted(s(a, "pin"))) {
                // An RSA-encrypted PIN can't be read: the known device and its token are all that is checked.
                reason = "7";
            }
        }
        if (!reason.equals("0")) {
            return o("success", false, "statusReason", reason);
        }
        m.addProperty("failedAttempts", 0);
        c.session.member = m;
        c.session.verified = true;
        c.session.deviceIdentifier = s(a, "deviceIdentifier").isEmpty() ? UUID.randomUUID().toString() : s(a, "deviceIdentifier");
        return o("success", true, "statusReason", reason);
    }

    /** Keeps the member a forgot-username/password request named in a session that isn't signed in. */
    static void named(BankServer.Call c, JsonObject m) {
        if (!c.session.verified) {
            c.session.member = m;
        }
    }

    /** The session's member, signed in or named; else the session-timeout answer. */
    private static JsonObject known(BankServer.Call c) {
        if (c.session.member == null) {
            throw new BankServer.Fail(401, "Your session has timed out. Please sign in again.");
        }
        return c.session.member;
    }

    /** RsaEncryptor's output: Base64 of one 1024-bit block. */
    private static boolean rsaEncrypted(String value) {
        return value.length() >= 170 && value.matches("[A-Za-z0-9+/=]+");
    }

    private JsonElement finishLogin(BankServer.Call c) {
        JsonObject m = c.member();
        JsonObject entry = list(m, "quickAccess").stream().filter(q -> s(q, "deviceIdentifier").equals(c.session.deviceIdentifier)).findFirst().orElse(null);
        if (entry != null) {
            entry.addProperty("authenticationToken", UUID.randomUUID().toString());
            if (entry.get("biometricToken") != null && !entry.get("biometricToken").isJsonNull()) {
                entry.addProperty("biometricToken", UUID.randomUUID().toString());
            }
        }
        String number = s(m, "accountNumber");
        JsonObject login = o("success", true, "deviceIdentifier", c.session.deviceIdentifier, "accountIdentifier", number,
                "maskedAccountNumber", "*" + number.substring(number.length() - 3), "accountCategory", m.get("memberType"),
                "username", m.get("username"), "firstName", m.get("firstName"), "lastName", m.get("lastName"),
                "nextAuthenticationToken", entry == null ? null : entry.get("authenticationToken"), "nextBiometricToken", entry == null ? null : entry.get("biometricToken"),
                "hideFicoCreditScoreMenuItem", false, "canAccessTieredAccessAdministration", false, "memberCanUpdateJointOwnersAddress", true,
                "connectNativeThemeTitle", bank.data.getAsJsonObject("config").getAsJsonObject("connectNative").get("defaultTheme"), "enableCardOffers", "T");
        login.add("tieredAccessFeaturePermissions", new JsonArray());
        m.addProperty("lastLoginAttemptDate", LocalDateTime.now().format(ISO));
        return login;
    }

    private JsonElement nextLoginSteps(BankServer.Call c) {
        JsonObject m = c.member();
        boolean unknownDevice = bool(m, "requireDeviceRegistration") && list(m, "devices").stream().noneMatch(x -> s(x, "deviceGuid").equals(c.session.deviceIdentifier));
        JsonArray actions = a(step("RegisterDevice", unknownDevice, "Register this device"), step("LoginDisclosure", !bool(m, "disclosureAccepted"), "Disclosure"),
                step("UrgentAlerts", !list(m, "urgentAlerts").isEmpty(), "Urgent alerts"),
                step("ChangePassword", bool(m, "mustChangePassword"), "Change your password"), step("MFAQuestions", bool(m, "mustSetUpMfa"), "Security questions"),
                step("LoginPromotions", m.has("promotion"), "Promotion"));
        JsonObject payload = o("currentEmail", list(m, "emails").get(0).get("email"), "urgentAlerts", m.get("urgentAlerts").deepCopy(),
                "mfaQuestionsUrl", "{base}web/mfa-setup", "promotion", m.has("promotion") ? m.get("promotion").deepCopy() : null);
        return o("authenticationActions", actions, "payload", payload);
    }

    private static JsonObject step(String type, boolean required, String title) {
        return o("itemType", type, "status", required ? "Required" : "NotApplicable", "title", title, "description", "", "canSkipOnFailure", false, "didPass", false);
    }

    private JsonObject enrolledMember(String deviceGuid) {
        JsonObject m = bank.member(x -> list(x, "quickAccess").stream().anyMatch(q -> s(q, "deviceIdentifier").equals(deviceGuid)));
        if (m == null) {
            throw new BankServer.Fail(404, "Quick access is not set up on this device.");
        }
        return m;
    }

    private static JsonObject quickAccountInfo(JsonObject m, boolean onlyChosen) {
        JsonArray rows = new JsonArray();
        for (JsonObject acct : accounts(m)) {
            boolean chosen = list(m, "quickBalance").stream().anyMatch(x -> s(x, "identifier").equals(s(acct, "identifier")));
            if (!kind(acct).equals("linked") && (chosen || !onlyChosen)) {
                rows.add(o("identifier", acct.get("identifier"), "suffix", acct.get("suffix"), "description", name(acct), "type", kind(acct),
                        "group", kind(acct).equals("share") ? "Shares" : kind(acct).equals("loan") ? "Loans" : "Cards", "isQuickInfoEnabled", chosen,
                        "displayInfo", a(o("name", "Available", "value", shown(s(acct, "available"))), o("name", "Balance", "value", shown(s(acct, balanceKey(acct)))))));
            }
        }
        return o("accounts", rows, "retrievalDateTimeMillis", System.currentTimeMillis());
    }

    // ---- accounts and transfers

    private static JsonObject memberAccounts(JsonObject m, String purpose) {
        boolean showClosed = bool(obj(m, "preferences"), "showClosedAccounts");
        JsonObject out = o("memberType", m.get("memberType"), "lastLoginAttemptDate", m.get("lastLoginAttemptDate"));
        for (String kind : KINDS) {
            JsonArray rows = new JsonArray();
            for (JsonObject acct : list(m, kind)) {
                boolean fits = purpose.equals("Transfer") ? bool(acct, "transferFrom") || bool(acct, "transferTo")
                        : purpose.equals("CheckDeposit") ? bool(acct, "allowMobileDeposit")
                        : !purpose.equals("Summary") || showClosed || !bool(acct, "isClosed");
                if (fits && !(kind.equals("linkedAccounts") && bool(acct, "isDeleted"))) {
                    rows.add(inCents(strip(acct, "history", "verifyAmounts", "cvv", "pin")));
                }
            }
            out.add(kind, rows);
        }
        out.add("householdingAccounts", new JsonArray());
        out.add("crossAccountGroups", new JsonArray());
        out.add("summaryNotes", m.get("summaryNotes").deepCopy());
        return out;
    }

    private static JsonObject history(JsonObject m, JsonObject request) {
        JsonObject acct = accountOrFail(m, required(request, "identifier"));
        List<JsonObject> items = list(acct, "history");
        int end = pageEnd(items, s(request, "continueKey"));
        JsonArray rows = new JsonArray();
        for (JsonObject item : items.subList(pageStart(s(request, "continueKey")), end)) { // amounts in cents, as the ConnectNative history shows them
            JsonObject row = item.deepCopy();
            row.addProperty("amount", cents(s(item, "amount")));
            row.addProperty("balance", cents(s(item, "balance")));
            rows.add(row);
        }
        return o("historyItems", rows, "continueKey", end < items.size() ? String.valueOf(end) : null,
                "shouldShowPreviousAvailableBalance", false);
    }

    private JsonObject saveTransfer(JsonObject m, String from, String to, String fee, String amount, String description) {
        JsonObject t = o("savedTransferId", newIdFor("SV"), "fromIdentifier", from, "toIdentifier", to, "feeIdentifier", fee, "amount", amount, "description", description);
        list(m, "savedTransfers").add(t);
        return t.deepCopy();
    }

    private JsonObject submitV1(JsonObject m, JsonObject t) {
        JsonObject from = accountOrFail(m, required(t, "fromAccountIdentifier"));
        JsonObject to = accountOrFail(m, required(t, "toAccountIdentifier"));
        BigDecimal amount = amount(required(t, "amount")).movePointLeft(2); // the app sends cents
        BigDecimal[] b = transfer(m, from, to, amount, s(t, "description"));
        String reference = newIdFor("TR");
        return o("transferReferenceNumber", reference, "amount", cents(fmt(amount)), "description", s(t, "description"), "type", "Transfer",
                "isOneTimeTransfer", true, "isScheduledTransfer", false, "startDate", today(), "endDate", today(), "maxOccurrences", "1",
                "message", "Your transfer is complete.", "wasSaved", false, "feeAmount", "0.00",
                "fromAccountIdentifier", s(from, "identifier"), "toAccountIdentifier", s(to, "identifier"), "feeAccountIdentifier", s(t, "feeAccountIdentifier"), // the app saves the receipt
                "fromAccount", o("description", name(from), "oldBalance", cents(fmt(b[0])), "newBalance", cents(fmt(b[2]))),
                "toAccount", o("description", name(to), "oldBalance", cents(fmt(b[1])), "newBalance", cents(fmt(b[3])), "paymentAmount", cents(fmt(amount)), "principalAmount", cents(fmt(amount))));
    }

    private static JsonObject transferAccount(JsonObject acct) {
        String kind = kind(acct);
        return o("identifier", acct.get("identifier"), "description", name(acct), "accountLabel", name(acct),
                "type", kind.equals("share") || kind.equals("linked") ? "share" : "loan",
                "availableBalance", cents(s(acct, "available")), "totalBalance", cents(s(acct, balanceKey(acct))), "feeAmount", 0,
                "paymentDue", cents(kind.equals("card") ? s(acct, "minimumDue") : s(acct, "payment")),
                "allowIRAPreviousYear", bool(acct, "allowIRAPreviousYear"), "allowExtraToPrincipal", bool(acct, "allowExtraToPrincipal"),
                "allowPrincipalOnly", bool(acct, "allowPrincipalOnlyPayment"), "cashAdvanceWarningEnabled", kind.equals("card"), "isSecondaryHeader", false);
    }

    private static JsonObject scheduled(JsonObject m, JsonObject t) {
        JsonObject row = t.deepCopy();
        row.add("transferExceptions", a(runs(t, LocalDate.now(), LocalDate.now().plusMonths(3))));
        row.addProperty("recurrenceDescription", recurrence(t));
        for (String side : new String[]{"from", "to", "fee"}) {
            JsonObject acct = account(m, s(t, side + "AccountIdentifier"));
            if (acct != null) {
                row.addProperty(side + "AccountDescription", name(acct));
                row.add(side + "AccountObject", transferAccount(acct));
            }
        }
        return row;
    }

    /** The runs of the active scheduled transfers in the month from the given day ("MMMM d, yyyy"), less the skipped ones. */
    private static JsonObject occurrences(JsonObject m, String day) {
        LocalDate from = LocalDate.parse(day.trim(), DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US));
        List<JsonObject> runs = new ArrayList<>();
        for (JsonObject t : list(m, "scheduledTransfers")) {
            if (!bool(t, "isActive")) continue;
            for (JsonObject run : runs(t, from, from.plusMonths(1))) {
                if (bool(run, "shouldRun")) {
                    runs.add(o("scheduledTransferId", t.get("scheduledTransferId"), "runTimeUtc", run.get("runAtUtc"), "isActive", t.get("isActive"),
                            "transferName", t.get("transferName"), "transferDescription", t.get("transferDescription"),
                            "amount", s(run, "modifiedAmount").isEmpty() ? s(t, "amountInCents") : s(run, "modifiedAmount"), "canEdit", true,
                            "fromAccountName", name(accountOrFail(m, s(t, "fromAccountIdentifier"))), "toAccountName", name(accountOrFail(m, s(t, "toAccountIdentifier")))));
                }
            }
        }
        runs.sort((x, y) -> s(x, "runTimeUtc").compareTo(s(y, "runTimeUtc")));
        return o("transferOccurrences", a(runs));
    }

    /** A scheduled transfer's runs from one day until another: on the days it falls on, from the first of them on or after
     *  the start, every interval of days, weeks (Sunday to Saturday, as the app's week), months or years; the changes saved
     *  for a run (skip, amount), else as scheduled. */
    private static List<JsonObject> runs(JsonObject t, LocalDate from, LocalDate until) {
        List<JsonObject> runs = new ArrayList<>();
        LocalDate start = LocalDateTime.parse(s(t, "startTimeUtc"), ISO).toLocalDate();
        LocalDate end = s(t, "endTimeUtc").isEmpty() ? until : LocalDateTime.parse(s(t, "endTimeUtc"), ISO).toLocalDate();
        String type = s(t, "scheduledEventRecurrenceType");
        long step = interval(t);
        ChronoUnit unit = unit(type);
        TemporalAdjuster period = type.equals("Weekly") ? TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY) : type.equals("Monthly") ? TemporalAdjusters.firstDayOfMonth() : day -> day;
        LocalDate first = null;
        for (LocalDate run = start; !run.isAfter(end) && run.isBefore(until); run = run.plusDays(1)) {
            if (!fallsOn(t, type, start, run) || first != null && unit.between(first.with(period), run.with(period)) % step != 0) continue;
            if (first == null) first = run;
            String at = run.atStartOfDay().format(ISO);
            if (!run.isBefore(from)) {
                runs.add(list(t, "transferExceptions").stream().filter(x -> s(x, "runAtUtc").equals(at)).findFirst()
                        .orElse(o("id", s(t, "scheduledTransferId") + "-" + run, "scheduledTransferId", t.get("scheduledTransferId"), "runAtUtc", at, "shouldRun", true)));
            }
            if (type.equals("One-Time")) break;
        }
        return runs;
    }

    private static long interval(JsonObject t) {
        return Math.max(1, (long) money(t, "scheduledEventInterval").doubleValue());
    }

    private static ChronoUnit unit(String type) {
        return type.equals("Daily") ? ChronoUnit.DAYS : type.equals("Weekly") ? ChronoUnit.WEEKS : type.equals("Yearly") ? ChronoUnit.YEARS : ChronoUnit.MONTHS;
    }

    /** A schedule in words, as its rows show it: its kind and interval, and the days it falls on in the first week, month
     *  or year of 2012 (a leap year from a Sunday): "Every 2 weeks on Tuesday", "Monthly on the 1st and 15th", "Once". */
    private static String recurrence(JsonObject t) {
        String type = s(t, "scheduledEventRecurrenceType");
        if (type.equals("One-Time")) return "Once";
        String every = interval(t) > 1 ? "Every " + interval(t) + " " + unit(type).toString().toLowerCase() : type;
        if (type.equals("Daily")) return every;
        LocalDate start = LocalDateTime.parse(s(t, "startTimeUtc"), ISO).toLocalDate(), first = LocalDate.of(2012, 1, 1);
        int nth = money(t, "scheduledEventInstance").intValue();
        List<String> days = new ArrayList<>();
        for (LocalDate day = first; day.isBefore(first.plus(1, unit(type))); day = day.plusDays(1)) {
            if (!fallsOn(t, type, start, day)) continue;
            String name = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
            days.add(type.equals("Weekly") ? name : type.equals("Yearly") ? day.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + day.getDayOfMonth()
                    : s(t, "scheduledEventDayOfMonth").isEmpty() ? (nth == 5 ? "last" : ordinal(nth)) + " " + name : ordinal(day.getDayOfMonth()));
        }
        return every + " on " + (type.equals("Monthly") ? "the " : "") + String.join(", ", days).replaceFirst(", ([^,]*)$", " and $1");
    }

    private static String ordinal(int n) {
        return n + (n / 10 != 1 && n % 10 >= 1 && n % 10 <= 3 ? new String[]{"st", "nd", "rd"}[n % 10 - 1] : "th");
    }

    /** Whether a schedule falls on a day: weekly on the weekdays of its mask ("Weekday": Monday to Friday); monthly on its
     *  days of the month (a month's last day for a day it lacks), else on the nth weekday of its mask (5: the last one);
     *  yearly on the start's day; else on any day. */
    private static boolean fallsOn(JsonObject t, String type, LocalDate start, LocalDate day) {
        String mask = s(t, "scheduledEventDayOfWeekMask");
        boolean weekday = mask.contains(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US)) || mask.contains("Weekday") && day.getDayOfWeek().getValue() < 6;
        if (type.equals("Weekly")) return weekday;
        if (type.equals("Yearly")) return MonthDay.from(day).equals(MonthDay.from(start));
        if (!type.equals("Monthly")) return true;
        int nth = money(t, "scheduledEventInstance").intValue();
        if (s(t, "scheduledEventDayOfMonth").isEmpty()) return weekday && (nth == 5 ? day.plusWeeks(1).getMonth() != day.getMonth() : (day.getDayOfMonth() + 6) / 7 == nth);
        for (String d : new String[]{s(t, "scheduledEventDayOfMonth"), s(t, "scheduledEventSecondDayOfMonth")}) {
            if (!d.isEmpty() && Math.min(Integer.parseInt(d), day.lengthOfMonth()) == day.getDayOfMonth()) return true;
        }
        return false;
    }

    // ---- cards and addresses

    private static JsonArray cards(JsonObject cardControl) {
        JsonArray rows = new JsonArray();
        list(cardControl, "cards").forEach(x -> rows.add(strip(x, "alertAreas", "cvv", "pin")));
        return rows;
    }

    /** Keeps the card-control changes the app posts: the posted card's fields replace the held ones. */
    private static JsonObject updateCard(JsonObject m, JsonObject request) {
        JsonObject card = find(m.getAsJsonObject("cardControl"), "cards", "cardControlId", required(request, "cardControlCardId"));
        if (request.has("card") && request.get("card").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : request.getAsJsonObject("card").entrySet()) {
                card.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        // A time control switched off keeps no times (the app asks with deleteCardOnOffDetails), so the screen shows it off again.
        String[][] timeControls = {{"timeOfDayControlEnabled", "timeOfDayStartTime", "timeOfDayEndTime"}, {"isDateRangeControlEnabled", "dateRangeStartTime", "dateRangeEndTime"}, {"isTimePeriodControlEnabled", "selectedTimeSpan", "timeSpanEndTime"}};
        for (String[] control : timeControls) if (!bool(card, control[0])) { card.remove(control[1]); card.remove(control[2]); }
        int next = 1;
        for (JsonObject region : list(card, "regions")) next = Math.max(next, region.get("regionReferenceId") == null ? 0 : region.get("regionReferenceId").getAsInt() + 1);
        for (JsonObject region : list(card, "regions")) if (s(region, "regionReferenceId").isEmpty() || s(region, "regionReferenceId").equals("0")) region.addProperty("regionReferenceId", next++);
        if (!s(request, "regionIdToDelete").isEmpty()) {
            list(card, "regions").removeIf(r -> s(r, "regionReferenceId").equals(s(request, "regionIdToDelete")));
        }
        return strip(card, "alertAreas", "cvv", "pin");
    }

    private JsonElement addCard(JsonObject m, JsonObject card) {
        String id = required(card, "ephemeralId");
        JsonObject member = list(m.getAsJsonObject("memberCards"), "debitCards").stream().filter(x -> s(x, "ephemeralId").equals(id)).findFirst()
                .orElseGet(() -> find(m.getAsJsonObject("memberCards"), "creditCards", "ephemeralId", id));
        JsonObject added = card.deepCopy();
        added.addProperty("cardControlId", newIdFor("CC"));
        added.addProperty("isCardEnabled", true);
        list(m.getAsJsonObject("cardControl"), "cards").add(added);
        member.addProperty("status", "Registered");
        return STATUS_OK;
    }

    private static JsonObject memberCard(JsonObject m, JsonObject request) {
        String id = required(request, "cardEphemeralId");
        for (JsonObject card : list(m.getAsJsonObject("cardControl"), "cards")) {
            if (s(card, "ephemeralId").equals(id)) return card;
        }
        throw new BankServer.Fail(404, "The card was not found.");
    }

    private JsonObject saveAddress(JsonObject m, JsonObject address) {
        required(address, "address1");
        required(address, "city");
        required(address, "zip");
        String id = s(address, "addressId");
        List<JsonObject> addresses = list(m, "addresses");
        for (int i = 0; i < addresses.size(); i++) {
            if (s(addresses.get(i), "addressId").equals(id)) {
                addresses.set(i, address.deepCopy());
                return address;
            }
        }
        JsonObject added = address.deepCopy();
        added.addProperty("addressId", newIdFor("AD"));
        added.addProperty("canBeDeleted", true);
        addresses.add(added);
        return added;
    }

    private static boolean deleteAddress(JsonObject m, String id) {
        JsonObject address = find(m, "addresses", "addressId", id);
        if (!bool(address, "canBeDeleted") || bool(address, "isDefaultAddress")) {
            throw new BankServer.Fail(400, "This address can't be deleted.");
        }
        return list(m, "addresses").remove(address);
    }
}
