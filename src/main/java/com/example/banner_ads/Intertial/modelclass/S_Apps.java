/*
 * An ad app's record that can be written to and rebuilt from an Android Parcel, either on its own
 * or as an element of View_Parceble's list. The public constructor fills all thirteen String
 * fields. writeToParcel and the Parcel constructor then carry those fields in a fixed order of
 * their own, which differs from the constructor's parameter order.
 */
package com.example.banner_ads.Intertial.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

public class S_Apps implements Parcelable {

    /**
     * Every field is a String, so each is written with writeString and read back with readString.
     */
    String app_id;
    String app_name;
    String app_logo;
    String app_rate;
    String app_banner;
    String app_link;
    String app_admob_ads;
    String app_fb_ads;
    String app_short_desc;
    String app_startup_ads;
    String app_live;
    String app_account_name;
    String app_update_date;

    /**
     * Here short_desc comes before fb and admob, unlike the parcel order; AlldataAdaprter passes
     * its values in this order.
     */
    public S_Apps(String app_id, String app_name, String app_logo, String app_rate, String app_banner, String app_link, String app_short_desc,String app_fb_ads,
    String app_admob_ads,String app_startup_ads,String app_live,String app_account_name, String app_update_date)
    {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_logo = app_logo;
        this.app_rate = app_rate;
        this.app_banner = app_banner;
        this.app_link = app_link;
        this.app_short_desc = app_short_desc;
        this.app_fb_ads = app_fb_ads;
        this.app_admob_ads = app_admob_ads;
        this.app_startup_ads = app_startup_ads;
        this.app_live = app_live;
        this.app_account_name = app_account_name;
        this.app_update_date = app_update_date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This sequence is the parcel layout: admob comes before fb, and short_desc follows both.
        // S_Apps(Parcel) reads in exactly this sequence, so adding or moving a field needs the
        // same change in both places.
        dest.writeString(app_id);
        dest.writeString(app_name);
        dest.writeString(app_logo);
        dest.writeString(app_rate);
        dest.writeString(app_banner);
        dest.writeString(app_link);
        dest.writeString(app_admob_ads);
        dest.writeString(app_fb_ads);
        dest.writeString(app_short_desc);
        dest.writeString(app_startup_ads);
        dest.writeString(app_live);
        dest.writeString(app_account_name);
        dest.writeString(app_update_date);
    }

    /**
     * Reads the fields back in writeToParcel's order; a field written as null comes back as null.
     */
    protected S_Apps(Parcel in)
    {
        app_id = in.readString();
        app_name = in.readString();
        app_logo = in.readString();
        app_rate = in.readString();
        app_banner = in.readString();
        app_link = in.readString();
        app_admob_ads = in.readString();
        app_fb_ads = in.readString();
        app_short_desc = in.readString();
        app_startup_ads = in.readString();
        app_live = in.readString();
        app_account_name = in.readString();
        app_update_date = in.readString();
    }

    /**
     * Android requires this public static field to be named CREATOR; View_Parceble passes it to
     * createTypedArrayList to rebuild each list element.
     */
    public static final Creator<S_Apps> CREATOR = new Creator<S_Apps>() {
        @Override
        public S_Apps createFromParcel(Parcel in)
        {
            return new S_Apps(in);
        }

        @Override
        public S_Apps[] newArray(int size)
        {
            // Returns an array of nulls, which the framework fills.
            return new S_Apps[size];
        }
    };


    public String getApp_id()
    {
        return app_id;
    }

    public void setApp_id(String app_id)
    {
        this.app_id = app_id;
    }

    public String getApp_name()
    {
        return app_name;
    }

    public void setApp_name(String app_name)
    {
        this.app_name = app_name;
    }

    public String getApp_logo()
    {
        return app_logo;
    }

    public void setApp_logo(String app_logo)
    {
        this.app_logo = app_logo;
    }

    public String getApp_rate()
    {
        return app_rate;
    }

    public void setApp_rate(String app_rate)
    {
        this.app_rate = app_rate;
    }

    public String getApp_banner()
    {
        return app_banner;
    }

    public void setApp_banner(String app_banner)
    {
        this.app_banner = app_banner;
    }

    public String getApp_link()
    {
        return app_link;
    }

    public void setApp_link(String app_link)
    {
        this.app_link = app_link;
    }

    public String getApp_short_desc()
    {
        return app_short_desc;
    }

    public void setApp_short_desc(String app_short_desc)
    {
        this.app_short_desc = app_short_desc;
    }

    public String getApp_fb_ads()
    {
        return app_fb_ads;
    }

    public void setApp_fb_ads(String app_fb_ads)
    {
        this.app_fb_ads = app_fb_ads;
    }

    public String getApp_admob_ads()
    {
        return app_admob_ads;
    }

    public void setApp_admob_ads(String app_admob_ads)
    {
        this.app_admob_ads = app_admob_ads;
    }

    public String getApp_startup_ads()
    {
        return app_startup_ads;
    }

    public void setApp_startup_ads(String app_startup_ads)
    {
        this.app_startup_ads = app_startup_ads;
    }

    public String getApp_live()
    {
        return app_live;
    }

    public void setApp_live(String app_live)
    {
        this.app_live = app_live;
    }

    public String getApp_account_name()
    {
        return app_account_name;
    }

    public void setApp_account_name(String app_account_name)
    {
        this.app_account_name = app_account_name;
    }

    public String getApp_update_date()
    {
        return app_update_date;
    }

    public void setApp_update_date(String app_update_date)
    {
        this.app_update_date = app_update_date;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
