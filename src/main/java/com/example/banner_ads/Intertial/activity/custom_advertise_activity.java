/*
 * Shows a full-screen ad for other apps, driven by a server response and by a shared text of the
 * form "appId,viewId". onCreate starts the fetch, either directly or after HostLookupTask has
 * resolved the host, and then puts up a full-screen loading dialog. getallDataofView parses the
 * JSON into View_Parceble entries. By each entry's view code it swaps the dialog's content for a
 * grid, one of three single-app cards, or a WebView page. Every design reuses the one Dialog and
 * wires its close button to dismiss it and finish the activity, and the isrunning flag, cleared in
 * onStop, stops any design from being drawn after the activity has stopped.
 */
package com.example.banner_ads.Intertial.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.banner_ads.Banners.Rest.ApiClient;
import com.example.banner_ads.Banners.Rest.ApiInterface;
import com.example.banner_ads.Intertial.adapter.AlldataAdaprter;
import com.example.banner_ads.Intertial.constant.SpacesItemDecoration;
import com.example.banner_ads.Intertial.constant.Utils;
import com.example.banner_ads.Intertial.modelclass.S_Apps;
import com.example.banner_ads.Intertial.modelclass.ViewModelClass;
import com.example.banner_ads.Intertial.modelclass.View_Parceble;
import com.example.banner_ads.R;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks, AsyncTask's onPostExecute and all click listeners run on the main thread, so
 * the fields below are read and written there without locking; only doInBackground runs elsewhere,
 * and it touches none of them.
 */
public class custom_advertise_activity extends AppCompatActivity {
    /**
     * Created in onCreate and shared by every design; callbacks that arrive later dismiss or
     * refill this same instance rather than building their own.
     */
    Dialog dialog;
    /**
     * app stays null unless a shared text supplies it, in which case it names the app to leave out
     * of every list; appview starts as "1" and is replaced by the second field of the shared text.
     */
    String app, appview = "1";
    RecyclerView rec_all_data;
    LinearLayout ll_cross;
    /**
     * These hold only the fields of the last parsed view entry, since each pass of the parsing
     * loop overwrites them.
     */
    String shown_app_id;
    String view_id, view;
    ViewModelClass viewModelClass;
    ArrayList<String> strings = new ArrayList<>();
    List<View_Parceble> viewParcebleList;
    AlldataAdaprter.OnThemeAdapterListener listener;
    AlldataAdaprter alldataAdaprter;
    /**
     * Overwritten for every app in the design loops, so each value matters only for the Glide
     * request built right after it.
     */
    private String logopath;
    private String bannerpath;

