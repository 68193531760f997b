/*
 * The vertical counterpart of the sponsor list adapter, used by the full-screen ad screen. It
 * binds each app's name, description, icon and action label from custom_item_verticle_sponser_ad,
 * and a row tap launches the installed app or opens the app's link, then reports the click. Its
 * static appId is shared by all instances and must be set before taps are reported. The list
 * passed in is used directly, so removals the caller made beforehand show up here.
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

public class VerticalSponsorAdapter extends RecyclerView.Adapter<VerticalSponsorAdapter.VerticalSponsorViewHolder> {
    /**
     * Read by sendAppClick as the app_id of every report; FullScreenAdActivity sets it right after
     * creating an adapter.
     */
    public static String appId;
    private Context context;
    private List<AdSettingsResponce.CustomAdsAppListItem> appList;

    /**
     * Package-private, so only code in this package can create one.
     */
    VerticalSponsorAdapter(List<AdSettingsResponce.CustomAdsAppListItem> appList, Context context) {
        this.appList = appList;
        this.context = context;
    }
    /**
     * Gives true only for an installed package whose application is enabled; NameNotFoundException
     * becomes false.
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
     * Sends app_id and request_id as a JSON body to incrementAppClick through a newly built
     * primary service. enqueue returns at once and runs the request off the UI thread; success and
     * failure are only logged.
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
    @NonNull
    @Override
    public VerticalSponsorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VerticalSponsorViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_item_verticle_sponser_ad, parent, false));

    }

    @Override
    public int getItemCount() {
        return appList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull VerticalSponsorViewHolder holder, int position) {
        // Binding reads every field from appList at this position, so the list must not change
        // size without notifying the adapter.
        holder.titleText.setText(appList.get(position).getAppName());
        holder.descriptionText.setText(appList.get(position).getAppDescription());

        holder.titleText.setSelected(true);

        holder.titleText.hasFocusable();
        holder.titleText.setSelected(true);

        // Icons come from the same server as the ads, built by prefixing the stored path with the
        // primary base URL.
        String iconUrl = RetrofitClient.baseUrl + appList.get(position).getAppIcon();
        Glide
                .with(context)
                .load(iconUrl)
                .into(holder.iconImage);
        // Only an app_type equal to web, ignoring case, gets the web label; every other value gets
        // the Android label.
        if (appList.get(position).getApp_type().toLowerCase().equals("web")){
            holder.installText.setText(CustomAdsClass.WEB);

        }else {
            holder.installText.setText(CustomAdsClass.ANDROID);
        }
        try{
            // Being installed takes precedence over both labels.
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
                // The shown label doubles as the branch flag: the installed label means launch the
                // package, and anything else means open the link.
                if (holder.installText.getText().toString().equals(CustomAdsClass.ANDROID_ENGAGAUGE)){
                    intent = context.getPackageManager().getLaunchIntentForPackage(appList.get(position).getAppPackage() );

                }else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).getAppLink()));
                }
                // No intent is started when the package has no launch entry, yet the click is
                // still reported below.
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
     * Holds this row's views, looked up once by id when the holder is created.
     */
    public class VerticalSponsorViewHolder extends RecyclerView.ViewHolder {


        TextView titleText;
        TextView descriptionText;
        ImageView iconImage;
        TextView installText;

        public VerticalSponsorViewHolder(View itemView) {

            super(itemView);
            titleText = itemView.findViewById(R.id.app_title);
            descriptionText = itemView.findViewById(R.id.app_description);
            iconImage = itemView.findViewById(R.id.sponser_image);
            installText = itemView.findViewById(R.id.install_txt);
        }
    }
}
