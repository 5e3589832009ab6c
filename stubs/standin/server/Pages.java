/*
 * Stand-in for the credit union's web pages that the app shows in its own web views. During sign-in:
 * the security-question setup page (NextLoginSteps payload.mfaQuestionsUrl) and the login promotion
 * (payload.promotion.promotionUrl). Their scripts call the bridge the app's screens register as
 * "AndroidFunction": MFAQuestionSetupComplete() (FragmentAuthLoginMFASetup), doneWithPromo() and
 * openUrl(url) (FragmentAuthLoginPromotion). The web view sends the session cookie the app's
 * cookie handler shares with it. The eStatements page (the e-documents reply's URL) lists the
 * member's statements as "pdfpopup:" links, which EStatementsFragment's web view client downloads
 * and hands to the PDF viewer. Every other web page the seed names (its "webPages", path to title)
 * is a plain page that shows its title, and the position its query gives (latitude and longitude,
 * which Deals adds to its URL).
 */
package standin.server;

import static standin.server.Bank.list;
import static standin.server.Bank.o;
import static standin.server.Bank.obj;
import static standin.server.Bank.s;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Pages {
    private Pages() {
    }

    static boolean serves(JsonObject data, String path) {
        return path.equals("web/mfa-setup") || path.equals("web/promotion") || path.equals("web/estatements") || obj(data, "webPages").has(path);
    }

    static String page(JsonObject data, String method, String path, Map<String, String> query, String form, BankServer.Session session) {
        if (obj(data, "webPages").has(path)) {
            String title = s(obj(data, "webPages"), path);
            String near = query.containsKey("latitude") ? "<p>Near " + Double.parseDouble(query.get("latitude")) + ", " + Double.parseDouble(query.get("longitude")) + "</p>" : "";
            return html(title, "<h1>" + title + "</h1>" + near);
        }
        JsonObject m = session.member;
        if (m == null || !session.verified) {
            throw new BankServer.Fail(401, "Your session has timed out. Please sign in again.");
        }
        if (path.equals("web/estatements")) {
            StringBuilder links = new StringBuilder("<h1>Statements</h1>");
            for (JsonObject doc : list(obj(m, "eStatements"), "documents")) {
                links.append("<p><a href=\"pdfpopup:").append(s(doc, "DocumentUrl")).append("\">").append(s(doc, "DisplayName")).append("</a> ").append(s(doc, "DocumentDate")).append("</p>");
            }
            return html("Statements", links.toString());
        }
        if (path.equals("web/promotion")) {
            if (!m.has("promotion")) {
                throw new BankServer.Fail(404, "No promotion for this member.");
            }
            JsonObject p = m.getAsJsonObject("promotion");
            return html(s(p, "title"), "<h1>" + s(p, "title") + "</h1><button onclick=\"AndroidFunction.openUrl('" + s(p, "link") + "')\">Learn more</button>"
                    + "<button onclick=\"AndroidFunction.doneWithPromo()\">No thanks</button>");
        }
        Map<String, String> f = new HashMap<>();
        for (String part : form.split("&")) {
            String[] kv = part.split("=", 2);
            f.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String error = "";
        if (method.equals("POST")) {
            if (!f.getOrDefault("question", "").isBlank() && !f.getOrDefault("answer", "").isBlank()) {
                list(m, "mfaQuestions").add(o("question", f.get("question"), "answer", f.get("answer")));
                m.addProperty("mustSetUpMfa", false);
                return html("Security questions", "<p>Your security question is saved.</p><script>AndroidFunction.MFAQuestionSetupComplete();</script>");
            }
            error = "<p>Choose a question and give an answer.</p>";
        }
        return html("Security questions", error + "<form method=\"post\"><select name=\"question\"><option>What was the name of your first pet?</option>"
                + "<option>In what city were you born?</option><option>What was your first car?</option></select>"
                + "<input name=\"answer\"><button type=\"submit\">Save</button></form>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
    }
}
