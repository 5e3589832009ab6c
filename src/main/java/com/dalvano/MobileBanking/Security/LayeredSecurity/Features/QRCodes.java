/*
 * Exposes the QR code settings from SessionState's mobile config through static accessors for the
 * client id and web service URLs. The only constructor reads from a Parcel, so instances are
 * produced through CREATOR and not built directly. Parceling writes only what Feature writes.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.WebServiceURL;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Services.Models.MobileConfigQRCode;

import java.util.ArrayList;

public class QRCodes extends Feature {

    public static final Parcelable.Creator<QRCodes> CREATOR = new QRCodesCreator();

    /**
     * No other constructor exists, so outside this class an instance can only come from
     * unmarshalling via CREATOR.
     */
    protected QRCodes(Parcel in) {
        super(in);
    }

    /**
     * The static accessors reread SessionState.mobileConfig on every call, so they always reflect the
     * current config.
     */
    public static int getClientId() {
        return getConfig().getClientId();
    }

    public static MobileConfigQRCode getConfig() {
        return SessionState.mobileConfig.getQrCodeConfig();
    }

    public static ArrayList<WebServiceURL> getWebServiceURLs() {
        return getConfig().getWebServiceURLs();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
