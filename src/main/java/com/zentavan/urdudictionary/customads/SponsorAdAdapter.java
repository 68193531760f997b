/*
 * A RecyclerView adapter that shows sponsor apps as rows with name, description, icon and an
 * action label. A tap either launches the installed app or opens its link, and then a click report
 * goes to the ad server. The list is held by reference, and the app id sent with every report
 * lives in a static field shared by all instances, set through setAppId or directly.
 */
package com.zentavan.urdudictionary.customads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.customads.adscall.AdSettingsResponce;
import com.zentavan.urdudictionary.customads.adscall.CustomAdsClass;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsorAdAdapter extends RecyclerView.Adapter<SponsorAdAdapter.SponsorViewHolder> {
    /**
     * Shared across every instance and sent as app_id in each click report; if it is still null
     * when a row is tapped, JSONObject.put drops the key and the report omits app_id.
     */
    public static String appId;
    private Context context;
    private List<AdSettingsResponce.CustomAdsAppListItem> appList;

    public SponsorAdAdapter(List<AdSettingsResponce.CustomAdsAppListItem> appList, Context context) {
        this.appList = appList;
        this.context = context;
    }

    public static void setAppId(String appId) {
        SponsorAdAdapter.appId = appId;
    }

    @NonNull
    @Override
    public SponsorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SponsorViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_item_sponser_ad, parent, false));

    }

    @Override
    public int getItemCount() {
        return appList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SponsorViewHolder holder, int position) {
        holder.titleText.setText(appList.get(position).getAppName());
        holder.descriptionText.setText(appList.get(position).getAppDescription());
        // The selected state is what lets a marquee title scroll, if the item layout uses one.
        holder.titleText.setSelected(true);

        holder.titleText.hasFocusable();
        holder.titleText.setSelected(true);

        // Icon paths are relative and are joined to the ad server base URL.
        String iconUrl = RetrofitClient.baseUrl + appList.get(position).getAppIcon();
        Glide
                .with(context)
                .load(iconUrl)
                .into(holder.iconImage);
        Log.d("app_type","::"+appList.get(position).getApp_type().toLowerCase());
        // The label comes from app_type compared to web ignoring case; any other value is treated
        // as an Android app.
        if (appList.get(position).getApp_type().toLowerCase().equals("web")){
            holder.installText.setText(CustomAdsClass.WEB);

        }else {
            holder.installText.setText(CustomAdsClass.ANDROID);
        }
        try{
            // An installed and enabled package replaces the label; a lookup error keeps the
            // web/Android label.
            boolean isInstalled = isAppInstalled(context, appList.get(position).getAppPackage());
            if (isInstalled){
                holder.installText.setText(CustomAdsClass.ANDROID_ENGAGAUGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent ;
                // The label doubles as state: only the installed label launches the package, and
                // everything else opens the link.
                if (holder.installText.getText().toString().equals(CustomAdsClass.ANDROID_ENGAGAUGE)){
                   intent = context.getPackageManager().getLaunchIntentForPackage(appList.get(position).getAppPackage() );

                }else {
                   intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).getAppLink()));
                }
                // A package with no launch entry yields null, in which case nothing opens but the
                // click is still reported.
                if (intent != null) context.startActivity(intent);
                try {
                    sendAppClick(""+appList.get(position).getAppId());

                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });



    }

    /**
     * Caches the four views of custom_item_sponser_ad so binding does not search the layout again.
     */
    public class SponsorViewHolder extends RecyclerView.ViewHolder {


        TextView titleText;
        TextView descriptionText;
        ImageView iconImage;
        TextView installText;

        public SponsorViewHolder(View itemView) {

            super(itemView);
            titleText = itemView.findViewById(R.id.more_txt);
            descriptionText = itemView.findViewById(R.id.sponser_desc);
            iconImage = itemView.findViewById(R.id.sponser_image);
            installText = itemView.findViewById(R.id.install_txt);
        }
    }


    /**
     * Returns true only for a package that is installed and enabled; a disabled package gives
     * false, and an unknown name is caught and also gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName)
    {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try
        {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            app_installed = info.enabled;
            return app_installed;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        return app_installed;
    }
    /**
     * Posts {"app_id": appId, "request_id": adId} as JSON to incrementAppClick on the primary
     * server. The call is queued off the UI thread and both outcomes are only logged, so a failed
     * report is not retried and the tap is unaffected.
     */
    private void sendAppClick(String adId) {
        try {
            JSONObject json = new JSONObject();
            json.put("app_id", appId);
            json.put("request_id", adId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

            Call<JsonElement> responseCall = RetrofitClient.createPrimaryService().incrementAppClick(body);
            Log.e("request", json.toString());
            responseCall.enqueue(new Callback<JsonElement>() {
                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {

                    Log.d("response", "" + t.getMessage());


                }

                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    Log.d("response", "" + response.body());
                }


            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
