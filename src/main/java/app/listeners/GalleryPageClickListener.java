/*
 * Handles the next and previous buttons of a full-screen gallery. Each click moves the activity's
 * selectedPosition by one, so the listeners for both buttons share one index. It then recomputes
 * both buttons' visibility, rewrites the "n / count" counter and loads the image at the new index
 * into the photo view with Picasso, from BASE_URL plus the image name. The index stays in range
 * only because next is hidden on the last image and previous on the first.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.GalleryActivity;

import config.ApiConfig;

public final class GalleryPageClickListener implements View.OnClickListener {
   public final int mode;
   public final GalleryActivity activity;
   /**
    * Total number of images; used for the counter text and to detect the last image.
    */
   public final int count;
   public final ImageView nextButton;
   public final TextView pageCounter;
   public final ImageView prevButton;
   public final PhotoView photoView;

   public GalleryPageClickListener( GalleryActivity activity, int count, ImageView nextButton, TextView pageCounter, ImageView prevButton, PhotoView photoView, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.count = count;
      this.nextButton = nextButton;
      this.pageCounter = pageCounter;
      this.prevButton = prevButton;
      this.photoView = photoView;
   }

   // mode 0 moves to the next image, any other mode to the previous one
   @Override
   public final void onClick(View view) {

      switch (mode) {
         case 0: {
            activity.selectedPosition++;
            // One-based position: with count 5, stepping from index 3 to 4 gives 5, equal to
            // count, so next is hidden.
            int position = activity.selectedPosition + 1;
            if (this.count == position) {

               nextButton.setVisibility(View.GONE);
            } else {
               nextButton.setVisibility(View.VISIBLE);
            }

            // The +1 is integer addition because it comes before the string, so index 2 of 5 shows
            // "3 / 5".
            pageCounter.setText(activity.selectedPosition + 1 + " / " + this.count);
            if (activity.selectedPosition == 0) {

               prevButton.setVisibility(View.GONE);
            } else {

               prevButton.setVisibility(View.VISIBLE);
            }

            Picasso.get().load(ApiConfig.BASE_URL + activity.folderImages.get(activity.selectedPosition).getName()).into(photoView, null);
            return;
         }
         default: {
            activity.selectedPosition--;
            // With count 5, stepping back from index 4 to 3 gives 4, so next reappears.
            int position = activity.selectedPosition + 1;
            if (this.count == position) {

               nextButton.setVisibility(View.GONE);
            } else {
               nextButton.setVisibility(View.VISIBLE);
            }

            pageCounter.setText(activity.selectedPosition + 1 + " / " + this.count);
            if (activity.selectedPosition == 0) {

               prevButton.setVisibility(View.GONE);
            } else {

               prevButton.setVisibility(View.VISIBLE);
            }

            RequestCreator requestCreator = Picasso.get().load(ApiConfig.BASE_URL + activity.folderImages.get(activity.selectedPosition).getName());
            // Unlike mode 0, this branch passes R.drawable.nav_gallery to placeholder() and error before
            // loading.
            requestCreator.placeholder(R.drawable.nav_gallery);
            requestCreator.error(R.drawable.nav_gallery);
            requestCreator.into(photoView, null);
            return;
         }
      }

   }

}
