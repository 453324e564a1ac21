/*
 * A Parcelable record of one view, holding its settings and the list of S_Apps shown for it. The
 * three constructors each fill a different subset of fields and leave the rest null. writeToParcel
 * and the Parcel constructor carry all eight strings and then the list, nulls included. The list
 * is written with writeTypedList and rebuilt through S_Apps.CREATOR, so after a round trip its
 * elements are new S_Apps objects.
 */
package com.example.banner_ads.Intertial.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class View_Parceble implements Parcelable {

    String view_id;
    String app_id;
    String view;
    String shown_app_id;
    String is_intertial;
    String is_native_intertial;
    String is_banner;
    String is_native_banner;


    /**
     * Holds the caller's list itself: the constructors, getter and setter all pass the same
     * reference, so a change made through any of them is shared.
     */
    List<S_Apps> s_appsList;





    /**
     * The strings come first and the list comes last. View_Parceble(Parcel) must read them back in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(view_id);
        dest.writeString(app_id);
        dest.writeString(view);
        dest.writeString(shown_app_id);
        dest.writeString(is_intertial);
        dest.writeString(is_native_intertial);
        dest.writeString(is_banner);
        dest.writeString(is_native_banner);
        dest.writeTypedList(s_appsList);
    }

    /**
     * Leaves every field null; such an instance still parcels, and the nulls, the list included,
     * are read back as nulls.
     */
    public View_Parceble()
    {
    }

    /**
     * Leaves the four is_* fields null, so their getters return null for instances built here.
     */
    public View_Parceble(String view_id, String app_id, String view, String shown_app_id, List<S_Apps> s_appsList)
    {
        this.view_id = view_id;
        this.app_id = app_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.s_appsList = s_appsList;
    }

    /**
     * The form the Banners classes build: no app_id, but the four is_* switches of the view.
     */
    public View_Parceble(String view_id, String view, String shown_app_id, String is_intertial, String is_native_intertial, String is_banner, String is_native_banner, List<S_Apps> s_appsList)
    {
        this.view_id = view_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.is_intertial = is_intertial;
        this.is_native_intertial = is_native_intertial;
        this.is_banner = is_banner;
        this.is_native_banner = is_native_banner;
        this.s_appsList = s_appsList;
    }

    public String getView_id()
    {
        return view_id;
    }

    public void setView_id(String view_id)
    {
        this.view_id = view_id;
    }

    public String getApp_id()
    {
        return app_id;
    }

    public void setApp_id(String app_id)
    {
        this.app_id = app_id;
    }

    public String getView()
    {
        return view;
    }

    public void setView(String view)
    {
        this.view = view;
    }

    public String getShown_app_id()
    {
        return shown_app_id;
    }

    public void setShown_app_id(String shown_app_id)
    {
        this.shown_app_id = shown_app_id;
    }

    /**
     * This class gives the is_* values getters but no setters; they are set by the eight-argument
     * constructor or read from a Parcel.
     */
    public String getIs_intertial()
    {
        return is_intertial;
    }

    public String getIs_native_intertial()
    {
        return is_native_intertial;
    }

    public String getIs_banner()
    {
        return is_banner;
    }

    public String getIs_native_banner()
    {
        return is_native_banner;
    }

    public List<S_Apps> getS_appsList()
    {
        return s_appsList;
    }

    public void setS_appsList(List<S_Apps> s_appsList)
    {
        this.s_appsList = s_appsList;
    }

    /**
     * Must mirror writeToParcel exactly: any other order would put values into the wrong fields,
     * and the list has to be read last.
     */
    protected View_Parceble(Parcel in)
    {
        view_id = in.readString();
        app_id = in.readString();
        view = in.readString();
        shown_app_id = in.readString();
        is_intertial = in.readString();
        is_native_intertial = in.readString();
        is_banner = in.readString();
        is_native_banner = in.readString();
        s_appsList = in.createTypedArrayList(S_Apps.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR to rebuild the type from a Parcel.
     */
    public static final Creator<View_Parceble> CREATOR = new Creator<View_Parceble>() {
        @Override
        public View_Parceble createFromParcel(Parcel in)
        {
            return new View_Parceble(in);
        }

        @Override
        public View_Parceble[] newArray(int size)
        {
            return new View_Parceble[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Returns 0 because none of the contents are file descriptors.
        return 0;
    }
}
