/*
 * Typed references for the main activity. bind looks up the red packet bar, tab bar, tip text and
 * pager under a RelativeLayout root and fails at once if any of them is missing. inflate builds
 * that root from activity_main first.
 */
package shared.app.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.MainTabLayout;
import com.alvaza.app.view.NoScrollViewPager;
import com.phone.sing.grace.vocal.R;

/** Typed references to views in R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final LinearLayout llRedpacket;
   @NonNull
   public final MainTabLayout tabLayout;
   @NonNull
   public final TextView tvTipContent;
   @NonNull
   public final NoScrollViewPager viewPager;

   /**
    * Public, so a caller that already holds the views can build the binding without lookups.
    */
   public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRedpacket, @NonNull MainTabLayout tabLayout, @NonNull TextView tvTipContent, @NonNull NoScrollViewPager viewPager) {
      this.rootView = rootView;
      this.llRedpacket = llRedpacket;
      this.tabLayout = tabLayout;
      this.tvTipContent = tvTipContent;
      this.viewPager = viewPager;
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // id always holds the last id tried, so the exception below names the first missing view.
      // For example, if ll_redpacket is found and tab_layout is absent, the message names
      // tab_layout.
      int id = R.id.ll_redpacket;
      LinearLayout llRedpacket = rootView.findViewById(id);
      if (llRedpacket != null) {
         id = R.id.tab_layout;
         MainTabLayout tabLayout = rootView.findViewById(id);
         if (tabLayout != null) {
            id = R.id.tv_tip_content;
            TextView tvTipContent = rootView.findViewById(id);
            if (tvTipContent != null) {
               id = R.id.view_pager;
               NoScrollViewPager viewPager = rootView.findViewById(id);
               if (viewPager != null) {
                  // The root must be a RelativeLayout; any other root type fails this cast.
                  return new ActivityMainBinding((RelativeLayout)rootView, llRedpacket, tabLayout, tvTipContent, viewPager);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      // Throws a NullPointerException naming the missing resource while binding, rather than at
      // first use.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflated without a parent; the caller attaches the root itself.
      return bind(inflater.inflate(R.layout.activity_main, null, false));
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