    /**
     * Cleared in onStop and checked at the top of every open* method. Nothing in this class sets
     * it back to true, so once the activity has stopped no further design is drawn.
     */
    boolean isrunning = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only ACTION_SEND with a MIME type starts a fetch; any other launch just shows the
        // loading dialog until the back key closes it.
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                // A text/plain share first checks connectivity in HostLookupTask. Other types
                // fetch straight away with the default appview.
                handleSendText(intent); // Handle text being sent
            } else {
                // Here app is still null, so the parsing loop keeps every app in each list.
                getallDataofView(appview);
            }
        }

        // The dialog is built after the fetch has started, which works because Retrofit's default
        // Android callbacks and onPostExecute run on the main thread, busy in onCreate until this
        // block has set dialog.
        dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        // dialog_process is the layout shown while the request runs; each design later replaces it
        // through setContentView on this same dialog.
        dialog.setContentView(R.layout.dialog_process);
        dialog.show();

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back finishes the activity and then dismisses the dialog, if it is still
                // showing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    if (dialog!=null&&dialog.isShowing())
                        dialog.dismiss();
                }
                // Returning true consumes every key, not only back, so the dialog's own
                // cancel-on-back never runs even though it is cancelable.
                return true;
            }
        });
    }

    /**
     * Expects EXTRA_TEXT shaped like "appId,viewId", for example "12,3", which gives app = "12"
     * and appview = "3". Text with no comma, or no text, fetches nothing, as any other launch.
     */
    void handleSendText(Intent intent) {

        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String[] separated = sharedText == null ? new String[0] : sharedText.split(",");
        if (separated.length < 2) {
            return;
        }
        // Fields beyond the second are ignored, for example "12,3,9" still gives app "12" and
        // appview "3".
        app = separated[0];
        appview = separated[1];

        if (appview != null) {
            // The lookup runs off the main thread, and its onPostExecute decides whether
            // getallDataofView runs at all.
            new HostLookupTask().execute();
        }

    }


    /**
     * Fetches the view configuration for appview and opens the matching design. If the response is
     * unsuccessful or its status is not "1", nothing is shown and the loading dialog stays up.
     * JSON errors close the activity; IO errors are only printed.
     */
    private void getallDataofView(String appview) {

        // A fresh list per call, so entries from an earlier response never mix with the new ones.
        viewParcebleList = new ArrayList<>();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // getviewbyid sends appview to the server; enqueue returns at once and the result arrives
        // in one of the two callbacks below.
        Call<ResponseBody> call = apiInterface.getviewbyid(appview);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {

                        // The whole body is read into a string inside the callback, and the parse
                        // expects status, view_posts and, per post, an s_apps array.
                        JSONObject object = new JSONObject(response.body().string());
                        String status = object.getString("status");
                        // Any status other than "1" leaves the loading layout up and the activity
                        // open.
                        if (status.equals("1")) {
                            JSONArray view_posts = object.getJSONArray("view_posts");
                            // Every key read with getString or getJSONArray must be present, or
                            // the resulting JSONException closes the activity through the catch
                            // below.
                            for (int j = 0; j < view_posts.length(); j++) {
                                JSONObject jsonObject1 = view_posts.getJSONObject(j);
                                view_id = jsonObject1.getString("view_id");
                                view = jsonObject1.getString("view");
                                shown_app_id = jsonObject1.getString("shown_app_id");
                                JSONArray s_apps = jsonObject1.getJSONArray("s_apps");

                                List<S_Apps> s_appsList = new ArrayList<>();

                                for (int k = 0; k < s_apps.length(); k++) {
                                    JSONObject jsonObject2 = s_apps.getJSONObject(k);
                                    String app_id = jsonObject2.getString("app_id");
                                    String app_name = jsonObject2.getString("app_name");
                                    String app_logo = jsonObject2.getString("app_logo");
                                    String app_rate = jsonObject2.getString("app_rate");
                                    String app_banner = jsonObject2.getString("app_banner");
                                    String app_link = jsonObject2.getString("app_link");
                                    String app_short_desc = jsonObject2.getString("app_short_desc");
                                    String app_fb_ads = jsonObject2.getString("app_fb_ads");
                                    String app_admob_ads = jsonObject2.getString("app_admob_ads");
                                    String app_startup_ads = jsonObject2.getString("app_startup_ads");
                                    String app_live = jsonObject2.getString("app_live");
                                    String app_account_name = jsonObject2.getString("app_account_name");
                                    String app_update_date = jsonObject2.getString("app_update_date");

                                    // Leaves out the app whose id came in the shared text, for
                                    // example app "12" drops the entry with app_id "12". When app
                                    // is null, equals returns false and every entry is kept.
                                    if (!app_id.equals(app)) {
                                        s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link,
                                                app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));
                                    }

                                }

                                // The second View_Parceble argument is always passed as an empty
                                // string here.
                                viewParcebleList.add(new View_Parceble(view_id, "", view, shown_app_id, s_appsList));

                            }

                            // Later entries in view_posts redraw the same dialog over earlier
                            // ones, so the last entry that draws anything is what stays on screen.
                            for (int i = 0; i < viewParcebleList.size(); i++) {
                                List<S_Apps> s_appsList1 = viewParcebleList.get(i).getS_appsList();

                                if (viewParcebleList.get(i).getView().equals("1")) {
                                    // For codes "1" to "4" the design method runs once per live
                                    // app, each call redrawing with the whole list, non-live apps
                                    // included; with no live app nothing is drawn and the loading
                                    // layout stays.
                                    for (int l = 0; l < s_appsList1.size(); l++) {
                                        if (s_appsList1.get(l).getApp_live().equalsIgnoreCase("true")) {
                                            openDialog(s_appsList1);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("2")) {
                                    for (int l = 0; l < s_appsList1.size(); l++) {
                                        if (s_appsList1.get(l).getApp_live().equalsIgnoreCase("true")) {
                                            openDialogDesign2(s_appsList1);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("3")) {
                                    for (int l = 0; l < s_appsList1.size(); l++) {
                                        if (s_appsList1.get(l).getApp_live().equalsIgnoreCase("true")) {
                                            openDialogDesign3(s_appsList1);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("4")) {
                                    for (int l = 0; l < s_appsList1.size(); l++) {
                                        if (s_appsList1.get(l).getApp_live().equalsIgnoreCase("true")) {
                                            openDialog4(s_appsList1);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("5")) {
                                    // Code "5" treats shown_app_id as the link to load, not as an
                                    // app id.
                                    openDialog5(viewParcebleList.get(i).getShown_app_id());
                                } else if (isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    for (int l = 0; l < s_appsList1.size(); l++) {
                                        if (s_appsList1.get(l).getApp_live().equalsIgnoreCase("true")) {
                                            openDialog(s_appsList1);
                                        }
                                    }
                                } else if (!isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    openDialog5(viewParcebleList.get(i).getShown_app_id());
                                } else {
                                    finish();
                                }

                            }
                        }


                    } catch (JSONException | NumberFormatException e) {
                        // A response that does not parse, or a non-numeric app_rate, closes the
                        // activity like a network failure.
                        e.printStackTrace();
                        dialog.dismiss();
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure closes the dialog and the activity without showing anything.
                dialog.dismiss();
                finish();
            }
        });

    }




    /**
     * Replaces the dialog content with a WebView and loads app_link in it, with the close button
     * finishing the activity.
     */
    private void openDialog5(String app_link) {

        if (isrunning) {

            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design5);
            dialog.show();
            WebView webView = dialog.findViewById(R.id.webview_custom);
            // myWebClient keeps followed links inside this WebView and shows a toast on load
            // errors.
            webView.setWebViewClient(new myWebClient());
            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            // Settings are applied before loadUrl, so the first page already loads with JavaScript
            // and built-in zoom enabled.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            if (Utils.urlValidator(app_link)) {
                webView.loadUrl(app_link);
            } else {
                if (app_link.contains("market://")) {
                    String[] separated = app_link.split("id=");
                    webView.loadUrl("https://play.google.com/store/apps/details?id=" + separated[1]);
                } else
                    webView.loadUrl("http://" + app_link);

            }

        }
    }


    /**
     * Fills the design-4 card, which has a logo, name, short description and an install button
     * that opens the app's link.
     */
    private void openDialog4(List<S_Apps> s_apps1) {
        if (isrunning) {

            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design4);
            dialog.show();

            ImageView app_logo_d4 = dialog.findViewById(R.id.imglogo);
            TextView appname = dialog.findViewById(R.id.appname);
            TextView shortdesc = dialog.findViewById(R.id.shortdesc_4);
            RelativeLayout rl_install = dialog.findViewById(R.id.rl_install);
            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            // Every pass writes into the same views and replaces the install listener, so the card
            // ends up on the last app of the list, live or not; with three apps that is the one at
            // index 2.
            for (int j = 0; j < s_apps1.size(); j++) {

                logopath = Utils.app_logo_url + s_apps1.get(j).getApp_logo();

                // Glide loads the logo with memory and disk caching switched off, so each showing
                // fetches it from the network again. Both listener methods return false, which
                // leaves Glide's normal handling of success and failure in place.
                Glide.with(this).load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(app_logo_d4);

                appname.setText(s_apps1.get(j).getApp_name());
                shortdesc.setText(s_apps1.get(j).getApp_short_desc());

                // finalJ pins the loop index for the click listener, which only runs after the
                // loop has finished.
                final int finalJ = j;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String app_link = s_apps1.get(finalJ).getApp_link();

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW
                                , Uri.parse(app_link));
                        // A link that no app can handle is only logged.
                        Utils.openLink(custom_advertise_activity.this, browserIntent);

                    }
                });
            }


        }
    }


    /**
     * Fills the design-3 card: the design-4 fields plus a banner image, the account name and a
     * star rating.
     */
    private void openDialogDesign3(List<S_Apps> s_apps1) {

        if (isrunning) {


            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design3);
            dialog.show();

            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);
            ImageView img_logo = dialog.findViewById(R.id.img_logo);
            ImageView imgbanner_d3 = dialog.findViewById(R.id.imgbanner);
            TextView txtappname = dialog.findViewById(R.id.txtappname);
            TextView accountname = dialog.findViewById(R.id.accountname);
            TextView shortdesc = dialog.findViewById(R.id.shortdesc);
            RatingBar ratingBar = dialog.findViewById(R.id.rating_app_d3);
            RelativeLayout rl_install = dialog.findViewById(R.id.rl_install);

            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();

                }
            });

            // As in design 4, each pass overwrites the views and the install listener, so the last
            // app of the list is what remains.
            for (int j = 0; j < s_apps1.size(); j++) {

                bannerpath = Utils.app_banner_url + s_apps1.get(j).getApp_banner();
                logopath = Utils.app_logo_url + s_apps1.get(j).getApp_logo();

                Glide.with(this).load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img_logo);

                // Logo and banner are separate Glide requests into their own views and may finish
                // in either order.
                Glide.with(this).load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgbanner_d3);


                txtappname.setText(s_apps1.get(j).getApp_name());
                accountname.setText(s_apps1.get(j).getApp_account_name());
                shortdesc.setText(s_apps1.get(j).getApp_short_desc());
                // app_rate must parse as a float. Otherwise this throws, and the network callback
                // closes the activity.
                ratingBar.setRating(Float.parseFloat(s_apps1.get(j).getApp_rate()));

                final int finalJ = j;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String app_link = s_apps1.get(finalJ).getApp_link();

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW
                                , Uri.parse(app_link));
                        Utils.openLink(custom_advertise_activity.this, browserIntent);
                    }
                });

            }
        }

    }

    /**
     * Fills the design-2 card from its own layout with the same fields as design 3, using a
     * LinearLayout as the install button.
     */
    private void openDialogDesign2(final List<S_Apps> s_apps1) {

        if (isrunning) {


            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design2);
            dialog.show();

            ImageView img_banner = dialog.findViewById(R.id.img_banner);
            ImageView img_logo = dialog.findViewById(R.id.img_logo);
            TextView txt_app_name = dialog.findViewById(R.id.txt_app_name);
            RatingBar ratingBar = dialog.findViewById(R.id.rating_app);
            TextView app_account_name = dialog.findViewById(R.id.app_account_name);
            TextView app_short_desc = dialog.findViewById(R.id.app_short_desc);
            LinearLayout ll_install = dialog.findViewById(R.id.ll_install);
            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);

            for (int j = 0; j < s_apps1.size(); j++) {

                bannerpath = Utils.app_banner_url + s_apps1.get(j).getApp_banner();
                logopath = Utils.app_logo_url + s_apps1.get(j).getApp_logo();


                Glide.with(this)
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img_logo);

                Glide.with(this)
                        .load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img_banner);


                txt_app_name.setText(s_apps1.get(j).getApp_name());
                app_account_name.setText(s_apps1.get(j).getApp_account_name());
                app_short_desc.setText(s_apps1.get(j).getApp_short_desc());
                // As in design 3, a rating that does not parse as a float throws out of this
                // method and into the network callback's catch, which closes the activity.
                ratingBar.setRating(Float.parseFloat(s_apps1.get(j).getApp_rate()));

                final int finalJ = j;
                ll_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String app_link = s_apps1.get(finalJ).getApp_link();

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW
                                , Uri.parse(app_link));
                        Utils.openLink(custom_advertise_activity.this, browserIntent);
                    }
                });

                // Re-set on every pass; only the last listener stays attached, and each one does
                // the same thing.
                ll_cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();

                    }
                });

            }
        }

    }


    /**
     * Shows the apps of the list in a three-column grid through AlldataAdaprter, and tapping an
     * item opens that app's link.
     */
    public void openDialog(List<S_Apps> s_apps1) {

        if (isrunning) {

            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_dialog);
            dialog.show();
            rec_all_data = dialog.findViewById(R.id.rec_all_data);


            listener = new AlldataAdaprter.OnThemeAdapterListener() {
                @Override
                public void onItemThemeClick(int position) {

                    // position indexes s_apps1 as it stands at click time, which is after the
                    // shuffles done below.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s_apps1.get(position).getApp_link()));
                    Utils.openLink(custom_advertise_activity.this, intent);


                }

            };

            // The setup repeats once per live app, but the SpacesItemDecoration is added only once.
            // The list is shuffled on every pass. If no app is live, the grid gets no adapter.
            for (int i = 0; i < s_apps1.size(); i++) {
                if (s_apps1.get(i).getApp_live().equalsIgnoreCase("true")) {
                    alldataAdaprter = new AlldataAdaprter(Glide.with(this), this, s_apps1, listener);
                    Collections.shuffle(s_apps1);
                    rec_all_data.setLayoutManager(new GridLayoutManager(this, 3));
                    rec_all_data.setHasFixedSize(true);
                    rec_all_data.setAdapter(alldataAdaprter);

                    // R.dimen.spacing1 supplies the gap between grid cells in pixels.
                    int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing1);
                    if (rec_all_data.getItemDecorationCount() == 0) {
                        rec_all_data.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
                    }


                }
            }

            // Unlike the other designs, this assigns the ll_cross field rather than a local.
            ll_cross = dialog.findViewById(R.id.ll_cross);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();

                }
            });


        }

    }

    /**
     * True when every char is a digit, so "42" gives true and "4a" false, while "" gives true
     * because the loop never runs. Character.isDigit also accepts non-ASCII digits, and a null
     * argument throws.
     */
    static boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++)
            if (Character.isDigit(s.charAt(i)) == false)
                return false;

        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen, for example through the home button, stops any response that arrives
        // later from drawing a design.
        isrunning = false;
    }

    /**
     * Checks in the background that Utils.host resolves before getallDataofView is called.
     */
    class HostLookupTask extends AsyncTask<Void, Void, Boolean> {

        // The reachability result is ignored; only a failed host lookup counts as offline.
        protected Boolean doInBackground(Void... urls) {
            try {
                // getByName throws UnknownHostException when the name cannot be resolved, and the
                // catch turns that into false.
                InetAddress ipAddr = InetAddress.getByName(Utils.host);
                // The call still blocks this background thread for up to 3000 milliseconds before
                // true is returned.
                ipAddr.isReachable(3000);
                return true;

            } catch (Exception e) {
                return false;
            }

        }

        /**
         * Offline, the dialog and the activity close without fetching.
         */
        protected void onPostExecute(Boolean isonline) {
            // Runs on the main thread, so getallDataofView and the dialog calls here need no
            // thread switch.
            if (isonline) {
                getallDataofView(appview);
            } else {
                dialog.dismiss();
                finish();

            }
        }
    }

    /**
     * Web client for the design-5 page that keeps navigation inside the ad's WebView.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps each followed link in this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This runs for each failed request the WebView reports, so one page can raise several
            // toasts.
            Toast.makeText(custom_advertise_activity.this, "Webview Not loaded", Toast.LENGTH_SHORT).show();
        }
    }

}
