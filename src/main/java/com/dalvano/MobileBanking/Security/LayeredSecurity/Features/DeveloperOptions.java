/*
 * Developer-options feature plus the check that unlocks it from a scanned QR code.
 * isDeveloperTokenValid parses the code as a JSON DeveloperToken, rejects it once its expiration
 * time has passed, picks a client id, then compares the token's hashed code with
 * AppUtils.sha256Hex of that client id joined to AppConfig.sessionToken. The outcome therefore
 * depends on SessionState.mobileConfig and AppConfig.sessionToken as they stand at call time.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Data.Models.DeveloperToken;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeveloperOptions extends Feature implements Parcelable {

    public DeveloperOptions() {
        this.setFeatureType(FeatureType.DeveloperOptions);
        this.setFeatureTag(StringResource.DeveloperOptions_Title.getResourceValue());
    }

    /**
     * Returns true only when the hashes match. Expired tokens, and tokens with a missing client id
     * or hash, show a long Toast and return false; a null code or a hash mismatch returns false
     * with no message; JSON or date parse failures are logged and return false.
     */
    public static boolean isDeveloperTokenValid(Context context, String qrCode) {

        try {

            if (qrCode != null) {

                Gson gson = new GsonBuilder().create();
                DeveloperToken token = gson.fromJson(qrCode, DeveloperToken.class);

                // The expiration must follow month/day/four-digit-year, then hour, minute and
                // second in 12-hour form, then an AM/PM marker; parsing uses the device's default
                // locale, so the accepted marker text follows that locale.
                Date tokenExpireDate = new SimpleDateFormat("MM/dd/yyyy h:m:s a", Locale.getDefault()).parse(token.getExpirationDate());
                Date now = Calendar.getInstance(Locale.getDefault()).getTime();

                // after is strict, so a token whose expiration equals the current instant counts
                // as expired.
                if (tokenExpireDate.after(now)) {

                    String clientId;
                    // From config version 2017.2 on, the client id comes from QRCodes rather than
                    // from the token itself.
                    // (Before the config has loaded, as when the splash can't reach the server, the token's own.)
                    if(SessionState.mobileConfig != null && SessionState.mobileConfig.getApplicationVersionNumber() >= 2017.2)
                        clientId = String.valueOf(QRCodes.getClientId());
                    else
                        clientId = token.getClientId();

                    String hashedCode = token.getHashedCode();

                    // An empty client id or hash is treated like a missing one, so the hash
                    // comparison only runs with both present.
                    if (clientId == null || clientId.isEmpty() || hashedCode == null || hashedCode.isEmpty())
                        Toast.makeText(context, StringResource.DeveloperOptions_Error_InvalidToken.getResourceValue(), Toast.LENGTH_LONG).show();
                    else {

                        // The two strings are joined with no separator, so client id 42 is hashed
                        // as "42" immediately followed by the session token.
                        String hashedValue = AppUtils.sha256Hex(clientId + AppConfig.sessionToken);
                        // equalsIgnoreCase lets the stored hex be upper or lower case.
                        if (hashedCode.equalsIgnoreCase(hashedValue))
                            return true;
                    }
                } else
                    Toast.makeText(context, StringResource.DeveloperOptions_Error_ExpiredToken.getResourceValue(), Toast.LENGTH_LONG).show();
            }
        } catch (JsonSyntaxException | ParseException e) {
            // Only logged; the user sees no Toast for malformed JSON or an unparseable date.
            AppLogger.logError(e.getMessage());
        }

        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // No fields of its own, matching the Parcel constructor below.
        super.writeToParcel(dest, flags);
    }

    protected DeveloperOptions(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this public static field by name when unparcelling a DeveloperOptions.
     */
    public static final Creator<DeveloperOptions> CREATOR = new DeveloperOptionsCreator();
}
