/*
 * Backs a RecyclerView of digital dial choices. Each bound ImageView shows a thumbnail and keeps
 * its drawable id as tag. On click, that id selects one of three full-size images, which is
 * decoded into the shared static field before the dashboard is launched. Which of the two
 * vehicle-type branches runs depends on the stored setting, defaulting to "cycle". Both branches
 * pair thumbnails with the same images, so an edit to one pairing belongs in both.
 */
package com.teltavo.speedometer.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.views.activities.SpeedDashboardActivity;

/**
 * Shows three digital dial thumbnails. A tap decodes the matching full image into the static
 * selectedDial and opens SpeedDashboardActivity.
 */
public class DigitalAdapter extends RecyclerView.Adapter<DigitalAdapter.CustomViewHolder> {
    private final String TAG = DigitalAdapter.class.getSimpleName();
    private Context mContext;
    LayoutInflater inflater;
    /**
     * Primitive ints here; setTag boxes each into an Integer, which is what the click listener's
     * cast expects. Order sets rows: 0 is digital22, 1 is digitsll33 and 2 is ditalll1.
     */
    private int[] mThumbIds = new int[]{
            R.drawable.digital22,
            R.drawable.digitsll33,
            R.drawable.ditalll1
    };
    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CustomViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }
    public DigitalAdapter(Context c) {
        mContext = c;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.digital, parent, false);
        return new CustomViewHolder(v);
    }
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.imageView.setImageResource(mThumbIds[position]);
        // Reading the id back from the view ties the click to the thumbnail the view shows now,
        // even after the holder is rebound for another position.
        holder.imageView.setTag(mThumbIds[position]);
        holder.imageView.setOnClickListener(v -> {
            // Logged before the vehicle-type check, so every click is logged, matched or not.
            Log.d(TAG, "onBindcc: " + v.getTag().toString());
            if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")){
                Integer id = (Integer) v.getTag();
                // Unboxing makes this a value comparison with the int constant. An unmatched id
                // falls through every branch with no decode and no launch.
                if (id==R.drawable.digital22){
                    Log.d("vs",v.getTag().toString());
                    // The decoded image goes into the static selectedDial, replacing any earlier
                    // choice.
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.digitalx11);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    // Lets startActivity succeed when mContext is a non-Activity context, since
                    // the adapter holds only a plain Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id==R.drawable.digitsll33){
                    Log.d("vs",v.getTag().toString());
                    selectedDial = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.digitalx2);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id==R.drawable.ditalll1){
                    Log.d("vs",v.getTag().toString());
                    selectedDial = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.digitaldailouge1);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                }
            }else {
                Integer id = (Integer) v.getTag();
                if (id==R.drawable.digital22){
                    Log.d("vs",v.getTag().toString());
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.digitalx11);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id==R.drawable.digitsll33){
                    Log.d("vs",v.getTag().toString());
                    selectedDial = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.digitalx2);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id==R.drawable.ditalll1){
                    Log.d("vs",v.getTag().toString());
                    selectedDial = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.digitaldailouge1);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                }
            }
            Log.d(TAG, "onBinCc: "+ v.getTag().toString());
        });
    }
    /**
     * One Bitmap for all DigitalAdapter instances. It is null until a tap matches, then replaced
     * on each later match, with every tap decoding a fresh copy.
     */
    public static Bitmap selectedDial;

    @Override
    public int getItemCount() {
        // The row count is fixed at the array's three entries; the adapter takes no outside data.
        return mThumbIds.length;
    }
    @Override
    public long getItemId(int i) {
        // Returns the position as id, so ids follow placement rather than the thumbnail shown.
        return i;
    }
}
