/*
 * Fills a list or grid with ModelMoreApp entries, each cell showing a name in a font loaded from
 * assets and a logo fetched by Glide. Each bind sizes the cell from the screen width, and the
 * cell's progress bar is hidden once the image load finishes or fails. getItem returns the entry's
 * name rather than the model.
 */
package com.jalvitia.vratkathae.category;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalvitia.vratkathae.Model.ModelMoreApp;
import com.jalvitia.vratkathae.R;

import java.util.ArrayList;

public class MoreAppAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<ModelMoreApp> categoryItems = new ArrayList<>();
    private Typeface tf;

    public MoreAppAdapter(Context context, ArrayList<ModelMoreApp> categoryItems) {
        this.mContext = context;
        this.categoryItems = categoryItems;
        this.inflater = LayoutInflater.from(mContext);
        // The typeface is loaded once per adapter and reused for every row; createFromAsset throws
        // if the font file is not in assets.
        tf = Typeface.createFromAsset(mContext.getAssets(), "MANGAL.TTF");
    }

    @Override
    public int getCount() {
        return categoryItems.size();
    }

    @Override
    public String getItem(int position) {
        return categoryItems.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.cell_moreapp_list, null);
        }

        TextView txtName = view.findViewById(R.id.txtName);
        CardView card_view = view.findViewById(R.id.card_view);
        ImageView imgLogo = view.findViewById(R.id.imgLogo);
        final ProgressBar progressBar_cyclic = view.findViewById(R.id.progressBar_cyclic);


        // Cards are square and one third of the display width, so a 1080-pixel-wide screen gives
        // 360 × 360.
        final WindowManager mWinMgr = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int displayWidth = mWinMgr.getDefaultDisplay().getWidth();
        int height = displayWidth / 3;
        // The size is set on the card's existing LayoutParams and takes effect when the view is
        // next laid out.
        card_view.getLayoutParams().height = height;
        card_view.getLayoutParams().width = height;

        txtName.setText(categoryItems.get(position).getName());
        txtName.setTypeface(tf);

        // Glide ties the request to imgLogo, so a load still pending on a recycled view is
        // replaced by this one.
        Glide.with(mContext)
                .load(categoryItems.get(position).getLogo())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar_cyclic.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its normal handling, such as
                        // showing the loaded image or an error drawable, after the bar is hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar_cyclic.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imgLogo);


        return view;
    }

    public class ViewHolder {
        private TextView txtName;
        private CardView card_view;
        private ImageView imgLogo;
    }
}
