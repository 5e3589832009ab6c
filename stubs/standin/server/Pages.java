/*
 * Stand-in for the credit union's web pages that the app shows in its own web views during sign-in:
 * the security-question setup page (NextLoginSteps payload.mfaQuestionsUrl) and the login promotion
 * (payload.promotion.promotionUrl). Their scripts call the bridge the app's screens register as
 * "AndroidFunction": MFAQuestionSetupComplete() (FragmentAuthLoginMFASetup), doneWithPromo() and
 * openUrl(url) (FragmentAuthLoginPromotion). The web view sends the session cookie the app's
 * cookie handler shares with it.
 */
package standin.server;

import static standin.server.Bank.list;
import static standin.server.Bank.o;
import static standin.server.Bank.s;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Pages {
    private Pages() {
    }

    static boolean serves(String path) {
        return path.equals("web/mfa-setup") || path.equals("web/promotion");
    }

    static String page(String method, String path, String form, BankServer.Session session) {
        JsonObject m = session.member;
        if (m == null || !session.verified) {
            throw new BankServer.Fail(401, "Your session has timed out. Please sign in again.");
        }
        if (path.equals("web/promotion")) {
            if (!m.has("promotion")) {
                throw new BankServer.Fail(404, "No promotion for this member.");
            }
            JsonObject p = m.getAsJsonObject("promotion");
            return html("<h1>" + s(p, "title") + "</h1><button onclick=\"AndroidFunction.openUrl('" + s(p, "link") + "')\">Learn more</button>"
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
                return html("<p>Your security question is saved.</p><script>AndroidFunction.MFAQuestionSetupComplete();</script>");
            }
            error = "<p>Choose a question and give an answer.</p>";
        }
        return html(error + "<form method=\"post\"><select name=\"question\"><option>What was the name of your first pet?</option>"
                + "<option>In what city were you born?</option><option>What was your first car?</option></select>"
                + "<input name=\"answer\"><button type=\"submit\">Save</button></form>");
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
    }
}
