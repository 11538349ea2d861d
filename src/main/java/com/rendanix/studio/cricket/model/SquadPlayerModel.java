/*
 * Holds a squad player's six string fields and makes them Parcelable so the object can travel in
 * an Intent or Bundle. writeToParcel writes the fields in a fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order; the two must stay
 * aligned or values land in the wrong fields. Fields start as null, which Parcel's string methods
 * carry through unchanged.
 */
package com.rendanix.studio.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SquadPlayerModel implements Parcelable {
    private String
            card_long,
            card_short,
            mobile_name,
            object_id,
            role_name,
            icon_path;

    @Override
    public String toString() {
        return "SquadPlayerModel{" +
                "card_long='" + card_long + '\'' +
                ", card_short='" + card_short + '\'' +
                ", mobile_name='" + mobile_name + '\'' +
                ", object_id='" + object_id + '\'' +
                ", role_name='" + role_name + '\'' +
                ", icon_path='" + icon_path + '\'' +
                '}';
    }

    public String getCard_long() {
        return card_long;
    }

    public void setCard_long(String card_long) {
        this.card_long = card_long;
    }

    public String getCard_short() {
        return card_short;
    }

    public void setCard_short(String card_short) {
        this.card_short = card_short;
    }

    public String getMobile_name() {
        return mobile_name;
    }

    public void setMobile_name(String mobile_name) {
        this.mobile_name = mobile_name;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public SquadPlayerModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: card_long, card_short, mobile_name,
     * object_id, role_name, icon_path. Adding a field means adding it at the same position in both
     * methods.
     */
    protected SquadPlayerModel(Parcel in) {
        card_long = in.readString();
        card_short = in.readString();
        mobile_name = in.readString();
        object_id = in.readString();
        role_name = in.readString();
        icon_path = in.readString();
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(card_long);
        parcel.writeString(card_short);
        parcel.writeString(mobile_name);
        parcel.writeString(object_id);
        parcel.writeString(role_name);
        parcel.writeString(icon_path);
    }
    /**
     * Android finds this factory by its exact name, CREATOR, when rebuilding the object, so it
     * must stay public, static and final under that name.
     */
    public static final Creator<SquadPlayerModel> CREATOR = new Creator<SquadPlayerModel>() {
        @Override
        public SquadPlayerModel createFromParcel(Parcel in) {
            return new SquadPlayerModel(in);
        }

        @Override
        public SquadPlayerModel[] newArray(int size) {
            return new SquadPlayerModel[size];
        }
    };
    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }
}
