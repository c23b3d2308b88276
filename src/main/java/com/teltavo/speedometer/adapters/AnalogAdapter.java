/*
 * Backs a RecyclerView of analog dial choices. Binding puts each thumbnail's drawable id on its
 * ImageView as both the shown image and the tag. The click listener reads that tag back, picks the
 * full-size dial paired with it, decodes it, and launches the dashboard. The Bitmap travels
 * through the static field rather than the Intent, and it is assigned before startActivity is
 * called. A stored vehicle type picks one of two branches that pair thumbnails with dials in the
 * same way, so a new dial has to be added to both.
 */
package com.teltavo.speedometer.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.views.activities.SpeedDashboardActivity;

/**
 * Shows three analog dial thumbnails. A tap decodes the matching full dial into the static
 * selectedDial and opens SpeedDashboardActivity. The touch-listener methods intercept nothing and
 * handle nothing.
 */
public class AnalogAdapter extends RecyclerView.Adapter<AnalogAdapter.CustomViewHolder> implements RecyclerView.OnItemTouchListener {
    private final String TAG = AnalogAdapter.class.getSimpleName();
    private Context mContext;
    LayoutInflater inflater;
    private AdapterView.OnItemClickListener mListener;
    /**
     * Array order sets row order: position 0 shows ang33, 1 shows ang44 and 2 shows angdil3.
     * getItemCount follows this length, so a new entry adds a row, but tapping it does nothing
     * unless the listener also handles its id.
     */
    public Integer[] mThumbIds = new Integer[]{
            R.drawable.ang33,
            R.drawable.ang44,
            R.drawable.angdil3
    };
    class CustomViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        CustomViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }
    public AnalogAdapter(Context c) {
        mContext = c;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.analog, parent, false);
        return new CustomViewHolder(v);
    }
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.imageView.setImageResource(mThumbIds[position]);
        // The listener reads the id back from the view, so a click matches the thumbnail the view
        // shows now, even after the holder is rebound for another position.
        holder.imageView.setTag(mThumbIds[position]);
        holder.imageView.setOnClickListener(v -> {
            // With no stored vehicle type the default "cycle" applies, so the first branch runs.
            if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")) {
                Integer id = (Integer) v.getTag();
                // id unboxes for the == against the int resource constant, so values are compared.
                // A tag matching none of the three skips both decode and launch.
                if (id == R.drawable.ang33) {
                    // The decoded dial goes into the static selectedDial, replacing any earlier
                    // choice.
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.anaaaalog1);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    // Lets startActivity work when mContext is not an Activity, since the adapter
                    // holds only a plain Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id == R.drawable.ang44) {
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.newanalogi);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id == R.drawable.angdil3) {
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.analog2);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }else {
                Integer id = (Integer) v.getTag();
                if (id == R.drawable.ang33) {
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.anaaaalog1);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id == R.drawable.ang44) {
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.newanalogi);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (id == R.drawable.angdil3) {
                    selectedDial = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.analog2);
                    Intent intent = new Intent(mContext, SpeedDashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
            // Runs after either branch, including when no dial matched.
            Log.d(TAG, "onBindViewHolder: "+ v.getTag().toString());
        });
    }
    /**
     * Static, so it is shared by every AnalogAdapter and outlives them. It stays null until the
     * first matching tap.
     */
    public static Bitmap selectedDial;

    @Override
    public int getItemCount() {
        return mThumbIds.length;
    }
    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they follow a row's place rather than its thumbnail.
        return i;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
