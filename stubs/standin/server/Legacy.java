/*
 * Part of the stand-in for the credit union's server (see BankServer): the legacy envelope. The app
 * POSTs URL-encoded {"Request":{"RequestType":N,...}} to the base URL and reads
 * {"Reply":{"Status":1,"ErrorMessage":"",...}}; Status 2 means the session timed out. The app's
 * client drops the last element of every array in a reply (WebServiceClient.unwrapJsonObjects), so
 * every array sent here ends with one terminator element.
 */
package standin.server;

import static standin.server.Bank.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Legacy {
    private static final DateTimeFormatter LEGACY_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static final List<Integer> OPEN = List.of(8, 15, 18);

    private final Bank bank;

    Legacy(Bank bank) {
        this.bank = bank;
    }

    JsonObject handle(JsonElement root, BankServer.Session session) {
        JsonObject request = root.getAsJsonObject().getAsJsonObject("Request");
        int type = request.get("RequestType").getAsInt();
        JsonObject reply = o("Status", 1, "ErrorMessage", "");
        if (!OPEN.contains(type) && (session.member == null || !session.verified)) {
            reply = o("Status", 2, "ErrorMessage", "Your session has timed out. Please sign in again.");
        } else {
            try {
                answer(type, request, session, reply);
            } catch (BankServer.Fail f) {
                reply = o("Status", 0, "ErrorMessage", f.getMessage());
            }
        }
        terminate(reply);
        return o("Reply", reply);
    }

    /** Ends every array, at every depth, with the element the app's client drops. */
    private static void terminate(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(Legacy::terminate);
            e.getAsJsonArray().add(JsonNull.INSTANCE);
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> terminate(x.getValue()));
        }
    }

    private void answer(int type, JsonObject r, BankServer.Session session, JsonObject reply) {
        JsonObject m = session.member;
        switch (type) {
            case 3: {
                JsonObject req = r.getAsJsonObject("RegisterDeviceRequest");
                if (!required(req, "DeviceCode").equals(s(m, "securityCode"))) {
                    throw new BankServer.Fail(400, "The code you entered is not correct.");
                }
                list(m, "devices").add(o("deviceGuid", s(req, "DeviceGuid").isEmpty() ? session.deviceIdentifier : s(req, "DeviceGuid"), "nickname", "Mobile device"));
                break;
            }
            case 6:
                reply.add("HistoryReply", a(history(m, r.getAsJsonObject("HistoryRequest"))));
                break;
            case 7:
                reply.add("BillPayReply", a(billPay(m, r.getAsJsonObject("BillPayRequest"))));
                break;
            case 8:
                reply.add("LocatorSearchReply", a(locator(r.getAsJsonObject("LocatorSearchRequest"))));
                break;
            case 11:
                reply.add("PromotionReply", a(o("PromotionItem", bank.data.get("promotions").deepCopy())));
                break;
            case 13:
                reply.add("MobileDepositReply", a(deposit(m, r.getAsJsonObject("MobileDepositRequest"))));
                break;
            case 15: {
                JsonObject req = r.getAsJsonObject("NewUserRequest");
                JsonObject member = bank.member(x -> s(x, "accountNumber").equals(required(req, "AccountNumberAlias")));
                if (member == null) throw new BankServer.Fail(400, "No account has this number.");
                if (!s(member, "password").isEmpty()) throw new BankServer.Fail(400, "This account is already enrolled in online banking.");
                member.addProperty("password", required(req, "Password"));
                break;
            }
            case 16: {
                JsonObject req = r.getAsJsonObject("ChangePasswordRequest");
                if (!required(req, "OldPassword").equals(s(m, "password"))) throw new BankServer.Fail(400, "The current password is not correct.");
                String next = required(req, "NewPassword");
                if (next.length() < 8 || next.equals(s(m, "password"))) throw new BankServer.Fail(400, "The new password must have at least 8 characters and differ from the current one.");
                m.addProperty("password", next);
                m.addProperty("mustChangePassword", false);
                break;
            }
            case 18: {
                JsonObject req = r.getAsJsonObject("ResetPasswordRequest");
                JsonObject member = bank.member(x -> s(x, "accountNumber").equals(required(req, "Account")) && s(x, "email").equalsIgnoreCase(required(req, "Email"))
                        && s(x, "ssnLast4").equals(required(req, "SSN").replaceAll(".*(\\d{4})$", "$1")) && s(x, "dob").replace("-", "").equals(required(req, "DOB")));
                if (member == null) throw new BankServer.Fail(400, "We could not verify these details.");
                list(member, "sentMessages").add(o("subject", "Password reset", "text", "Follow the link to reset your password."));
                member.addProperty("mustChangePassword", true);
                if (!session.verified) session.member = member;
                break;
            }
            case 20:
                m.addProperty("disclosureAccepted", true);
                break;
            case 21:
                reply.add("EDocumentsReply", a(eDocuments(m, r.getAsJsonObject("EDocumentRequest").get("ActionToTake").getAsInt())));
                break;
            case 22:
                reply.add("CardOffersReply", a(cardOffers(m, r.getAsJsonObject("CardOffersRequest"))));
                reply.getAsJsonArray("CardOffersReply").get(0).getAsJsonObject().addProperty("ClickURL", "{base}api/cardlytics");
                reply.getAsJsonArray("CardOffersReply").get(0).getAsJsonObject().addProperty("SecurityToken", "st-" + s(m, "accountNumber"));
                break;
            default:
                throw new BankServer.Fail(400, "Request type " + type + " is not supported.");
        }
    }

    /** The app's camelCase JSON as the legacy PascalCase DTOs carry it: flags as "T"/"F". */
    static JsonObject pascal(JsonObject obj) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                v = el(v.getAsBoolean() ? "T" : "F");
            }
            out.add(e.getKey().substring(0, 1).toUpperCase() + e.getKey().substring(1), v);
        }
        return out;
    }

    private static JsonObject history(JsonObject m, JsonObject req) {
        JsonObject acct = accountOrFail(m, required(req, "Suffix"));
        List<JsonObject> items = list(acct, "history");
        int end = pageEnd(items, s(req, "ContinueKey"));
        JsonArray rows = new JsonArray();
        for (JsonObject item : items.subList(pageStart(s(req, "ContinueKey")), end)) { // amounts in cents, as the app shows them
            JsonObject row = pascal(item);
            row.add("PostDate", item.get("effectiveDate"));
            row.addProperty("Amount", Rest.cents(s(item, "amount")));
            row.addProperty("Balance", Rest.cents(s(item, "balance")));
            rows.add(row);
        }
        return o("HistoryItems", rows, "ContinueKey", end < items.size() ? String.valueOf(end) : null, // no key on the last page
                "Available", Rest.cents(s(acct, "available")), "CurrentBalance", Rest.cents(s(acct, balanceKey(acct))), "CreditLimit", Rest.cents(s(acct, "creditLine")),
                "DisplayCardOffersEnabled", "T", "ShouldShowPreviousAvailableBalance", "F");
    }

    // ---- bill pay: payees, and payments that stay listed until cancelled

    private JsonObject billPay(JsonObject m, JsonObject req) {
        JsonObject billPay = m.getAsJsonObject("billPay");
        JsonObject reply = o("BillPayerPayee", billPay.get("payees").deepCopy());
        List<JsonObject> payments = list(billPay, "payments");
        switch (s(req, "ActionToTake")) {
            case "18": {
                JsonObject pay = req.getAsJsonObject("BillPayPaymentRequest");
                JsonObject payee = payee(billPay, required(pay, "PayeeID"));
                BigDecimal amount = amount(required(pay, "Amount"));
                if (amount == null || amount.signum() <= 0) throw new BankServer.Fail(400, "Please enter an amount.");
                JsonObject funding = accountOrFail(m, s(req, "BillPayAccountIdentifier").isEmpty() ? s(billPay, "fundingAccount") : s(req, "BillPayAccountIdentifier"));
                if (money(funding, "available").compareTo(amount) < 0) throw new BankServer.Fail(400, "Insufficient funds in " + name(funding) + ".");
                JsonObject payment = o("PaymentID", "P" + bank.newId(), "PayeeID", s(payee, "PayeeID"), "PaidToName", s(payee, "NameOfPayee"),
                        "PaidToNameText", s(payee, "NameOfPayee"), "PaymentStatusText", "Pending", "Amount", fmt(amount), "SentOn", required(pay, "SentOn"), "DeliverBy", s(pay, "DeliverBy"), "PaidFrom", name(funding),
                        "Status", "Pending", "IsPending", "T", "IsInProcess", "F", "CanEdit", "T", "CanCancel", "T",
                        "ConfirmationNumber", "C" + bank.newId(), "Category", s(payee, "Category"));
                payments.add(payment);
                reply.add("BillPayerPaymentDetails", a(payment.deepCopy()));
                break;
            }
            case "20": {
                JsonObject payment = pending(payments, required(req.getAsJsonObject("BillPayCancelPaymentRequest"), "PaymentID"));
                payment.addProperty("Status", "3");
                payment.addProperty("PaymentStatusText", "Canceled");
                payment.addProperty("IsPending", "F");
                payment.addProperty("CanEdit", "F");
                payment.addProperty("CanCancel", "F");
                break;
            }
            case "21": {
                JsonObject edit = req.getAsJsonObject("BillPayEditPaymentRequest");
                JsonObject payment = pending(payments, required(edit, "PaymentID"));
                BigDecimal amount = amount(required(edit, "Amount"));
                if (amount == null || amount.signum() <= 0) throw new BankServer.Fail(400, "Please enter an amount.");
                payment.addProperty("Amount", fmt(amount));
                payment.addProperty("SentOn", required(edit, "SentOn"));
                payment.addProperty("DeliverBy", s(edit, "DeliverBy"));
                reply.add("BillPayerPaymentDetails", a(payment.deepCopy()));
                break;
            }
            case "22": {
                boolean pending = req.has("BillPayPayeePendingRequest");
                JsonObject filter = pending ? req.getAsJsonObject("BillPayPayeePendingRequest") : req.getAsJsonObject("BillPayHistoryRequest");
                JsonArray rows = new JsonArray();
                for (JsonObject p : payments) {
                    if (bool(p, "IsPending") == pending && (s(filter, "PayeeID").isEmpty() || s(filter, "PayeeID").equals(s(p, "PayeeID")))) {
                        rows.add(p.deepCopy());
                    }
                }
                reply.add("BillPayerPaymentDetails", rows);
                break;
            }
            case "26": {
                payee(billPay, required(req.getAsJsonObject("GetPayeeDeliverByDatesRequest"), "PayeeID"));
                JsonArray dates = new JsonArray();
                for (LocalDate day = LocalDate.now(); dates.size() < 30; day = day.plusDays(1)) {
                    if (businessDay(day)) {
                        LocalDate deliver = day;
                        for (int n = 0; n < 3; ) if (businessDay(deliver = deliver.plusDays(1))) n++;
                        dates.add(o("ProcessDate", day.atStartOfDay().format(LEGACY_DATE), "DeliverByDate", deliver.atStartOfDay().format(LEGACY_DATE)));
                    }
                }
                reply.add("GetPayeeDeliverByDatesReply", a(o("DeliverByDatesResult", dates)));
                break;
            }
            case "1":
                // the bill-pay hub's status: the payees (above) and what the hub offers
                if (billPay.has("configuration")) reply.add("BillPayConfiguration", a(billPay.get("configuration").deepCopy()));
                break;
            case "19": {
                JsonObject add = req.getAsJsonObject("BillPayAddPayeeRequest");
                String name = required(add, "PayeeName"), id = "PY" + bank.newId();
                billPay.getAsJsonArray("payees").add(o("PayeeID", id, "PayeeText", name, "NameOfPayee", name, "Nickname", s(add, "Nickname"),
                        "AccountNumber", s(add, "AccountNumber"), "Phone1", s(add, "Phone1"), "Address1", s(add, "Address1"), "Address2", s(add, "Address2"),
                        "City", s(add, "City"), "State", s(add, "State"), "Zip", s(add, "Zip"), "Status", "Active", "StatusText", "Active",
                        "CanMakeRegularPayment", "T", "CanMakeExpeditedPayment", "F", "IsRecurringPayment", "F"));
                reply.add("BillPayerPayee", billPay.get("payees").deepCopy());
                break;
            }
            default:
                throw new BankServer.Fail(400, "Bill pay action " + s(req, "ActionToTake") + " is not supported.");
        }
        return reply;
    }

    private static boolean businessDay(LocalDate day) {
        return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    private static JsonObject payee(JsonObject billPay, String id) {
        return find(billPay, "payees", "PayeeID", id);
    }

    private static JsonObject pending(List<JsonObject> payments, String id) {
        for (JsonObject p : payments) {
            if (s(p, "PaymentID").equals(id) && bool(p, "IsPending")) return p;
        }
        throw new BankServer.Fail(400, "This payment can no longer be changed.");
    }

    // ---- locations, deposits, documents, offers

    private JsonObject locator(JsonObject req) {
        if (req.get("RequestType").getAsInt() == 0) {
            return o("LocatorSearchGetSearchByOptionsReply", o("LocatorSearchSearchByOption", bank.data.get("searchOptions").deepCopy()));
        }
        JsonObject find = req.getAsJsonObject("LocatorSearchFindLocationsRequest");
        List<String> wanted = new ArrayList<>();
        if (find.has("LocatorSearchSearchByOption")) find.getAsJsonArray("LocatorSearchSearchByOption").forEach(x -> wanted.add(s(x.getAsJsonObject(), "Value")));
        JsonObject address = find.has("LocatorSearchAddress") ? find.getAsJsonObject("LocatorSearchAddress") : new JsonObject();
        double lat = s(find, "Latitude").isEmpty() ? Double.NaN : Double.parseDouble(s(find, "Latitude"));
        double lon = s(find, "Longitude").isEmpty() ? Double.NaN : Double.parseDouble(s(find, "Longitude"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject loc : list(bank.data, "locations")) {
            JsonObject place = loc.getAsJsonObject("LocatorSearchAddress");
            boolean inArea = Double.isNaN(lat) ? s(address, "ZipCode").equals(s(place, "ZipCode")) || s(address, "City").equalsIgnoreCase(s(place, "City")) : true;
            if (inArea && (wanted.isEmpty() || wanted.contains(s(loc, "Kind")))) {
                JsonObject row = strip(loc, "Kind");
                JsonObject detail = row.getAsJsonObject(row.get("LocationType").getAsInt() == 0 ? "LocatorSearchATMLocation" : "LocatorSearchBranchLocation");
                if (!Double.isNaN(lat)) {
                    detail.addProperty("Distance", String.format(Locale.US, "%.1f", metres(lat, lon, money(detail, "Latitude").doubleValue(), money(detail, "Longitude").doubleValue()) / 1609.344));
                    detail.addProperty("DistanceUnit", "mi");
                }
                found.add(row);
            }
        }
        found.sort((x, y) -> Double.compare(distance(x), distance(y)));
        return o("LocatorSearchFindLocationsReply", o("StartLatitude", s(find, "Latitude"), "StartLongitude", s(find, "Longitude"), "LocatorSearchLocation", a(found)));
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double distance(JsonObject loc) {
        JsonObject detail = loc.has("LocatorSearchATMLocation") ? loc.getAsJsonObject("LocatorSearchATMLocation") : loc.getAsJsonObject("LocatorSearchBranchLocation");
        return money(detail, "Distance").doubleValue();
    }

    /** Deposit amounts and limits are whole cents ("12550" is $125.50), as the app sends and shows them. */
    private JsonObject deposit(JsonObject m, JsonObject req) {
        JsonObject deposits = m.getAsJsonObject("mobileDeposit");
        JsonObject limits = o("DepositLimit", deposits.get("depositLimit"), "DailyDepositReviewLimit", deposits.get("dailyReviewLimit"), "EnrollmentStatusHTML", deposits.get("statusHtml"));
        switch (req.get("RequestType").getAsInt()) {
            case 1: {
                JsonObject item = req.getAsJsonObject("DepositItemRequest");
                BigDecimal amount = amount(s(item, "Amount"));
                String problem = amount == null || amount.signum() <= 0 ? "Please enter the check amount."
                        : s(item, "CheckFrontImage").isEmpty() || s(item, "CheckBackImage").isEmpty() ? "Please take pictures of the front and back of the check."
                        : amount.compareTo(money(deposits, "depositLimit")) > 0 ? "The amount is over your deposit limit of $" + fmt(money(deposits, "depositLimit").movePointLeft(2)) + "." : null;
                JsonObject acct = problem == null ? account(m, s(item, "ToSuffix")) : null;
                if (problem == null && (acct == null || !bool(acct, "allowMobileDeposit"))) problem = "Deposits can't be made to this account.";
                if (problem != null) {
                    return o("DepositItemReply", o("Result", "1", "RecordID", "", "Message", problem));
                }
                String id = "D" + bank.newId();
                LocalDateTime now = LocalDateTime.now();
                list(deposits, "history").add(0, o("RecordID", id, "Status", "Pending", "Amount", amount.toPlainString(), "AcceptedAmount", "", "Account", s(acct, "suffix"),
                        "FriendlyAccount", name(acct), "SubmittedDate", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss")),
                        "SubmittedDateUTC", now.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME), "ReviewNote", ""));
                obj(deposits, "checkImages").add(id, o("CheckFrontImage", s(item, "CheckFrontImage"), "CheckBackImage", s(item, "CheckBackImage"), "ImageFormat", "JPEG"));
                return o("DepositItemReply", o("Result", "0", "RecordID", id, "Message", "Your deposit was received and is pending review."));
            }
            case 2:
                return o("GetCustomerHistoryReply", o("CustomerHistoryItem", deposits.get("history").deepCopy(), "Message", ""));
            case 3: {
                JsonObject images = obj(deposits, "checkImages").getAsJsonObject(required(req.getAsJsonObject("GetItemImagesRequest"), "RecordID"));
                if (images == null) throw new BankServer.Fail(400, "No check images are kept for this deposit.");
                JsonObject reply = images.deepCopy();
                reply.addProperty("ImageURL", "");
                return o("GetItemImagesReply", reply);
            }
            case 4:
                limits.addProperty("EnrollmentStatus", s(deposits, "enrollmentStatus"));
                limits.addProperty("ApiKey", "");
                limits.addProperty("VisionUrl", "");
                limits.addProperty("RearEndorsementDefault", "1");
                return o("EnrollmentCheckReply", limits);
            case 5:
                deposits.addProperty("enrollmentStatus", "0");
                limits.addProperty("EnrollmentStatus", "0");
                return o("EnrollmentReply", limits);
            default:
                throw new BankServer.Fail(400, "Deposit request type is not supported.");
        }
    }

    private static JsonObject eDocuments(JsonObject m, int action) {
        JsonObject docs = m.getAsJsonObject("eStatements");
        if (action == 1) {
            docs.addProperty("accepted", true);
            return o("EDocumentsAcceptDisclosure", a(o("EDocumentDisclosureStatus", "1", "EDocumentDisclosureStatusHTML", "<p>You are enrolled in eStatements.</p>")));
        }
        JsonObject list = bool(docs, "accepted")
                ? o("EDocumentType", "1", "URL", "{base}web/estatements", "EDocuments", docs.get("documents").deepCopy())
                : o("EDocumentType", "2", "DisclosureHTML", docs.get("disclosureHtml"));
        return o("EDocumentsGetEDocs", a(list));
    }

    private JsonObject cardOffers(JsonObject m, JsonObject req) {
        JsonObject offers = m.getAsJsonObject("cardOffers");
        JsonArray all = bank.data.get("offers").deepCopy().getAsJsonArray();
        switch (s(req, "ActionToTake")) {
            case "1":
                // The offer list carries no stores: the app asks for an offer's stores near the member (action 2).
                all.forEach(x -> x.getAsJsonObject().add("MerchantLocations", new JsonArray()));
                return o("CardOffersEnrollmentReply", a(o("CardOffersOptInStatus", offers.get("optInStatus"))), "CardOffersGetAllOffersReply", a(o("CardOffersOffer", all)));
            case "2": {
                // Stores of mappable offers (of one offer when OfferId is given) within Radius metres (25 km when none) of the point, nearest first.
                JsonObject near = req.getAsJsonObject("CardOffersFindNearByOffersRequest");
                double lat = Double.parseDouble(required(near, "Latitude")), lon = Double.parseDouble(required(near, "Longitude"));
                double radius = s(near, "Radius").isEmpty() || Double.parseDouble(s(near, "Radius")) <= 0 ? 25000 : Double.parseDouble(s(near, "Radius"));
                JsonArray mappable = new JsonArray();
                for (JsonElement x : all) {
                    JsonObject offer = x.getAsJsonObject();
                    if (!bool(offer, "IsMappable") || !s(near, "OfferId").isEmpty() && !s(near, "OfferId").equals(s(offer, "OfferId"))) continue;
                    List<JsonObject> stores = new ArrayList<>();
                    for (JsonObject store : list(offer, "MerchantLocations")) {
                        store.addProperty("Distance", String.format(Locale.US, "%.0f", metres(lat, lon, money(store, "Latitude").doubleValue(), money(store, "Longitude").doubleValue())));
                        if (money(store, "Distance").doubleValue() <= radius) stores.add(store);
                    }
                    stores.sort((p, q) -> money(p, "Distance").compareTo(money(q, "Distance")));
                    offer.add("MerchantLocations", a(stores));
                    if (!stores.isEmpty()) mappable.add(offer);
                }
                return o("CardOffersFindNearByOffersReply", a(o("CardOffersOffer", mappable)));
            }
            case "3":
                return o("CardOffersGetCategoriesReply", bank.data.get("offerCategories").deepCopy());
            case "4": {
                int expired = 0;
                for (JsonElement offer : all) if (s(offer.getAsJsonObject(), "OfferState").equalsIgnoreCase("expired")) expired++;
                return o("CardOffersGetProgramSummaryReply", a(o("NewOffersCount", String.valueOf(all.size() - expired), "RewardsPendingCount", "0",
                        "ActiveOffersTotalCount", String.valueOf(all.size() - expired), "TotalRewardsEarnedToDate", s(offers, "earnedTotal"))));
            }
            case "5": {
                // Each reward with the offer it was earned on.
                JsonArray earned = offers.get("earned").deepCopy().getAsJsonArray();
                for (JsonElement reward : earned) {
                    for (JsonElement offer : all) {
                        if (s(offer.getAsJsonObject(), "OfferId").equals(s(reward.getAsJsonObject(), "AssociatedOfferID"))) reward.getAsJsonObject().add("CardOffersOffer", a(offer));
                    }
                }
                return o("CardOffersGetAllOffersEarnedReply", earned);
            }
            case "7": {
                String enable = required(req.getAsJsonObject("CardOffersOptInOutRequest"), "EnableOffers");
                offers.addProperty("optInStatus", bool(o("v", enable), "v") ? "T" : "F");
                return o("CardOffersOptInOutReply", offers.get("optInStatus"), "CardOffersEnrollmentReply", a(o("CardOffersOptInStatus", offers.get("optInStatus"))));
            }
            default:
                throw new BankServer.Fail(400, "Card offers action " + s(req, "ActionToTake") + " is not supported.");
        }
    }
}
