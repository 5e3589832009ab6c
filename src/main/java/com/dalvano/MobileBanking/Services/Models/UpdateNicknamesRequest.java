package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.AccountNickname;

import java.util.ArrayList;

/**
 * The type Update nicknames request.
 */
public class UpdateNicknamesRequest implements Parcelable {
    private ArrayList<AccountNickname> nicknames;

    /**
     * Instantiates a new Update nicknames request.
     */
    public UpdateNicknamesRequest() {
    }

    /**
     * Gets nicknames.
     *
     * @return the nicknames
     */
    public ArrayList<AccountNickname> getNicknames() {
        return nicknames;
    }

    /**
     * Sets nicknames.
     *
     * @param nicknames the nicknames
     */
    public void setNicknames(ArrayList<AccountNickname> nicknames) {
        this.nicknames = nicknames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel; the reader rebuilds them with
        // AccountNickname.CREATOR.
        dest.writeTypedList(nicknames);
    }

    /**
     * Instantiates a new Update nicknames request.
     *
     * @param in The in.
     */
    public UpdateNicknamesRequest(Parcel in) {
        // A fresh list is always created, so nicknames is non-null after unparceling, even when
        // the sender's was not.
        nicknames = new ArrayList<>();
        // The elements must be AccountNickname instances so the same creator can read them back.
        in.readTypedList(nicknames, AccountNickname.CREATOR);
    }

    public static final Creator<UpdateNicknamesRequest> CREATOR = new UpdateNicknamesRequestCreator();
}
