/*
 * A plain holder for one ad app's record, with thirteen String fields, a getter and a setter for
 * each, and one constructor that sets them all. AlldataAdaprter reads every getter to build an
 * S_Apps copy of each instance, and it prefixes the logo value with Utils.app_logo_url to fetch
 * the row image.
 */
package com.example.banner_ads.Intertial.modelclass;

public class AllDataModelClass {


    /**
     * Every value is kept as a String, including rate, live and update date, so any number or date
     * parsing is left to callers.
     */
    String app_id;
    String app_name;
    String app_logo;
    String app_rate;
    String app_banner;
    String app_link;
    String app_short_desc;
    String app_fb_ads;
    String app_admob_ads;
    String app_startup_ads;
    String app_live;
    String app_account_name;
    String app_update_date;

    /**
     * All parameters are Strings and matched only by position, so callers must follow this exact
     * order; note that short_desc comes before the fb and admob values.
     */
    public AllDataModelClass(String app_id, String app_name, String app_logo, String app_rate, String app_banner, String app_link, String app_short_desc,
                             String app_fb_ads, String app_admob_ads, String app_startup_ads, String app_live, String app_account_name, String app_update_date) {
        // Nothing is checked or trimmed: null and empty values are stored exactly as given.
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

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    /**
     * AlldataAdaprter appends this value to Utils.app_logo_url to form the logo request.
     */
    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getApp_rate() {
        return app_rate;
    }

    public void setApp_rate(String app_rate) {
        this.app_rate = app_rate;
    }

    public String getApp_banner() {
        return app_banner;
    }

    public void setApp_banner(String app_banner) {
        this.app_banner = app_banner;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getApp_short_desc() {
        return app_short_desc;
    }

    public void setApp_short_desc(String app_short_desc) {
        this.app_short_desc = app_short_desc;
    }

    public String getApp_fb_ads() {
        return app_fb_ads;
    }

    public void setApp_fb_ads(String app_fb_ads) {
        this.app_fb_ads = app_fb_ads;
    }

    public String getApp_admob_ads() {
        return app_admob_ads;
    }

    public void setApp_admob_ads(String app_admob_ads) {
        this.app_admob_ads = app_admob_ads;
    }

    public String getApp_startup_ads() {
        return app_startup_ads;
    }

    public void setApp_startup_ads(String app_startup_ads) {
        this.app_startup_ads = app_startup_ads;
    }

    public String getApp_live() {
        return app_live;
    }

    public void setApp_live(String app_live) {
        this.app_live = app_live;
    }

    public String getApp_account_name() {
        return app_account_name;
    }

    public void setApp_account_name(String app_account_name) {
        this.app_account_name = app_account_name;
    }

    public String getApp_update_date() {
        return app_update_date;
    }

    public void setApp_update_date(String app_update_date) {
        this.app_update_date = app_update_date;
    }
}
