/*
 * Lets the user pick a vehicle type, stores the pick in shared preferences and moves on to a
 * meter-type screen. onCreate loads the cycle and car images into their buttons, hands the
 * activity to the data binding and logs the screen to analytics. It also shows a banner ad in the
 * bound adView. onClick records the choice, tints the tapped option with a highlight colour and
 * starts the next screen. onResume turns both options back to white, so an option tinted before
 * leaving is cleared when the user comes back.
 */
package com.teltavo.speedometer.views.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.MeterTypeActivity;
import com.teltavo.speedometer.databinding.ActivityVehicleTypeBinding;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.GoogleAnalyticsLogs;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;

public class VehicleTypeActivity extends AppCompatActivity {

    RelativeLayout cycleLayout, carlayout;
    ImageView cycle_btn, car_btn;
    Bitmap cycle, car;
    ActivityVehicleTypeBinding binding;
    TextView cartext,cyletext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_type);


        System.gc();

        cycleLayout = findViewById(R.id.xyz);
        carlayout = findViewById(R.id.carlayout);
        cartext = findViewById(R.id.cartext);
        cyletext = findViewById(R.id.cyletext);
        cycle_btn = findViewById(R.id.cycle_btn);
        cycle = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.cycle);
        car_btn = findViewById(R.id.car_btn);
        car = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.car);


        cycle_btn.setImageBitmap(cycle);
        car_btn.setImageBitmap(car);
        // Makes this activity available to the layout's binding expressions.
        binding.setActivity(this);

        GoogleAnalyticsLogs.getInstance().logEvent(this, 17, getClass().getSimpleName());

        AdManager.getInstance(this).createAndShowBanner(binding.adView);


    }

    /**
     * The cycle and car cases match the xyz and carlayout containers, not the image views inside
     * them. Cycle leads to SpeedoMeterTypeActivity; car and skip lead to MeterTypeActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xyz:

                GoogleAnalyticsLogs.getInstance().logEvent(VehicleTypeActivity.this, 20, "CycleBtn");
                // The stored string is "cycle" here and "car" below; the skip and back cases leave
                // VEHICLE_TYPE unchanged.
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.VEHICLE_TYPE, "cycle");

                int color = Color.parseColor("#4ef0ff");
                cycle_btn.setColorFilter(color);
                cyletext.setTextColor(Color.parseColor("#4ef0ff"));
                startActivity(new Intent(VehicleTypeActivity.this, SpeedoMeterTypeActivity.class));
                // finish removes this screen, so back from the next screen does not return here;
                // the skip case does not finish, so from there back does return.
                finish();
                break;
            case R.id.carlayout:

                GoogleAnalyticsLogs.getInstance().logEvent(VehicleTypeActivity.this, 21, "CarBtn");
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.VEHICLE_TYPE, "car");
                int color1 = Color.parseColor("#4ef0ff");
                car_btn.setColorFilter(color1);
                cartext.setTextColor(Color.parseColor("#4ef0ff"));
                startNewActivity();
                finish();
                break;
            case R.id.skip_btn:
                startNewActivity();
                GoogleAnalyticsLogs.getInstance().logEvent(VehicleTypeActivity.this, 18, "skipBtn");

                break;
            case R.id.back_btn:
                finish();
                GoogleAnalyticsLogs.getInstance().logEvent(VehicleTypeActivity.this, 19, "backBtn");

                break;
        }
    }

    public void startNewActivity() {
        startActivity(new Intent(this, MeterTypeActivity.class));
    }

    /**
     * Returns a mutated drawable tinted with SRC_IN, which keeps the drawable's shape and alpha
     * but replaces its colour. Because of mutate, the tint does not spread to other drawables
     * loaded from the same resource. The third argument goes straight into the filter, so it must
     * be a colour value such as 0xFF4EF0FF, not a colour resource id.
     */
    public static Drawable changeDrawableColor(Context context, int idDrawableResource, int idColorResource) {
        final Drawable mDrawable = ContextCompat.getDrawable(context, idDrawableResource).mutate();
        PorterDuffColorFilter mPorterDuffColorFilter = new PorterDuffColorFilter(idColorResource, PorterDuff.Mode.SRC_IN);
        mDrawable.setColorFilter(mPorterDuffColorFilter);
        return mDrawable;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, including after skip, so a highlight
        // from an earlier tap is cleared.
        int color = Color.parseColor("#FFFFFF");
        car_btn.setColorFilter(color);
        cycle_btn.setColorFilter(color);
        cartext.setTextColor(Color.parseColor("#FFFFFF"));
        cyletext.setTextColor(Color.parseColor("#FFFFFF"));

    }
}
