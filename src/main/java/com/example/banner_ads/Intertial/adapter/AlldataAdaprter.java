/*
 * Shows a list of ad apps in a RecyclerView, one row per S_Apps entry with its logo and name. Rows
 * always read from s_apps, which the constructors fill either with the caller's own list or with
 * S_Apps copies built from AllDataModelClass items. onBindViewHolder loads each logo through the
 * caller's Glide RequestManager from Utils.app_logo_url plus the entry's logo name. A tap on a row
 * passes that row's position to the OnThemeAdapterListener given at construction.
 */
package com.example.banner_ads.Intertial.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.banner_ads.R;
import com.example.banner_ads.Intertial.constant.Utils;
import com.example.banner_ads.Intertial.modelclass.AllDataModelClass;
import com.example.banner_ads.Intertial.modelclass.S_Apps;

import java.util.ArrayList;
import java.util.List;

public class AlldataAdaprter extends RecyclerView.Adapter<AlldataAdaprter.MyViewHolder> {

    /**
     * Source of every row: getItemCount and onBindViewHolder both index it, so its order is the
     * display order.
     */
    List<S_Apps> s_apps;
    Context context;
    /**
     * Public, so it can be replaced after construction; each click reads this field at click time.
     */
    public OnThemeAdapterListener listener;
    /**
     * Overwritten on every bind, so it only holds the logo URL of the most recently bound row.
     */
    String logopath;
    RequestManager requestManager;
    /**
     * Set only by the second constructor; rows are never read from it, only from the copies placed
     * in s_apps.
     */
    ArrayList<AllDataModelClass> allDataModelClasses;

    /**
     * Keeps the caller's list object itself rather than a copy, so rebound rows show that list's
     * current contents.
     */
    public AlldataAdaprter(RequestManager requestManager, Context context, @Nullable List<S_Apps> s_apps
            , OnThemeAdapterListener listener)
    {
        this.s_apps = s_apps;
        this.requestManager = requestManager;
        this.context = context;
        this.listener = listener;
    }

    /**
     * This constructor stores allDataModelClasses and shows them: each is copied into s_apps, which
     * the rows are read from.
     */
    public AlldataAdaprter(RequestManager requestManager, Context context, @Nullable ArrayList<AllDataModelClass> allDataModelClasses,
            OnThemeAdapterListener listener)
    {
        this.requestManager = requestManager;
        this.context = context;
        this.allDataModelClasses = allDataModelClasses;
        this.listener = listener;
        // A fresh list, so filling it below never touches the caller's data.
        this.s_apps = new ArrayList<>();
        for (AllDataModelClass app : allDataModelClasses)
        {
            // Arguments follow the S_Apps constructor order, where the short description comes
            // before the fb and admob values; since all are Strings, a swap here would compile and
            // silently mix the fields up.
            s_apps.add(new S_Apps(app.getApp_id(), app.getApp_name(), app.getApp_logo(), app.getApp_rate(), app.getApp_banner(),
                    app.getApp_link(), app.getApp_short_desc(), app.getApp_fb_ads(), app.getApp_admob_ads(), app.getApp_startup_ads(),
                    app.getApp_live(), app.getApp_account_name(), app.getApp_update_date()));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout's own layout params are applied.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {

        // The stored logo value is appended to the shared logo folder; for a logo value of "a.png"
        // the request goes to app_logo_url followed by "a.png".
        logopath = Utils.app_logo_url + s_apps.get(position).getApp_logo();

        // Both Glide caches are turned off, so every bind, including scrolling back to a row,
        // downloads the logo again.
        requestManager.load(logopath)
                .addListener(new RequestListener<Drawable>()
                {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        // Returning false from both callbacks lets Glide carry on with its normal
                        // handling of the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                            boolean isFirstResource)
                    {

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.app_logo);
        holder.app_name.setText(s_apps.get(position).getApp_name());
    }

    @Override
    public int getItemCount()
    {
        // One row per s_apps entry; an empty list gives an empty view.
        return s_apps.size();
    }

    /**
     * Non-static, so the click handler can reach the adapter's listener field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView app_name;
        ImageView app_logo;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            app_name = itemView.findViewById(R.id.app_name);
            app_logo = itemView.findViewById(R.id.app_logo);
            // The click listener is set once per holder, not per bind; the position is read at
            // click time, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    listener.onItemThemeClick(getPosition());
                }
            });
        }
    }

    public interface OnThemeAdapterListener
    {

        /**
         * pos indexes s_apps, the same list the rows were drawn from.
         */
        void onItemThemeClick(int pos);
    }

}
