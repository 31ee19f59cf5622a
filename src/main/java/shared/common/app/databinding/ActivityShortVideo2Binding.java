/*
 * Inflates a layout whose root is a ViewPager2 and exposes that single view under two names.
 */
package shared.common.app.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.phone.sing.grace.vocal.R;

/**
 * Typed references to views in R.layout.activity_short_video2, whose root is the ViewPager2
 * view_pager itself.
 */
public final class ActivityShortVideo2Binding implements ViewBinding {
   @NonNull
   public final ViewPager2 rootView;
   @NonNull
   public final ViewPager2 viewPager;

   private ActivityShortVideo2Binding(@NonNull ViewPager2 rootView) {
      this.rootView = rootView;
      // Both fields are the same object, so a paging call on either acts on the content root.
      this.viewPager = rootView;
   }

   @NonNull
   public static ActivityShortVideo2Binding inflate(@NonNull LayoutInflater inflater) {
      return new ActivityShortVideo2Binding((ViewPager2)inflater.inflate(R.layout.activity_short_video2, null, false));
   }

   @Override
   @NonNull
   public ViewPager2 getRoot() {
      return this.rootView;
   }
}
